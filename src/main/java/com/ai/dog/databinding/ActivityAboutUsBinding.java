/*
 * Gives typed access to the about layout's title bar view and version label, and creates bindings
 * either by inflating R.layout.activity_about_us or by binding a view that is already inflated.
 * The non-deprecated inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. Those counterparts hand the layout id to ViewDataBinding, which
 * builds the concrete binding for that layout.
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
 * Binding for the about screen: the title bar and the version label.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final View llHead;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * The local field count goes straight to ViewDataBinding. The two views arrive already looked
   * up, so the fields are final and are set only here.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llHead, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
