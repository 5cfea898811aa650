/*
 * Locates the four id-carrying views of fragment_ai_assistant in one pass over the inflated tree
 * and hands them to the parent as typed references. The dirty flags only record whether the first
 * executeBindings has run: the constructor's invalidateAll sets 0x1, and executeBindings clears it
 * without touching any view.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding for fragment_ai_assistant. It has no variables and no layout expressions, so any variable id is
 * accepted and ignored.
 */
public class FragmentAiAssistantBindingImpl extends FragmentAiAssistantBinding {
  /**
   * With no included layouts, no slot holds an included layout's binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_search, 1);
    sViewsWithIds.put(R.id.img_go_rule, 2);
    sViewsWithIds.put(R.id.tb_layout, 3);
    sViewsWithIds.put(R.id.pager_assistant, 4);
  }
  /**
   * The constructor's invalidateAll replaces this value with 0x1 right after the field
   * initializers run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAiAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four ids. For example, R.id.pager_assistant gets 4, so bindings[4]
    // is cast to ViewPager2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAiAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters imgGoRule, imgSearch, pagerAssistant, tbLayout, which
    // are slots 2, 1, 4 and 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        // True from construction until the first executeBindings clears the flags.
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
    // Nothing is observed, so no change can request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing is all that happens; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
