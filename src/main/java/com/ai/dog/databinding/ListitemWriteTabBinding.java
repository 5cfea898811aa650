/*
 * Typed access to the list item laid out by listitem_write_tab: one text view plus static
 * factories that inflate the layout or bind an existing copy. The short factories add
 * DataBindingUtil's default component and delegate to the overloads that take a component. Those
 * overloads pass the layout id to ViewDataBinding, so the library builds
 * ListitemWriteTabBindingImpl and finds the view.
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
 * Typed handles to the views of R.layout.listitem_write_tab, each assigned once in the constructor.
 */
public abstract class ListitemWriteTabBinding extends ViewDataBinding {
  // 分类名称
  @NonNull
  public final TextView tvTab;

  /**
   * Called by ListitemWriteTabBindingImpl with the view from slot 1 of its mapped array.
   */
  public ListitemWriteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTab = tvTab;
  }

  @NonNull
  public static ListitemWriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the item even when attachToRoot is false, in which case the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemWriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListitemWriteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemWriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemWriteTabBinding>inflateInternal(inflater, R.layout.listitem_write_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemWriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemWriteTabBinding>inflateInternal(inflater, R.layout.listitem_write_tab, null, false, component);
  }

  @Deprecated
  public static ListitemWriteTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to listitem_write_tab.
    return (ListitemWriteTabBinding)bind(component, view, R.layout.listitem_write_tab);
  }
}
