/*
 * Holds final references to the three text views of listitem_ai_role and provides static factories
 * to inflate that layout or bind an existing view of it. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls into
 * ViewDataBinding.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Typed handles to the views of R.layout.listitem_ai_role, each assigned once in the constructor.
 */
public abstract class ListitemAiRoleBinding extends ViewDataBinding {
  /**
   * Typed as TextView; the subclass fills it from slot 3.
   */
  @NonNull
  public final TextView imgEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Views are stored as given, so a subclass must pass imgEdit, tvContent and tvName in that
   * order.
   */
  public ListitemAiRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgEdit, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEdit = imgEdit;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * In a RecyclerView adapter, pass the parent with attachToRoot false; RecyclerView attaches item
   * views itself.
   */
  @NonNull
  public static ListitemAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout parameters are dropped during inflation.
   */
  @NonNull
  public static ListitemAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from listitem_ai_role.
   */
  public static ListitemAiRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag and returns its binding.
    return ViewDataBinding.<ListitemAiRoleBinding>inflateInternal(inflater, R.layout.listitem_ai_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemAiRoleBinding>inflateInternal(inflater, R.layout.listitem_ai_role, null, false, component);
  }

  @Deprecated
  public static ListitemAiRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (ListitemAiRoleBinding)bind(component, view, R.layout.listitem_ai_role);
  }
}
