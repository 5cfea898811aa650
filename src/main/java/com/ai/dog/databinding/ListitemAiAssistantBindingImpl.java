/*
 * Locates the five id-tagged views of listitem_ai_assistant, plus its LinearLayout root, and hands
 * them to the parent constructor. It then tracks a single dirty bit. invalidateAll sets the bit
 * and requests a rebind, hasPendingBindings reports whether it is set, and executeBindings only
 * clears it because no view values come from data. mDirtyFlags is read and written under this
 * binding's own lock, so changes to it are serialized across threads.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for listitem_ai_assistant. It has no variables and no layout expressions, so any variable id is
 * accepted and ignored.
 */
public class ListitemAiAssistantBindingImpl extends ListitemAiAssistantBinding {
  /**
   * There are no included layouts, so mapBindings resolves only the ids registered below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_logo, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.ll_desc, 4);
    sViewsWithIds.put(R.id.rv_describe, 5);
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings fills an array of 6 slots: the root plus the five registered ids. This count must
   * grow if another id is added.
   */
  public ListitemAiAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * The parent's parameters follow field-name order while the slots follow registration order.
   * Each cast therefore takes the slot its id was put at, for example tvName from slot 2 and
   * llDesc from slot 4. The 0 means no observable fields are tracked.
   */
  private ListitemAiAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for view mapping, so it does not stay on the view once
    // mapping is done.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, which is how a later bind or
    // DataBindingUtil.getBinding on the same view finds it.
    setRootTag(root);
    // Sets the dirty bit and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it now. Calling
    // executePendingBindings forces it to run immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This stays true from construction, or from any invalidateAll, until executeBindings
        // clears the flag.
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
    // Always returns false: with zero local fields nothing is observed, so no field change can
    // mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views. Clearing the flag only makes hasPendingBindings report
      // false.
      mDirtyFlags = 0;
    }
  }
}
