/*
 * Locates the fourteen id-tagged views of listitem_ai_chat, plus its LinearLayout root, and passes
 * them to the parent constructor in field order. The binding then keeps only a dirty bit. The
 * constructor's invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view. Each access to the bit holds this binding's
 * lock.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.dog.R;

/**
 * Binds listitem_ai_chat, which has no layout expressions: views are found by id,
 * and a rebind only clears the dirty flags.
 */
public class ListitemAiChatBindingImpl extends ListitemAiChatBinding {
  /**
   * No included layouts, so only the ids below are resolved.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each id to its slot in the array from mapBindings. Slot 0 is the root, so the fourteen
   * ids take slots 1 to 14.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_mine, 1);
    sViewsWithIds.put(R.id.img_avatar, 2);
    sViewsWithIds.put(R.id.cl_ai, 3);
    sViewsWithIds.put(R.id.tv_ai, 4);
    sViewsWithIds.put(R.id.cl_loading, 5);
    sViewsWithIds.put(R.id.img_loading, 6);
    sViewsWithIds.put(R.id.tv_loading, 7);
    sViewsWithIds.put(R.id.cl_vip_tips, 8);
    sViewsWithIds.put(R.id.cl_func, 9);
    sViewsWithIds.put(R.id.tv_refresh, 10);
    sViewsWithIds.put(R.id.tv_like, 11);
    sViewsWithIds.put(R.id.tv_unlike, 12);
    sViewsWithIds.put(R.id.tv_copy, 13);
    sViewsWithIds.put(R.id.cl_system, 14);
  }

  /**
   * The row's root, which has no id and so sits in slot 0.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListitemAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the fourteen registered ids. This count must match the highest slot
    // plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ListitemAiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field-name order while slots follow registration order, so each cast takes
    // its id's slot. For example, clAi comes from slot 3, tvMine from slot 1 and clSystem from
    // slot 14. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (com.ai.dog.widget.ChatBubbleView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]);
    // Throws ClassCastException if the layout's root stops being a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag now that the views are mapped.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later bind or DataBindingUtil.getBinding on the view
    // returns it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to a later frame; executePendingBindings forces it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or any invalidateAll until executeBindings resets the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so any id is accepted, nothing is stored, and the caller
    // is told it was taken.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no field change can ever request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values come from data, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  /**
   * Although declared last, this field is still initialized right after super() returns and before
   * the rest of the constructor. invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
