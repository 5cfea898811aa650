/*
 * Supplies ActivitySearchBinding with its fourteen views and runs an empty rebind cycle. The
 * constructor maps fifteen slots, passes slots 1 to 14 to the superclass in field order and keeps
 * slot 0 as the root LinearLayout. It then clears that view's tag, tags the root and marks the
 * binding dirty through invalidateAll. executeBindings only clears the flag that
 * hasPendingBindings reports on.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for activity_search. It has no variables and no layout expressions, so any variable id is
 * accepted and ignored.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 14.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow layout order, starting with img_back. The constructor reorders them to match
    // the superclass's parameters, so cl_history at slot 4 is passed first.
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.edit_search, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.cl_history, 4);
    sViewsWithIds.put(R.id.img_del, 5);
    sViewsWithIds.put(R.id.ll_history, 6);
    sViewsWithIds.put(R.id.cl_hot, 7);
    sViewsWithIds.put(R.id.tv_novel, 8);
    sViewsWithIds.put(R.id.tv_text, 9);
    sViewsWithIds.put(R.id.tv_short_movie, 10);
    sViewsWithIds.put(R.id.cl_result, 11);
    sViewsWithIds.put(R.id.img_result, 12);
    sViewsWithIds.put(R.id.tv_categoty, 13);
    sViewsWithIds.put(R.id.tv_result, 14);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the fourteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and assigning it also replaces the all-ones start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true from construction until the first executeBindings pass has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so a pass only resets the flag, under the same lock that
      // invalidateAll uses.
      mDirtyFlags = 0;
    }
  }
}
