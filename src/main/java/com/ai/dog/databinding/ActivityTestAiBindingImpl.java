/*
 * Connects the test screen's view model to its prompt field through three dirty bits. Setting the
 * model, directly or via setVariable with BR.testAiViewModel, sets bit 0x2 and schedules
 * executeBindings. executeBindings reads the model's contentData, registers that LiveData as local
 * field 0 and writes its current value into tvContent. Later LiveData emissions reach
 * onFieldChange, set bit 0x1 and follow the same path. invalidateAll uses bit 0x4, and every flag
 * access is synchronized on the binding.
 */
package com.ai.dog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ai.dog.BR;
import com.ai.dog.R;
import com.ai.dog.activity.TestAiViewModel;

/**
 * Binds activity_test_ai: the prompt field shows testAiViewModel.contentData, observed as LiveData
 * (local field 0), so a prompt set in the view model appears in tvContent.
 */
public class ActivityTestAiBindingImpl extends ActivityTestAiBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.tv_commit, 2);
    sViewsWithIds.put(R.id.tv_result, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTestAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then tv_content, tv_commit and tv_result at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTestAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes one local field, for contentData. The parent's parameter order tvCommit, tvContent,
    // tvResult takes slots 2, 1 and 3.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks everything stale and lies inside the 0x7 mask that executeBindings tests.
      mDirtyFlags = 0x4L;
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
    if (BR.testAiViewModel == variableId) {
      // Throws ClassCastException if the id matches but the value is not a TestAiViewModel.
      setTestAiViewModel((TestAiViewModel) variable);
      return true;
    }
    // false tells the caller that this layout has no variable with that id.
    return false;
  }

  @Override
  public void setTestAiViewModel(@Nullable TestAiViewModel testAiViewModel) {
    this.mTestAiViewModel = testAiViewModel;
    synchronized(this) {
      // OR keeps any pending 0x1 or 0x4 bit, so one executeBindings covers all changes made so
      // far.
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding learn of the new model; the view update itself is scheduled, not
    // run here.
    notifyPropertyChanged(BR.testAiViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        // Returning true tells the base class that the LiveData change needs a rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so a change that arrives during the
      // view writes sets fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TestAiViewModel viewModel = mTestAiViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model yields a null LiveData, which drops any earlier registration and empties the
      // field. Example: after setTestAiViewModel(vm) the flags are 0x2, and 0x2 & 0x7 is nonzero,
      // so vm's contentData is registered and its value is shown.
      MutableLiveData<String> contentData = viewModel != null ? viewModel.getContentData() : null;
      // Registering on every pass moves the observation to the new LiveData when the model is
      // replaced. The LiveData is observed only while a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, contentData);
      // TextViewBindingAdapter.setText skips the write when the contents are unchanged, so an
      // emission equal to the shown text leaves the field as is.
      TextViewBindingAdapter.setText(this.tvContent, contentData != null ? contentData.getValue() : null);
    }
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
