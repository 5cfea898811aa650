/*
 * Maps the one id-tagged view of listitem_ai_assistant_describe, plus its FrameLayout root, onto
 * the parent's field. It keeps a single dirty bit that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears, each under this binding's own lock.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for listitem_ai_assistant_describe. It has no variables and no layout expressions, so any variable id is
 * accepted and ignored.
 */
public class ListitemAiAssistantDescribeBindingImpl extends ListitemAiAssistantDescribeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_describe, 1);
  }
  /**
   * Set to all ones at first, then narrowed to 0x1 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ListitemAiAssistantDescribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at 0 and tv_describe at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListitemAiAssistantDescribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; slot 1 becomes tvDescribe.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // This cast throws ClassCastException if the layout's root is changed from a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame; executePendingBindings runs it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings next clears the flag.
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
    // With no observed fields, a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views are updated here; clearing the flag only ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
