/*
 * Builds the settings-screen binding by walking an inflated view tree once. Each view whose id is
 * in sViewsWithIds goes into its slot of a 13-element array, and those slots are passed to the
 * parent constructor as typed views. The layout has no variables and no observed fields, so the
 * dirty-flag cycle is minimal: invalidateAll sets 0x1 and schedules a rebind, hasPendingBindings
 * reports true until executeBindings runs, and executeBindings only clears the flags. Every read
 * and write of the flags synchronizes on the binding.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding implementation for the settings screen: its rows, the warning count and the log-out button.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  /**
   * With no included layouts, mapBindings fills no slot from an include.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_head, 1);
    sViewsWithIds.put(R.id.ll_reset_record, 2);
    sViewsWithIds.put(R.id.ll_service, 3);
    sViewsWithIds.put(R.id.ll_suggestion, 4);
    sViewsWithIds.put(R.id.ll_user_service, 5);
    sViewsWithIds.put(R.id.ll_secret, 6);
    sViewsWithIds.put(R.id.ll_about_us, 7);
    sViewsWithIds.put(R.id.ll_warning, 8);
    sViewsWithIds.put(R.id.img_warning, 9);
    sViewsWithIds.put(R.id.tv_warning, 10);
    sViewsWithIds.put(R.id.ll_logout, 11);
    sViewsWithIds.put(R.id.tv_logout, 12);
  }
  /**
   * All bits are set at first. The field initializer runs right after the super call, so
   * invalidateAll in the constructor replaces this value with 0x1 before anything else reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one root slot plus the twelve ids above, and each id's value is its index. For
    // example, R.id.img_warning maps to 9, so bindings[9] becomes imgWarning.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. A swapped index either throws
    // ClassCastException or, between two RelativeLayouts, silently binds the wrong row.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        );
    // Slot 0 is the root LinearLayout. Its plain tag is cleared before setRootTag stores this
    // binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
    // No observable fields are registered, so no change notification ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to views here. Clearing the flags is what makes hasPendingBindings return
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
