/*
 * Locates the three id-tagged views of listitem_fragment_ai_chat, plus its LinearLayout root, and
 * passes them to the parent constructor. It then keeps one dirty bit: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without setting
 * any view. Each access holds the binding's lock.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.dog.R;

/**
 * Binds listitem_fragment_ai_chat, which has no layout expressions: views are found by id,
 * and a rebind only clears the dirty flags.
 */
public class ListitemFragmentAiChatBindingImpl extends ListitemFragmentAiChatBinding {
  /**
   * No included layouts to resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is the root, so these three ids take slots 1 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_logo, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rv_question, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListitemFragmentAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListitemFragmentAiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field-name order, so rvQuestion comes from slot 3 and tvTitle from slot 2.
    // The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]);
    // The cast throws ClassCastException if the root is no longer a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on it returns
    // the same object.
    setRootTag(root);
    // Sets the dirty bit and schedules the first pass.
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
      // True from construction or any invalidateAll until executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only ends the pending state; no view values come from data.
      mDirtyFlags = 0;
    }
  }

  /**
   * Although declared after the constructor, it is initialized once super() returns, before
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
