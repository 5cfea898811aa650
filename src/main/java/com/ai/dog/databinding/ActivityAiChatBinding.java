/*
 * Exposes the chat layout's views as public final fields and holds the chat screen's view model
 * for layout expressions. Instances come from the static inflate or bind methods, which pass
 * R.layout.activity_ai_chat to ViewDataBinding so that the concrete subclass for that layout is
 * built and receives its views through the constructor. The view model is read through
 * getAiChatViewModel and replaced only through the abstract setter, which the concrete subclass
 * implements. The getter returns null until a model is set.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.viewmodel.AiChatViewModel;

/**
 * Typed handles to the views of R.layout.activity_ai_chat, and the chat screen's view model.
 */
public abstract class ActivityAiChatBinding extends ViewDataBinding {
  /**
   * This handle is typed as a plain View, so callers get only View methods from it.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clBottomVip;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clVoice;

  /**
   * editQuery is the only EditText handle in this binding, and this class never reads or writes
   * its text.
   */
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgMicro;

  @NonNull
  public final ImageView imgRecording;

  @NonNull
  public final ImageView imgRobot;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Neither RecyclerView handle is configured here, so any adapter on them is set outside this
   * class.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBottomNotice;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecognizeResult;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceTips;

  @Bindable
  protected AiChatViewModel mAiChatViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name. The caller must pass the
   * views in this exact parameter order: swapping two views of the same type, such as two
   * ConstraintLayouts, would compile but wire the wrong views.
   */
  protected ActivityAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, ConstraintLayout clBottomView, ConstraintLayout clBottomVip, ConstraintLayout clClose, ConstraintLayout clConfirm, ConstraintLayout clHead, ConstraintLayout clNotice, ConstraintLayout clSend, ConstraintLayout clVoice, EditText editQuery, ImageView imgChange, ImageView imgExpand, ImageView imgMicro, ImageView imgRecording, ImageView imgRobot, ImageView imgSend, ImageView imgVip, ImageView imgVoice, ImageView imgWarning, LinearLayout llExpand, LinearLayout llLogin, RecyclerView rvChat, RecyclerView rvQuestion, NestedScrollView scrollView, TextView tvBottomNotice, TextView tvExpand, TextView tvLogin, TextView tvNotice, TextView tvRecognizeResult, TextView tvSubscribe, TextView tvTitle, TextView tvVoice, TextView tvVoiceTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clBottomView = clBottomView;
    this.clBottomVip = clBottomVip;
    this.clClose = clClose;
    this.clConfirm = clConfirm;
    this.clHead = clHead;
    this.clNotice = clNotice;
    this.clSend = clSend;
    this.clVoice = clVoice;
    this.editQuery = editQuery;
    this.imgChange = imgChange;
    this.imgExpand = imgExpand;
    this.imgMicro = imgMicro;
    this.imgRecording = imgRecording;
    this.imgRobot = imgRobot;
    this.imgSend = imgSend;
    this.imgVip = imgVip;
    this.imgVoice = imgVoice;
    this.imgWarning = imgWarning;
    this.llExpand = llExpand;
    this.llLogin = llLogin;
    this.rvChat = rvChat;
    this.rvQuestion = rvQuestion;
    this.scrollView = scrollView;
    this.tvBottomNotice = tvBottomNotice;
    this.tvExpand = tvExpand;
    this.tvLogin = tvLogin;
    this.tvNotice = tvNotice;
    this.tvRecognizeResult = tvRecognizeResult;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvVoiceTips = tvVoiceTips;
  }

  /**
   * The setter is abstract because storing the model and scheduling a rebind belong to the
   * implementation for this layout. Null is an allowed argument.
   */
  public abstract void setAiChatViewModel(@Nullable AiChatViewModel aiChatViewModel);

  /**
   * Returns the model last stored in mAiChatViewModel, or null before any setter call.
   */
  @Nullable
  public AiChatViewModel getAiChatViewModel() {
    return mAiChatViewModel;
  }

  /**
   * Passes the default component to the deprecated four-argument overload, which does the actual
   * inflation.
   */
  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_ai_chat, using the default component.
   */
  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ai_chat into root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout id.
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, null, false, component);
  }

  @Deprecated
  public static ActivityAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiChatBinding)bind(component, view, R.layout.activity_ai_chat);
  }
}
