/*
 * Exposes the three id-carrying views of R.layout.activity_test_ai, and the layout's single
 * variable, a TestAiViewModel. Callers first create the binding through the static overloads,
 * which default the component via DataBindingUtil and pass the layout id to ViewDataBinding. They
 * then call setTestAiViewModel, which the concrete subclass implements so the model is stored and
 * a rebind is scheduled. getTestAiViewModel only reads the stored field back.
 */
package com.ai.dog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;
import com.ai.dog.activity.TestAiViewModel;

/**
 * Typed handles to the views of R.layout.activity_test_ai, and the test screen's view model.
 */
public abstract class ActivityTestAiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommit;

  /**
   * An EditText, so the user can type into it after the concrete binding has filled it from the
   * view model's contentData.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvResult;

  @Bindable
  protected TestAiViewModel mTestAiViewModel;

  /**
   * Views are stored in parameter order without checks. _localFieldCount is 1 in the concrete
   * subclass, for the observed LiveData.
   */
  protected ActivityTestAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommit, EditText tvContent, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the views catch
   * up.
   */
  public abstract void setTestAiViewModel(@Nullable TestAiViewModel testAiViewModel);

  @Nullable
  public TestAiViewModel getTestAiViewModel() {
    // Returns null until a model has been set, or after null was set.
    return mTestAiViewModel;
  }

  @NonNull
  public static ActivityTestAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestAiBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated. The view must be the root of an activity_test_ai
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent, which is the type
    // ActivityTestAiBindingImpl's constructor takes.
    return ViewDataBinding.<ActivityTestAiBinding>inflateInternal(inflater, R.layout.activity_test_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTestAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestAiBinding>inflateInternal(inflater, R.layout.activity_test_ai, null, false, component);
  }

  @Deprecated
  public static ActivityTestAiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestAiBinding)bind(component, view, R.layout.activity_test_ai);
  }
}
