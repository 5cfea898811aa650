/*
 * Typed access to the suggested-question list item: a single text view plus static factories that
 * inflate R.layout.listitem_fragment_ai_chat_question or bind an already inflated copy. The short
 * factories fill in DataBindingUtil's default component and delegate to the overloads that take a
 * component. Those overloads pass the layout id to ViewDataBinding, and the library then builds
 * ListitemFragmentAiChatQuestionBindingImpl and finds the views.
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
 * One suggested question (listitem_fragment_ai_chat_question).
 */
public abstract class ListitemFragmentAiChatQuestionBinding extends ViewDataBinding {
  /**
   * Assigned once from the view with id tv_prompt; the Impl takes it from slot 1 of its mapped
   * view array.
   */
  @NonNull
  public final TextView tvPrompt;

  /**
   * Protected so only the concrete binding calls it, passing the views it has already found.
   */
  protected ListitemFragmentAiChatQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static ListitemFragmentAiChatQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends its layout params to the inflated item; with attachToRoot false the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemFragmentAiChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemFragmentAiChatQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemFragmentAiChatQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemFragmentAiChatQuestionBinding>inflateInternal(inflater, R.layout.listitem_fragment_ai_chat_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListitemFragmentAiChatQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListitemFragmentAiChatQuestionBinding>inflateInternal(inflater, R.layout.listitem_fragment_ai_chat_question, null, false, component);
  }

  @Deprecated
  public static ListitemFragmentAiChatQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemFragmentAiChatQuestionBinding)bind(component, view, R.layout.listitem_fragment_ai_chat_question);
  }
}
