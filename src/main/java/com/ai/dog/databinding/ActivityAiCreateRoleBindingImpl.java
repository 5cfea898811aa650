/*
 * Implements the role-creation binding. A static table maps twelve view ids to array slots, and
 * mapBindings fills that array from the inflated root. The private constructor hands the views to
 * the parent in the parent's parameter order and tags the root. invalidateAll then sets a dirty
 * flag and requests a rebind. The next executeBindings pass clears the flag without touching any
 * view, and the view-model setter only stores the reference.
 */
package com.ai.dog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.dog.BR;
import com.ai.dog.R;

public class ActivityAiCreateRoleBindingImpl extends ActivityAiCreateRoleBinding  {

    /**
     * No included layouts exist in this layout, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 12 come from this table; slot 0 is the root. For example, edittext_name is at
     * slot 6, and the constructor passes it as the parent's second view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_head, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.img_delete, 4);
        sViewsWithIds.put(R.id.ll_role_name, 5);
        sViewsWithIds.put(R.id.edittext_name, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.ll_role_require, 8);
        sViewsWithIds.put(R.id.edittext_require, 9);
        sViewsWithIds.put(R.id.tv_require, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sizes the array at 13, one root slot plus the twelve mapped ids.
     */
    public ActivityAiCreateRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the parent constructor. For example, bindings[12] (frameLayout) is
     * the fourth argument because frameLayout is the fourth view parameter there.
     */
    private ActivityAiCreateRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The root is taken from slot 0 and its tag is cleared. setRootTag then stores this
        // binding on the root for later bind lookups.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero flag value makes hasPendingBindings true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Returns true only for BR.aiRoleCreateViewModel. Callers use the false result to tell that
     * another variable id does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aiRoleCreateViewModel == variableId) {
            setAiRoleCreateViewModel((com.ai.dog.viewmodel.AiRoleCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the inherited field only. No dirty bit is set, so this call alone schedules no
     * rebind.
     */
    public void setAiRoleCreateViewModel(@Nullable com.ai.dog.viewmodel.AiRoleCreateViewModel AiRoleCreateViewModel) {
        this.mAiRoleCreateViewModel = AiRoleCreateViewModel;
    }

    /**
     * No observable fields are registered (local field count 0), so nothing here triggers a
     * refresh.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the same lock used by invalidateAll and hasPendingBindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no data binding variables
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
