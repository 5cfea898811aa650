/*
 * Holds final references to the five views of the assistant list item and provides static
 * factories that either inflate R.layout.listitem_ai_assistant or bind a view already inflated
 * from it. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * delegates to a deprecated overload. That overload calls into ViewDataBinding, and the object it
 * returns receives its views through the constructor below.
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
 * Typed handles to the views of R.layout.listitem_ai_assistant, each assigned once in the constructor.
 */
public abstract class ListitemAiAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RecyclerView rvDescribe;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments are stored exactly as passed, so a subclass must supply them in this
   * parameter order. _localFieldCount tells ViewDataBinding how many observable fields this
   * binding tracks.
   */
  public ListitemAiAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, LinearLayout llDesc, RecyclerView rvDescribe, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.llDesc = llDesc;
    this.rvDescribe = rvDescribe;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * When inflating a RecyclerView item, pass the parent with attachToRoot false, because
   * RecyclerView attaches item views itself. A non-null root still lets the item's layout
   * parameters be resolved.
   */
  @NonNull
  public static ListitemAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout parameters have nothing to be resolved against and
   * are dropped, so the layout's width and height may not apply.
   */
  @NonNull
  public static ListitemAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from listitem_ai_assistant and uses the default component.
   */
  public static ListitemAiAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding tied to the new views. The component is passed through unchanged.
    return ViewDataBinding.<ListitemAiAssistantBinding>inflateInternal(inflater, R.layout.listitem_ai_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemAiAssistantBinding>inflateInternal(inflater, R.layout.listitem_ai_assistant, null, false, component);
  }

  @Deprecated
  public static ListitemAiAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so its result is cast to this layout's binding
    // type.
    return (ListitemAiAssistantBinding)bind(component, view, R.layout.listitem_ai_assistant);
  }
}
