/*
 * Gives the custom-role fragment typed access to six views of R.layout.fragment_custom_role: two
 * LinearLayouts, an ImageView, a RecyclerView and two TextViews. The inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads. Those pass the layout id to ViewDataBinding, which builds the concrete binding, and
 * that binding calls the constructor here with the views it located.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;

/**
 * Typed handles to the views of R.layout.fragment_custom_role, each assigned once in the constructor.
 */
public abstract class FragmentCustomRoleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRoleEmpty;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final TextView tvAddRole;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views in parameter order without checks. _localFieldCount is 0 in the concrete
   * subclass, since nothing is observed.
   */
  public FragmentCustomRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clHead, ImageView imgBack, LinearLayout llRoleEmpty, RecyclerView rvRole, TextView tvAddRole, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.imgBack = imgBack;
    this.llRoleEmpty = llRoleEmpty;
    this.rvRole = rvRole;
    this.tvAddRole = tvAddRole;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; a null root leaves it detached
    // without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCustomRoleBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated. The view must be the root of a fragment_custom_role
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent, which is the type
    // FragmentCustomRoleBindingImpl's constructor takes.
    return ViewDataBinding.<FragmentCustomRoleBinding>inflateInternal(inflater, R.layout.fragment_custom_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCustomRoleBinding>inflateInternal(inflater, R.layout.fragment_custom_role, null, false, component);
  }

  @Deprecated
  public static FragmentCustomRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed alongside selects this binding type.
    return (FragmentCustomRoleBinding)bind(component, view, R.layout.fragment_custom_role);
  }
}
