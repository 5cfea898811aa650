/*
 * Exposes fourteen views of the search layout to screen code as public final fields and builds
 * bindings for R.layout.activity_search. The history, hot and result sections are LinearLayout
 * handles, alongside the input, the back image and the labels. Calls made without a component use
 * DataBindingUtil.getDefaultComponent() and go through the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Typed handles to the views of R.layout.activity_search, each assigned once in the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * These three handles are typed LinearLayout, so only LinearLayout methods are available on them
   * without a cast.
   */
  @NonNull
  public final LinearLayout clHistory;

  @NonNull
  public final LinearLayout clHot;

  @NonNull
  public final LinearLayout clResult;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  /**
   * imgDel is declared as a TextView, so ImageView methods such as setImageResource are not
   * available on it.
   */
  @NonNull
  public final TextView imgDel;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvCategoty;

  @NonNull
  public final TextView tvNovel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShortMovie;

  @NonNull
  public final TextView tvText;

  /**
   * Views arrive in field-name order and are stored unchanged. A subclass that swapped two
   * TextViews, such as tvNovel and tvText, would compile but wire the wrong labels.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clHistory, LinearLayout clHot, LinearLayout clResult, EditText editSearch, ImageView imgBack, TextView imgDel, ImageView imgResult, LinearLayout llHistory, TextView tvCategoty, TextView tvNovel, TextView tvResult, TextView tvSearch, TextView tvShortMovie, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.clHot = clHot;
    this.clResult = clResult;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.imgDel = imgDel;
    this.imgResult = imgResult;
    this.llHistory = llHistory;
    this.tvCategoty = tvCategoty;
    this.tvNovel = tvNovel;
    this.tvResult = tvResult;
    this.tvSearch = tvSearch;
    this.tvShortMovie = tvShortMovie;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for that layout id.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class, and the cast narrows the general result to
    // ActivitySearchBinding.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
