/*
 * Concrete binding for the question item: its public constructor walks the inflated tree once into
 * a two-slot array and hands the text view to the parent constructor. Dirty flags are read and
 * written under the instance lock, so invalidateAll, hasPendingBindings and executeBindings may be
 * called from different threads.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.dog.R;

/**
 * Binds listitem_fragment_ai_chat_question, which has no layout expressions: views are found by id,
 * and a rebind only clears the dirty flags.
 */
public class ListitemFragmentAiChatQuestionBindingImpl extends ListitemFragmentAiChatQuestionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0, so tv_prompt goes to slot 1; the array size of 2 passed to
    // mapBindings must exceed the highest slot.
    sViewsWithIds.put(R.id.tv_prompt, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListitemFragmentAiChatQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListitemFragmentAiChatQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit, so the first rebind runs executeBindings once, and that run only
    // resets the flags.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones until the constructor's invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
