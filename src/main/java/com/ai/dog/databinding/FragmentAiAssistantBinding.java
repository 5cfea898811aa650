/*
 * Gives the AI assistant fragment typed access to four views of R.layout.fragment_ai_assistant:
 * two TextViews, a ViewPager2 and a TabLayout. The static inflate and bind overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads, which pass the layout id to ViewDataBinding. The library then constructs the concrete
 * binding, which calls the constructor here with the views it found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ai.dog.R;

/**
 * Typed handles to the views of R.layout.fragment_ai_assistant, each assigned once in the constructor.
 */
public abstract class FragmentAiAssistantBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgGoRule;

  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final ViewPager2 pagerAssistant;

  @NonNull
  public final TabLayout tbLayout;

  /**
   * Stores the views in parameter order without checks. _localFieldCount is 0 in the concrete
   * subclass.
   */
  public FragmentAiAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgGoRule, TextView imgSearch, ViewPager2 pagerAssistant, TabLayout tbLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoRule = imgGoRule;
    this.imgSearch = imgSearch;
    this.pagerAssistant = pagerAssistant;
    this.tbLayout = tbLayout;
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiAssistantBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_ai_assistant layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent, which is the type
    // FragmentAiAssistantBindingImpl's constructor takes.
    return ViewDataBinding.<FragmentAiAssistantBinding>inflateInternal(inflater, R.layout.fragment_ai_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiAssistantBinding>inflateInternal(inflater, R.layout.fragment_ai_assistant, null, false, component);
  }

  @Deprecated
  public static FragmentAiAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiAssistantBinding)bind(component, view, R.layout.fragment_ai_assistant);
  }
}
