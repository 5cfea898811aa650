/*
 * Keeps the member screen's views in step with its view model through a dirty-bit scheme. Setters
 * and the observed pay type set bits under the object lock, and requestRebind schedules
 * executeBindings. That pass snapshots the bits, clears them, and updates only the parts whose
 * bits were set. The constructor maps 21 slots, passes them to the superclass and calls
 * invalidateAll so that the first pass runs every update.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ai.dog.BR;
import com.ai.dog.R;
import com.ai.dog.activity.BecomeVipViewModel;

/**
 * Binding implementation for the member screen. Its one variable, becomeVipViewModel (4), binds
 * the pay-type rows: a click runs the view model's clickWx/clickAli command, and the chosen pay
 * type (payTypeData, observed while the screen's lifecycle is active) marks its row's check image.
 */
public class ActivityBecomeVipBindingImpl extends ActivityBecomeVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 of the mapped array is the root, so these ids take slots 1 to 20.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is a slot in the array returned by mapBindings. The constructor casts that slot
    // to the view's type, so bindings[2] is the view with id img_back.
    sViewsWithIds.put(R.id.ll_head, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_vip, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.img_vip_special_bg, 5);
    sViewsWithIds.put(R.id.rv_vip_package, 6);
    sViewsWithIds.put(R.id.ll_pay_wx, 7);
    sViewsWithIds.put(R.id.tv_wx, 8);
    sViewsWithIds.put(R.id.img_choose_wx, 9);
    sViewsWithIds.put(R.id.ll_pay_ali, 10);
    sViewsWithIds.put(R.id.tv_ali, 11);
    sViewsWithIds.put(R.id.img_choose_ali, 12);
    sViewsWithIds.put(R.id.tv_comment, 13);
    sViewsWithIds.put(R.id.rv_comment, 14);
    sViewsWithIds.put(R.id.ll_bottom, 15);
    sViewsWithIds.put(R.id.tv_current_price, 16);
    sViewsWithIds.put(R.id.tv_origin_price, 17);
    sViewsWithIds.put(R.id.tv_pay, 18);
    sViewsWithIds.put(R.id.ll_member_service, 19);
    sViewsWithIds.put(R.id.tv_member_service, 20);
  }
  /**
   * 0x1: payTypeData changed, 0x2: the view model was set.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBecomeVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root slot plus the 20 ids above, so it must grow if a mapped view is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityBecomeVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the observed payTypeData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, set neither by a variable nor by the live data. It
        // replaces all other bits, and because it lies inside both masks in executeBindings, the
        // next pass refreshes both the images and the listeners.
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.becomeVipViewModel == variableId) {
        setBecomeVipViewModel((BecomeVipViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBecomeVipViewModel(@Nullable BecomeVipViewModel BecomeVipViewModel) {
    // The field is written before the flag so that the rebind that follows reads the new model.
    // Bit 0x2 then makes executeBindings re-register payTypeData from that model.
    this.mBecomeVipViewModel = BecomeVipViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.becomeVipViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the payTypeData registration, is tracked. Returning true tells the
    // framework that the change needs a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the flags are copied and cleared under the lock, a flag set while this pass runs
        // is kept for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BecomeVipViewModel viewModel = mBecomeVipViewModel;
    MutableLiveData<Integer> payTypeData = viewModel != null ? viewModel.getPayTypeData() : null;

    // 0x7 covers all three bits. For example, if only payTypeData changed, the flags are 0x1, so
    // this block runs but the listener block (mask 0x6) does not.
    if ((dirtyFlags & 0x7L) != 0) {
        // Re-registering on each pass moves the observation to the current model's payTypeData, or
        // drops it when the model or its data is null.
        updateLiveDataRegistration(0, payTypeData);
        Integer payType = payTypeData != null ? payTypeData.getValue() : null;
        // A pay type of 0 selects imgChooseWx and a pay type of 1 selects imgChooseAli. Null or
        // any other value, such as 2, leaves both cleared. The null test runs first, so a null
        // Integer is never unboxed.
        imgChooseWx.setSelected(payType != null && payType == 0);
        imgChooseAli.setSelected(payType != null && payType == 1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With no view model both listeners are set to null, which removes any earlier ones.
        // Otherwise each lambda runs the command on the model read in this pass.
        llPayWx.setOnClickListener(viewModel == null ? null : view -> viewModel.clickWx.execute());
        llPayAli.setOnClickListener(viewModel == null ? null : view -> viewModel.clickAli.execute());
    }
  }
}
