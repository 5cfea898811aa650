/*
 * Holds typed, non-null references to 24 views of the fragment_ai_mine layout: eleven
 * RelativeLayouts, six TextViews, five ImageViews, a ConstraintLayout and a NestedScrollView. The
 * abstract constructor stores views handed in by a subclass that has already looked them up. The
 * static inflate and bind methods obtain the binding from the data binding library with
 * R.layout.fragment_ai_mine. The short overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking overloads, which are marked deprecated but are still the path
 * every call takes.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

public abstract class FragmentAiMineBinding extends ViewDataBinding {
  // 账号登录提示
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView imgAvatar;

  // 跳转图标
  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVipLogo;

  @NonNull
  public final ImageView imgWarning;

  // 关于我们布局
  @NonNull
  public final RelativeLayout llAboutUs;

  // 注销按钮
  @NonNull
  public final RelativeLayout llLogout;

  // 消息推送通知
  @NonNull
  public final RelativeLayout llPush;

  // 重置记录
  @NonNull
  public final RelativeLayout llResetRecord;

  // 隐私政策
  @NonNull
  public final RelativeLayout llSecret;

  @NonNull
  public final RelativeLayout llSecretCenter;

  @NonNull
  public final RelativeLayout llService;

  // 用户反馈
  @NonNull
  public final RelativeLayout llSuggestion;

  @NonNull
  public final RelativeLayout llUserService;

  @NonNull
  public final RelativeLayout llWarning;

  // 实名认证布局
  @NonNull
  public final RelativeLayout rlRealName;

  // scrollview
  @NonNull
  public final NestedScrollView scorllView;

  // 登录
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  // logout
  @NonNull
  public final TextView tvLogout;

  // 实名认证结果
  @NonNull
  public final TextView tvNameResult;

  // vip信息
  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWarning;

  /**
   * Eleven consecutive RelativeLayout parameters, from llAboutUs to rlRealName, make the order
   * easy to slip. A caller passing two of them swapped still compiles but gives each field the
   * other row. The six trailing TextViews carry the same risk.
   */
  public FragmentAiMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin, ImageView imgAvatar, ImageView imgGo, ImageView imgVip,
      ImageView imgVipLogo, ImageView imgWarning, RelativeLayout llAboutUs, RelativeLayout llLogout,
      RelativeLayout llPush, RelativeLayout llResetRecord, RelativeLayout llSecret,
      RelativeLayout llSecretCenter, RelativeLayout llService, RelativeLayout llSuggestion,
      RelativeLayout llUserService, RelativeLayout llWarning, RelativeLayout rlRealName,
      NestedScrollView scorllView, TextView tvLogin, TextView tvLoginTips, TextView tvLogout,
      TextView tvNameResult, TextView tvVip, TextView tvWarning) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.imgAvatar = imgAvatar;
    this.imgGo = imgGo;
    this.imgVip = imgVip;
    this.imgVipLogo = imgVipLogo;
    this.imgWarning = imgWarning;
    this.llAboutUs = llAboutUs;
    this.llLogout = llLogout;
    this.llPush = llPush;
    this.llResetRecord = llResetRecord;
    this.llSecret = llSecret;
    this.llSecretCenter = llSecretCenter;
    this.llService = llService;
    this.llSuggestion = llSuggestion;
    this.llUserService = llUserService;
    this.llWarning = llWarning;
    this.rlRealName = rlRealName;
    this.scorllView = scorllView;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvLogout = tvLogout;
    this.tvNameResult = tvNameResult;
    this.tvVip = tvVip;
    this.tvWarning = tvWarning;
  }

  /**
   * With attachToRoot false the parent only supplies layout params and the caller adds the
   * returned root itself. The default component may be null when none was registered.
   */
  @NonNull
  public static FragmentAiMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so root layout params from the XML are not resolved against one.
   */
  @NonNull
  public static FragmentAiMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_ai_mine instead of inflating again.
   */
  public static FragmentAiMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this inflateInternal call with the fixed layout id.
    return ViewDataBinding.<FragmentAiMineBinding>inflateInternal(inflater, R.layout.fragment_ai_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAiMineBinding>inflateInternal(inflater, R.layout.fragment_ai_mine, null, false, component);
  }

  @Deprecated
  public static FragmentAiMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the cast depends on it being a
    // FragmentAiMineBinding.
    return (FragmentAiMineBinding)bind(component, view, R.layout.fragment_ai_mine);
  }
}
