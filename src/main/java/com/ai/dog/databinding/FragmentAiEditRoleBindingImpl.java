/*
 * Concrete binding for fragment_ai_edit_role. A static table gives each of 11 view ids a slot,
 * mapBindings fills a 12-entry array from the inflated tree, and the private constructor casts the
 * slots into the parent's fields. With no variables or expressions, the binding keeps only a
 * dirty-flag word under the instance lock. invalidateAll sets the flag, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

public class FragmentAiEditRoleBindingImpl extends FragmentAiEditRoleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the private constructor. For example, edittext_require
    // at slot 8 becomes edittextRequire.
    sViewsWithIds.put(R.id.cl_head, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.img_delete, 3);
    sViewsWithIds.put(R.id.ll_role_name, 4);
    sViewsWithIds.put(R.id.edittext_name, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.ll_role_require, 7);
    sViewsWithIds.put(R.id.edittext_require, 8);
    sViewsWithIds.put(R.id.tv_require, 9);
    sViewsWithIds.put(R.id.tv_confirm, 10);
    sViewsWithIds.put(R.id.frameLayout, 11);
  }
  /**
   * Replaced with 1 by invalidateAll in the constructor before this class reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAiEditRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 12 covers the 11 listed slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentAiEditRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type no longer matches its cast throws ClassCastException here when the binding
    // is created.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings used, then the next line stores this binding on the
    // root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock and only schedules executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored because there are no variables, and the call returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The only work of a pass is clearing the flags.
      mDirtyFlags = 0;
    }
  }
}
