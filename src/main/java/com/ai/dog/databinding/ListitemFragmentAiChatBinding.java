/*
 * Holds final references to the logo, title and question list views of listitem_fragment_ai_chat.
 * It also provides static factories to inflate that layout or bind an existing view of it. The
 * non-deprecated factories supply DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads, which call into ViewDataBinding. The protected constructor takes the views from a
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;

/**
 * One category of suggested questions (listitem_fragment_ai_chat): its logo, title and question list.
 */
public abstract class ListitemFragmentAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  /**
   * A nested RecyclerView; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored as given, so a subclass must keep the order imgLogo, rvQuestion, tvTitle.
   */
  protected ListitemFragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, RecyclerView rvQuestion, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.rvQuestion = rvQuestion;
    this.tvTitle = tvTitle;
  }

  /**
   * Pass the parent with attachToRoot false when used as a RecyclerView item, since RecyclerView
   * attaches item views itself.
   */
  @NonNull
  public static ListitemFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout parameters are dropped.
   */
  @NonNull
  public static ListitemFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from listitem_fragment_ai_chat.
   */
  @NonNull
  public static ListitemFragmentAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag and returns its binding.
    return ViewDataBinding.<ListitemFragmentAiChatBinding>inflateInternal(inflater, R.layout.listitem_fragment_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListitemFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListitemFragmentAiChatBinding>inflateInternal(inflater, R.layout.listitem_fragment_ai_chat, null, false, component);
  }

  @Deprecated
  public static ListitemFragmentAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this binding type.
    return (ListitemFragmentAiChatBinding)bind(component, view, R.layout.listitem_fragment_ai_chat);
  }
}
