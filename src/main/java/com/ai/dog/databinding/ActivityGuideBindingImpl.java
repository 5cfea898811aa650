/*
 * Wires the guide layout's views into ActivityGuideBinding and runs the data-binding cycle with
 * nothing to bind. The constructor maps six slots, passes five to the superclass and keeps the
 * root LinearLayout. invalidateAll then sets one dirty bit, which executeBindings only clears, so
 * hasPendingBindings is true from construction until the first pass.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding implementation for the guide screen: the three-page pager, its dots and the continue button.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.point_one, 2);
    sViewsWithIds.put(R.id.point_two, 3);
    sViewsWithIds.put(R.id.point_three, 4);
    sViewsWithIds.put(R.id.tv_continue, 5);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root slot plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in id order. point_three is slot 4
    // and point_two is slot 3, so bindings[4] goes to pointThree before bindings[3] goes to
    // pointTwo.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so any id is accepted and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change ever needs a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
