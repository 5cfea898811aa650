/*
 * Holds final references to the three guide section containers of listitem_ai_guide and the text
 * view inside each. It also provides static factories to inflate the layout or bind an existing
 * view of it. The non-deprecated factories supply DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads, which call into ViewDataBinding. The protected constructor
 * receives every view from a subclass.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for one guide page: three sections, of which the adapter shows one.
 */
public abstract class ListitemAiGuideBinding extends ViewDataBinding {
  /**
   * Container of the first section; tvGuideOne is the text view placed with it.
   */
  @NonNull
  public final ConstraintLayout clGuideOne;

  @NonNull
  public final ConstraintLayout clGuideThree;

  @NonNull
  public final ConstraintLayout clGuideTwo;

  @NonNull
  public final TextView tvGuideOne;

  @NonNull
  public final TextView tvGuideThree;

  @NonNull
  public final TextView tvGuideTwo;

  /**
   * Views are stored as given, so a subclass must pass them in this order: the three containers,
   * then the three text views, each group sorted by name.
   */
  protected ListitemAiGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuideOne, ConstraintLayout clGuideThree, ConstraintLayout clGuideTwo,
      TextView tvGuideOne, TextView tvGuideThree, TextView tvGuideTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuideOne = clGuideOne;
    this.clGuideThree = clGuideThree;
    this.clGuideTwo = clGuideTwo;
    this.tvGuideOne = tvGuideOne;
    this.tvGuideThree = tvGuideThree;
    this.tvGuideTwo = tvGuideTwo;
  }

  /**
   * For a RecyclerView or pager item, pass the parent with attachToRoot false so the container
   * attaches the view itself.
   */
  @NonNull
  public static ListitemAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout parameters are dropped.
   */
  @NonNull
  public static ListitemAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates listitem_ai_guide with the given parent and attach flag and returns the binding;
    // the component is passed through unchanged.
    return ViewDataBinding.<ListitemAiGuideBinding>inflateInternal(inflater, R.layout.listitem_ai_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListitemAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ListitemAiGuideBinding>inflateInternal(inflater, R.layout.listitem_ai_guide, null, false, component);
  }

  /**
   * Expects a view inflated from listitem_ai_guide and uses the default component.
   */
  public static ListitemAiGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemAiGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is typed as ViewDataBinding.
    return (ListitemAiGuideBinding)bind(component, view, R.layout.listitem_ai_guide);
  }
}
