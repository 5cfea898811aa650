/*
 * Holds typed references to the twelve id-carrying views of R.layout.activity_setting and offers
 * the static entry points that create the binding. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. That twin hands R.layout.activity_setting to ViewDataBinding, and the library then builds
 * the concrete binding. The fields are final and are set once by the protected constructor, which
 * a subclass calls after it has located the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for the settings screen: its rows, the warning count and the log-out button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RelativeLayout llAboutUs;

  @NonNull
  public final View llHead;

  @NonNull
  public final RelativeLayout llLogout;

  @NonNull
  public final RelativeLayout llResetRecord;

  @NonNull
  public final RelativeLayout llSecret;

  @NonNull
  public final RelativeLayout llService;

  @NonNull
  public final RelativeLayout llSuggestion;

  @NonNull
  public final RelativeLayout llUserService;

  @NonNull
  public final RelativeLayout llWarning;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvWarning;

  /**
   * _localFieldCount tells the base class how many observable values the binding tracks, and
   * ActivitySettingBindingImpl passes 0. The views arrive in field declaration order and are
   * stored without checks.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWarning, RelativeLayout llAboutUs, View llHead, RelativeLayout llLogout,
      RelativeLayout llResetRecord, RelativeLayout llSecret, RelativeLayout llService,
      RelativeLayout llSuggestion, RelativeLayout llUserService, RelativeLayout llWarning,
      TextView tvLogout, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWarning = imgWarning;
    this.llAboutUs = llAboutUs;
    this.llHead = llHead;
    this.llLogout = llLogout;
    this.llResetRecord = llResetRecord;
    this.llSecret = llSecret;
    this.llService = llService;
    this.llSuggestion = llSuggestion;
    this.llUserService = llUserService;
    this.llWarning = llWarning;
    this.tvLogout = tvLogout;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With root null, it stays
    // detached and gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place binding.getRoot() into a
    // hierarchy itself, for example as activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The component must be null or a
    // DataBindingComponent, which is the type the concrete constructor takes.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated instead of inflating a new one. The view must be the
    // root of an activity_setting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed alongside selects this binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
