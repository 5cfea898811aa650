/*
 * Connects the login layout's views to ActivityLoginBinding and completes the binding cycle with
 * no variables or expressions. Construction maps ten slots, passes nine to the superclass, clears
 * the root view's tag, sets the root tag and calls invalidateAll. The first executeBindings pass
 * clears the single dirty bit this sets, after which hasPendingBindings reports false.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding implementation for the login screen (phone code, WeChat, other account, protocol checkbox).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the layout's id order, but the constructor passes them in the superclass's
    // field order, so slot 9 (login_other) is the first view argument.
    sViewsWithIds.put(R.id.phone_value, 1);
    sViewsWithIds.put(R.id.verify_value, 2);
    sViewsWithIds.put(R.id.verify_tip, 3);
    sViewsWithIds.put(R.id.login_phone, 4);
    sViewsWithIds.put(R.id.protocol_check, 5);
    sViewsWithIds.put(R.id.user_protocol, 6);
    sViewsWithIds.put(R.id.privacy_protocol, 7);
    sViewsWithIds.put(R.id.login_wx, 8);
    sViewsWithIds.put(R.id.login_other, 9);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root slot plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever used, so assigning it replaces any earlier state, including the
        // all-ones start value.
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
    // No observable fields are registered, so a change report never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to update, so the pass only clears the flag, under the same lock that
    // invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
