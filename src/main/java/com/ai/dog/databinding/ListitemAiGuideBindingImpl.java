/*
 * Locates the six id-tagged views of listitem_ai_guide, plus its FrameLayout root, and passes them
 * to the parent constructor. It then tracks a single dirty bit. invalidateAll sets the bit and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * changing any view. All access to the bit is synchronized on the binding.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding implementation for one guide page: three sections, of which the adapter shows one.
 */
public class ListitemAiGuideBindingImpl extends ListitemAiGuideBinding {
  /**
   * No included layouts are resolved during mapping.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_guide_one, 1);
    sViewsWithIds.put(R.id.tv_guide_one, 2);
    sViewsWithIds.put(R.id.cl_guide_two, 3);
    sViewsWithIds.put(R.id.tv_guide_two, 4);
    sViewsWithIds.put(R.id.cl_guide_three, 5);
    sViewsWithIds.put(R.id.tv_guide_three, 6);
  }
  /**
   * Starts at all ones; the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ListitemAiGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListitemAiGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters are in field-name order, so the casts take the slots out of sequence. For
    // example, clGuideThree comes from slot 5 and tvGuideTwo from slot 4. The 0 means no
    // observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // The cast throws ClassCastException if the root is no longer a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the root's mapping tag after the views are found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on the same view returns it.
    setRootTag(root);
    // Sets the dirty bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // executeBindings runs on a later frame, or at once through executePendingBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until the next executeBindings.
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
    // No fields are observed, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views; clearing the bit only ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
