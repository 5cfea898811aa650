/*
 * Provides a binding for R.layout.dialog_vip_guide that carries no typed view fields, so callers
 * reach the views through getRoot(). The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to deprecated versions. Those pass the layout
 * id to ViewDataBinding, which builds the concrete binding.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding of R.layout.dialog_vip_guide; the dialog uses only its root.
 */
public abstract class DialogVipGuideBinding extends ViewDataBinding {

  /**
   * A local field count of 0 means no observable values are tracked.
   */
  public DialogVipGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must place getRoot(), for example into the dialog, itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVipGuideBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_vip_guide layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent, which is the type
    // DialogVipGuideBindingImpl's constructor takes.
    return ViewDataBinding.<DialogVipGuideBinding>inflateInternal(inflater, R.layout.dialog_vip_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipGuideBinding>inflateInternal(inflater, R.layout.dialog_vip_guide, null, false, component);
  }

  @Deprecated
  public static DialogVipGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVipGuideBinding)bind(component, view, R.layout.dialog_vip_guide);
  }
}
