/*
 * Gives code that shows the fragment_ai_chat layout direct, typed access to its 33 id-bearing
 * views, among them two RecyclerViews, an EditText, a NestedScrollView and a NormalView, through
 * public final fields instead of findViewById lookups. The abstract constructor only stores views
 * that a subclass has already collected. The static inflate and bind factories obtain the binding
 * from the data binding library with R.layout.fragment_ai_chat. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, so every path
 * ends in the same library call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.widget.NormalView;

public abstract class FragmentAiChatBinding extends ViewDataBinding {
  // 返回按钮
  @NonNull
  public final View back;

  // 底部布局
  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clBottomVip;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clConfirm;

  // head
  @NonNull
  public final ConstraintLayout clHead;

  // 提示
  @NonNull
  public final ConstraintLayout clNotice;

  // 发送
  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clVoice;

  // 提问框
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView imgChange;

  // 展开
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgMicro;

  @NonNull
  public final ImageView imgRecording;

  // logo
  @NonNull
  public final ImageView imgRobot;

  // 发送
  @NonNull
  public final ImageView imgSend;

  // vip
  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVoice;

  // 警告
  @NonNull
  public final ImageView imgWarning;

  // 展开
  @NonNull
  public final LinearLayout llExpand;

  // 登录
  @NonNull
  public final LinearLayout llLogin;

  // 聊天记录
  @NonNull
  public final RecyclerView rvChat;

  // 预设提问
  @NonNull
  public final RecyclerView rvQuestion;

  // Scrollview
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBottomNotice;

  // 展开
  @NonNull
  public final TextView tvExpand;

  // 登录按钮
  @NonNull
  public final TextView tvLogin;

  // 提示
  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecognizeResult;

  // 高级版
  @NonNull
  public final NormalView tvSubscribe;

  /**
   * Filled from id tv_title, which FragmentAiChatBindingImpl maps to slot 4 of its lookup array.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceTips;

  /**
   * Each field is assigned once here, so a reference stays valid for the life of the binding.
   * Parameters follow field order, and many neighbours share a type, for example clBottomView and
   * clBottomVip, so a subclass that swaps two arguments still compiles but puts the wrong view in
   * a field.
   */
  public FragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, ConstraintLayout clBottomView, ConstraintLayout clBottomVip,
      ConstraintLayout clClose, ConstraintLayout clConfirm, ConstraintLayout clHead,
      ConstraintLayout clNotice, ConstraintLayout clSend, ConstraintLayout clVoice,
      EditText editQuery, ImageView imgChange, ImageView imgExpand, ImageView imgMicro,
      ImageView imgRecording, ImageView imgRobot, ImageView imgSend, ImageView imgVip,
      ImageView imgVoice, ImageView imgWarning, LinearLayout llExpand, LinearLayout llLogin,
      RecyclerView rvChat, RecyclerView rvQuestion, NestedScrollView scrollView,
      TextView tvBottomNotice, TextView tvExpand, TextView tvLogin, TextView tvNotice,
      TextView tvRecognizeResult, NormalView tvSubscribe, TextView tvTitle, TextView tvVoice, TextView tvVoiceTips) {
    // FragmentAiChatBindingImpl passes 0 for _localFieldCount because this layout binds no
    // observable fields.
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
   * With attachToRoot false the parent only supplies layout params and the caller adds the
   * returned root itself. The default component is whatever was registered with DataBindingUtil,
   * possibly null.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to resolve against until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view should be the root of
   * a fragment_ai_chat layout.
   */
  public static FragmentAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, where inflateInternal inflates the layout and returns the
   * binding the library creates for it.
   */
  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, null, false, component);
  }

  /**
   * The layout id tells the library which binding to build, and the cast depends on that binding
   * being a FragmentAiChatBinding.
   */
  @Deprecated
  public static FragmentAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiChatBinding)bind(component, view, R.layout.fragment_ai_chat);
  }
}
