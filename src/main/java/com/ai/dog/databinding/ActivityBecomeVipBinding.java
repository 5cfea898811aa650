/*
 * Declares the view holder for the VIP purchase screen in the activity_become_vip layout. It
 * exposes that layout's image, text, list, scroll and payment-row views as final fields and
 * carries a bindable BecomeVipViewModel. The static inflate methods create a new view tree, and
 * the bind methods wrap an existing one. All of them delegate to ViewDataBinding, which picks the
 * concrete subclass for the layout id. That subclass must pass all twenty views through the
 * constructor in its parameter order and implement the setter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.activity.BecomeVipViewModel;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the same views for
 * the life of the binding.
 */
public abstract class ActivityBecomeVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseAli;

  @NonNull
  public final ImageView imgChooseWx;

  @NonNull
  public final ImageView imgVipSpecialBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMemberService;

  /**
   * The two payment-row fields are typed as ConstraintLayout, so any subclass must cast those
   * slots to that type.
   */
  @NonNull
  public final ConstraintLayout llPayAli;

  @NonNull
  public final ConstraintLayout llPayWx;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMemberService;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWx;

  /**
   * Stays null until setBecomeVipViewModel is called, and getBecomeVipViewModel returns it as is.
   */
  @Bindable
  public BecomeVipViewModel mBecomeVipViewModel;

  /**
   * Takes twenty views in a fixed order, and subclass calls must keep this order. Two arguments of
   * the same type swapped, such as tvCurrentPrice and tvOriginPrice, would compile but bind the
   * wrong views.
   */
  public ActivityBecomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgChooseAli, ImageView imgChooseWx, ImageView imgVipSpecialBg,
      LinearLayout llBottom, LinearLayout llHead, LinearLayout llMemberService,
      ConstraintLayout llPayAli, ConstraintLayout llPayWx, RecyclerView rvComment,
      RecyclerView rvVipPackage, NestedScrollView scrollView, TextView tvAli, TextView tvComment,
      TextView tvCurrentPrice, TextView tvMemberService, TextView tvOriginPrice, TextView tvPay,
      TextView tvVip, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgChooseAli = imgChooseAli;
    this.imgChooseWx = imgChooseWx;
    this.imgVipSpecialBg = imgVipSpecialBg;
    this.llBottom = llBottom;
    this.llHead = llHead;
    this.llMemberService = llMemberService;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.rvComment = rvComment;
    this.rvVipPackage = rvVipPackage;
    this.scrollView = scrollView;
    this.tvAli = tvAli;
    this.tvComment = tvComment;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMemberService = tvMemberService;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPay = tvPay;
    this.tvVip = tvVip;
    this.tvWx = tvWx;
  }

  /**
   * Left to the subclass, which owns the dirty-flag handling for this variable.
   */
  public abstract void setBecomeVipViewModel(@Nullable BecomeVipViewModel becomeVipViewModel);

  @Nullable
  public BecomeVipViewModel getBecomeVipViewModel() {
    return mBecomeVipViewModel;
  }

  /**
   * Forwards to the component-taking overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityBecomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_become_vip through inflateInternal. With attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBecomeVipBinding>inflateInternal(inflater, R.layout.activity_become_vip, root, attachToRoot, component);
  }

  /**
   * Equivalent to the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBecomeVipBinding>inflateInternal(inflater, R.layout.activity_become_vip, null, false, component);
  }

  /**
   * Uses the default component. The view must already be the root of an activity_become_vip
   * layout.
   */
  public static ActivityBecomeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to bind decides which binding class is created. The cast fails if that
   * class is not an ActivityBecomeVipBinding.
   */
  @Deprecated
  public static ActivityBecomeVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBecomeVipBinding)bind(component, view, R.layout.activity_become_vip);
  }
}
