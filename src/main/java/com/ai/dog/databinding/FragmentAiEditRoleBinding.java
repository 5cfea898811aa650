/*
 * Exposes the 11 id-bearing views of fragment_ai_edit_role as public final fields, among them two
 * EditTexts, two LinearLayouts and a FrameLayout, so other code can reach them without
 * findViewById. The abstract constructor only stores views a subclass has collected. The inflate
 * and bind factories go through the data binding library with R.layout.fragment_ai_edit_role, and
 * the short overloads add DataBindingUtil.getDefaultComponent() before forwarding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

public abstract class FragmentAiEditRoleBinding extends ViewDataBinding {
  // 返回按钮
  @NonNull
  public final View back;

  // 顶部区域
  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Filled from id edittext_name, which FragmentAiEditRoleBindingImpl maps to slot 5.
   */
  @NonNull
  public final EditText edittextName;

  @NonNull
  public final EditText edittextRequire;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llRoleName;

  @NonNull
  public final LinearLayout llRoleRequire;

  // 提交按钮
  @NonNull
  public final TextView tvConfirm;

  // 角色名称
  @NonNull
  public final TextView tvName;

  // 角色设定
  @NonNull
  public final TextView tvRequire;

  /**
   * Parameters must arrive in field order. The two EditTexts, the two LinearLayouts and the three
   * trailing TextViews sit next to views of the same type, so a swapped argument compiles but
   * stores the wrong view.
   */
  public FragmentAiEditRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, ConstraintLayout clHead, EditText edittextName, EditText edittextRequire,
      FrameLayout frameLayout, ImageView imgDelete, LinearLayout llRoleName,
      LinearLayout llRoleRequire, TextView tvConfirm, TextView tvName, TextView tvRequire) {
    // The subclass passes 0 for _localFieldCount since no observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clHead = clHead;
    this.edittextName = edittextName;
    this.edittextRequire = edittextRequire;
    this.frameLayout = frameLayout;
    this.imgDelete = imgDelete;
    this.llRoleName = llRoleName;
    this.llRoleRequire = llRoleRequire;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRequire = tvRequire;
  }

  /**
   * With attachToRoot false the parent only supplies layout params and the caller adds the
   * returned root.
   */
  @NonNull
  public static FragmentAiEditRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentAiEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing root of fragment_ai_edit_role instead of inflating a new one.
   */
  public static FragmentAiEditRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiEditRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in this inflateInternal call with the fixed layout id.
    return ViewDataBinding.<FragmentAiEditRoleBinding>inflateInternal(inflater, R.layout.fragment_ai_edit_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiEditRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEditRoleBinding>inflateInternal(inflater, R.layout.fragment_ai_edit_role, null, false, component);
  }

  @Deprecated
  public static FragmentAiEditRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding generated for this layout id.
    return (FragmentAiEditRoleBinding)bind(component, view, R.layout.fragment_ai_edit_role);
  }
}
