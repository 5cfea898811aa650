/*
 * Declares the typed view holder for the role-creation layout. It exposes each id-bearing view as
 * a final field and keeps the bound view model in a bindable field. The static inflate and bind
 * methods create or attach an instance for the activity_ai_create_role layout. They delegate to
 * ViewDataBinding, which builds the concrete subclass that the data binding component registers
 * for that layout. Subclasses supply the view references through the constructor and implement the
 * view-model setter.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;
import com.ai.dog.viewmodel.AiRoleCreateViewModel;

/**
 * Callers obtain instances only through inflate or bind, since the class is abstract.
 */
public abstract class ActivityAiCreateRoleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final EditText edittextName;

  @NonNull
  public final EditText edittextRequire;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llRoleName;

  @NonNull
  public final LinearLayout llRoleRequire;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model last given to the setter; it stays null until then. It is read back
   * through getAiRoleCreateViewModel.
   */
  @Bindable
  public AiRoleCreateViewModel mAiRoleCreateViewModel;

  /**
   * Receives views that a subclass has already looked up and assigns each to its field.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivityAiCreateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHead, EditText edittextName, EditText edittextRequire,
      FrameLayout frameLayout, ImageView imgBack, ImageView imgDelete, LinearLayout llRoleName,
      LinearLayout llRoleRequire, TextView tvConfirm, TextView tvName, TextView tvRequire,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.edittextName = edittextName;
    this.edittextRequire = edittextRequire;
    this.frameLayout = frameLayout;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.llRoleName = llRoleName;
    this.llRoleRequire = llRoleRequire;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which decides how storing the view model affects rebinding.
   */
  public abstract void setAiRoleCreateViewModel(
      @Nullable AiRoleCreateViewModel aiRoleCreateViewModel);

  @Nullable
  public AiRoleCreateViewModel getAiRoleCreateViewModel() {
    return mAiRoleCreateViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
   * When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityAiCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied.
   */
  @NonNull
  public static ActivityAiCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of activity_ai_create_role through inflateInternal. The component
   * argument selects the binding adapters used.
   */
  @NonNull
  @Deprecated
  public static ActivityAiCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiCreateRoleBinding>inflateInternal(inflater, R.layout.activity_ai_create_role, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityAiCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiCreateRoleBinding>inflateInternal(inflater, R.layout.activity_ai_create_role, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAiCreateRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_ai_create_role. bind resolves the binding
   * class from that layout id.
   */
  @Deprecated
  public static ActivityAiCreateRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiCreateRoleBinding)bind(component, view, R.layout.activity_ai_create_role);
  }
}
