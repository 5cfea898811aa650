/*
 * Concrete binding for fragment_ai_chat. A static table gives each view id a fixed slot,
 * mapBindings fills an array from the inflated tree, and the private constructor casts the slots
 * into the parent's fields. The layout binds no variables or expressions, so the only state is a
 * dirty-flag word guarded by the instance lock. invalidateAll sets the flag and schedules a pass,
 * executeBindings only clears it, and hasPendingBindings reports whether that pass is still due.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

public class FragmentAiChatBindingImpl extends FragmentAiChatBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot number must match the index cast in the private constructor. For example, tv_title
   * goes to slot 4 and bindings[4] becomes tvTitle. Slot 0 is not listed because it holds the
   * layout root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_head, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.img_robot, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_subscribe, 5);
    sViewsWithIds.put(R.id.cl_notice, 6);
    sViewsWithIds.put(R.id.img_voice, 7);
    sViewsWithIds.put(R.id.tv_notice, 8);
    sViewsWithIds.put(R.id.scroll_view, 9);
    sViewsWithIds.put(R.id.rv_question, 10);
    sViewsWithIds.put(R.id.ll_expand, 11);
    sViewsWithIds.put(R.id.tv_expand, 12);
    sViewsWithIds.put(R.id.img_expand, 13);
    sViewsWithIds.put(R.id.rv_chat, 14);
    sViewsWithIds.put(R.id.ll_login, 15);
    sViewsWithIds.put(R.id.tv_login, 16);
    sViewsWithIds.put(R.id.cl_bottom_vip, 17);
    sViewsWithIds.put(R.id.img_vip, 18);
    sViewsWithIds.put(R.id.cl_bottom_view, 19);
    sViewsWithIds.put(R.id.tv_bottom_notice, 20);
    sViewsWithIds.put(R.id.img_warning, 21);
    sViewsWithIds.put(R.id.cl_send, 22);
    sViewsWithIds.put(R.id.img_change, 23);
    sViewsWithIds.put(R.id.tv_voice, 24);
    sViewsWithIds.put(R.id.edit_query, 25);
    sViewsWithIds.put(R.id.img_send, 26);
    sViewsWithIds.put(R.id.cl_voice, 27);
    sViewsWithIds.put(R.id.tv_recognize_result, 28);
    sViewsWithIds.put(R.id.img_recording, 29);
    sViewsWithIds.put(R.id.cl_close, 30);
    sViewsWithIds.put(R.id.cl_confirm, 31);
    sViewsWithIds.put(R.id.tv_voice_tips, 32);
    sViewsWithIds.put(R.id.img_micro, 33);
  }
  /**
   * The constructor's invalidateAll replaces this value with 1 before any method of this class
   * reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 34 covers the 33 listed slots plus slot 0 for the root. A newly mapped id
    // needs the size raised to include its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private FragmentAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If a layout change gives one of these ids a different view type, its cast fails with a
    // ClassCastException when the binding is created.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.EditText) bindings[25]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[28]
        , (com.ai.dog.widget.NormalView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[32]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag now that mapBindings has read it to collect the views.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only inside this lock in every method that touches it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings rather than running it
    // here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag means invalidateAll ran and executeBindings has not yet cleared it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and the call returns true for every
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
