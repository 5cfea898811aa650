/*
 * Gives screen code the login layout's text inputs, action labels and protocol image as public
 * final fields, and builds bindings for R.layout.activity_login. Inflate and bind calls made
 * without a component get DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for the login screen (phone code, WeChat, other account, protocol checkbox).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginOther;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView loginWx;

  /**
   * phoneValue and verifyValue are the only editable inputs, and this binding neither reads nor
   * checks their text.
   */
  @NonNull
  public final EditText phoneValue;

  @NonNull
  public final TextView privacyProtocol;

  /**
   * protocolCheck is an ImageView rather than a CheckBox, so any checked state must be kept by the
   * screen code, not by this view.
   */
  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView verifyTip;

  @NonNull
  public final EditText verifyValue;

  /**
   * The nine views arrive in field-name order, starting with loginOther. The concrete binding must
   * keep that order: several views are TextViews, so a swap would compile but wire the wrong
   * label.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginOther, TextView loginPhone, TextView loginWx, EditText phoneValue,
      TextView privacyProtocol, ImageView protocolCheck, TextView userProtocol, TextView verifyTip,
      EditText verifyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOther = loginOther;
    this.loginPhone = loginPhone;
    this.loginWx = loginWx;
    this.phoneValue = phoneValue;
    this.privacyProtocol = privacyProtocol;
    this.protocolCheck = protocolCheck;
    this.userProtocol = userProtocol;
    this.verifyTip = verifyTip;
    this.verifyValue = verifyValue;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for that layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
