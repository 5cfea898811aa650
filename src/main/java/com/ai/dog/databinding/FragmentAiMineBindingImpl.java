/*
 * Finds the 24 id-carrying views of the mine tab's layout in one walk of the inflated tree. It
 * passes them, cast to their widget types, to the FragmentAiMineBinding constructor. sViewsWithIds
 * decides each view's slot in a 25-element array, and the constructor's argument list picks slots
 * in the parent's parameter order, so the two must change together. With no variables and no
 * observed fields, the dirty flags only record that the first executeBindings is still
 * outstanding. executeBindings clears them and touches no view.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.R;

/**
 * Binding implementation for the mine tab; the layout declares no variables.
 */
public class FragmentAiMineBindingImpl extends FragmentAiMineBinding {
  /**
   * With no includes, no slot belongs to an included layout's binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 24.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_login, 1);
    sViewsWithIds.put(R.id.img_avatar, 2);
    sViewsWithIds.put(R.id.tv_login, 3);
    sViewsWithIds.put(R.id.tv_login_tips, 4);
    sViewsWithIds.put(R.id.img_vip_logo, 5);
    sViewsWithIds.put(R.id.tv_vip, 6);
    sViewsWithIds.put(R.id.img_vip, 7);
    sViewsWithIds.put(R.id.img_go, 8);
    sViewsWithIds.put(R.id.scorll_view, 9);
    sViewsWithIds.put(R.id.rl_real_name, 10);
    sViewsWithIds.put(R.id.tv_name_result, 11);
    sViewsWithIds.put(R.id.ll_push, 12);
    sViewsWithIds.put(R.id.ll_reset_record, 13);
    sViewsWithIds.put(R.id.ll_service, 14);
    sViewsWithIds.put(R.id.ll_suggestion, 15);
    sViewsWithIds.put(R.id.ll_user_service, 16);
    sViewsWithIds.put(R.id.ll_secret, 17);
    sViewsWithIds.put(R.id.ll_secret_center, 18);
    sViewsWithIds.put(R.id.ll_about_us, 19);
    sViewsWithIds.put(R.id.ll_warning, 20);
    sViewsWithIds.put(R.id.img_warning, 21);
    sViewsWithIds.put(R.id.tv_warning, 22);
    sViewsWithIds.put(R.id.ll_logout, 23);
    sViewsWithIds.put(R.id.tv_logout, 24);
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 right after
   * the field initializers run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAiMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is slot 0 for the root plus the 24 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentAiMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered by the parent's parameters, not by slot: slot 1 (cl_login) comes first
    // as a ConstraintLayout, then slots 2, 8, 7, 5 and 21 as ImageViews. If a view's layout type
    // differs from its cast, the constructor throws ClassCastException here; for example, slot 9
    // (scorll_view) must be a NestedScrollView.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        );
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x1 and schedules the first executeBindings, which only clears that flag.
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
        // Stays true from construction until executeBindings first runs.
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
    // Returns false because the local field count passed above is 0, so no observed change ever
    // asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole rebind; every field was already set in the constructor.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
