/*
 * Typed access to the list item laid out by listitem_write_pager_hot: one image view and one text
 * view, plus static factories that inflate the layout or bind an existing copy. The short
 * factories add DataBindingUtil's default component and delegate to the overloads that take a
 * component. Those overloads give the layout id to ViewDataBinding, so the library builds
 * ListitemWritePagerHotBindingImpl and finds both views.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Typed handles to the views of R.layout.listitem_write_pager_hot, each assigned once in the constructor.
 */
public abstract class ListitemWritePagerHotBinding extends ViewDataBinding {
  // 轮播图
  @NonNull
  public final ImageView imgBanner;

  // 轮播名称
  @NonNull
  public final TextView tvName;

  /**
   * Called by ListitemWritePagerHotBindingImpl with the views from slots 1 and 2, image first; the
   * order must match the parameters.
   */
  public ListitemWritePagerHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.tvName = tvName;
  }

  @NonNull
  public static ListitemWritePagerHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemWritePagerHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not applied until it is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListitemWritePagerHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemWritePagerHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemWritePagerHotBinding>inflateInternal(inflater, R.layout.listitem_write_pager_hot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemWritePagerHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemWritePagerHotBinding>inflateInternal(inflater, R.layout.listitem_write_pager_hot, null, false, component);
  }

  @Deprecated
  public static ListitemWritePagerHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (ListitemWritePagerHotBinding)bind(component, view, R.layout.listitem_write_pager_hot);
  }
}
