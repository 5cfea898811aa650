/*
 * Holds a final reference to the single tvDescribe text view of listitem_ai_assistant_describe and
 * provides static factories to inflate that layout or bind an existing view of it. Each
 * non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload, which calls into ViewDataBinding.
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
 * Typed handles to the views of R.layout.listitem_ai_assistant_describe, each assigned once in the constructor.
 */
public abstract class ListitemAiAssistantDescribeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescribe;

  /**
   * Stores the given view as tvDescribe. _localFieldCount is the number of observable fields
   * ViewDataBinding tracks for this binding.
   */
  public ListitemAiAssistantDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescribe = tvDescribe;
  }

  /**
   * For a RecyclerView item, pass the parent with attachToRoot false, since RecyclerView adds item
   * views itself.
   */
  @NonNull
  public static ListitemAiAssistantDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the root's layout parameters are dropped during inflation.
   */
  @NonNull
  public static ListitemAiAssistantDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from listitem_ai_assistant_describe.
   */
  public static ListitemAiAssistantDescribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemAiAssistantDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it as requested and returns its binding; the component is
    // passed through unchanged.
    return ViewDataBinding.<ListitemAiAssistantDescribeBinding>inflateInternal(inflater, R.layout.listitem_ai_assistant_describe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemAiAssistantDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemAiAssistantDescribeBinding>inflateInternal(inflater, R.layout.listitem_ai_assistant_describe, null, false, component);
  }

  @Deprecated
  public static ListitemAiAssistantDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (ListitemAiAssistantDescribeBinding)bind(component, view, R.layout.listitem_ai_assistant_describe);
  }
}
