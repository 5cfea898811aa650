/*
 * Exposes fourteen final view references from listitem_ai_chat: five ConstraintLayout sections,
 * two images, six text views and a ChatBubbleView. It also provides static factories to inflate
 * the layout or bind an existing view of it. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls into
 * ViewDataBinding. The constructor is protected, so only a subclass can create the binding,
 * handing in every view.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;
import com.ai.dog.widget.ChatBubbleView;

/**
 * One chat row of listitem_ai_chat: the user's bubble, the AI's answer with its loading and function bars, or a system notice.
 */
public abstract class ListitemAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ConstraintLayout clVipTips;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLoading;

  /**
   * Typed as ChatBubbleView, so the view with id tv_mine must be that class or the subclass's cast
   * fails.
   */
  @NonNull
  public final ChatBubbleView tvMine;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUnlike;

  /**
   * Every argument is stored as given, so a subclass must keep this parameter order.
   * _localFieldCount is the number of observable fields tracked.
   */
  protected ListitemAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAi, ConstraintLayout clFunc, ConstraintLayout clLoading, ConstraintLayout clSystem, ConstraintLayout clVipTips, ImageView imgAvatar, ImageView imgLoading, TextView tvAi, TextView tvCopy, TextView tvLike, TextView tvLoading, ChatBubbleView tvMine, TextView tvRefresh, TextView tvUnlike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAi = clAi;
    this.clFunc = clFunc;
    this.clLoading = clLoading;
    this.clSystem = clSystem;
    this.clVipTips = clVipTips;
    this.imgAvatar = imgAvatar;
    this.imgLoading = imgLoading;
    this.tvAi = tvAi;
    this.tvCopy = tvCopy;
    this.tvLike = tvLike;
    this.tvLoading = tvLoading;
    this.tvMine = tvMine;
    this.tvRefresh = tvRefresh;
    this.tvUnlike = tvUnlike;
  }

  /**
   * Pass the RecyclerView parent with attachToRoot false, because RecyclerView attaches item views
   * itself. The parent still resolves the row's layout parameters.
   */
  @NonNull
  public static ListitemAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout's root layout parameters are dropped.
   */
  @NonNull
  public static ListitemAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from listitem_ai_chat.
   */
  @NonNull
  public static ListitemAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates listitem_ai_chat with the given parent and attach flag and returns
    // the binding for the new views.
    return ViewDataBinding.<ListitemAiChatBinding>inflateInternal(inflater, R.layout.listitem_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListitemAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<ListitemAiChatBinding>inflateInternal(inflater, R.layout.listitem_ai_chat, null, false, component);
  }

  @Deprecated
  public static ListitemAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast to this binding.
    return (ListitemAiChatBinding)bind(component, view, R.layout.listitem_ai_chat);
  }
}
