/*
 * Holds the views of the AI chat screen's layout and keeps the dirty-flag state that data binding
 * checks before it refreshes them. The public constructor has mapBindings walk the inflated root
 * and fill an array of views, using the static id-to-slot table. The private constructor passes
 * those views to the parent and tags the root. It then calls invalidateAll, which marks the
 * binding dirty and asks for a rebind. executeBindings later clears the flag, and no view is
 * changed because no variable is read from the view model.
 */
package com.ai.dog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.dog.BR;
import com.ai.dog.R;

public class ActivityAiChatBindingImpl extends ActivityAiChatBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root view, so the ids use slots 1 to 33.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id cl_head lands in bindings[1], which the private
        // constructor casts to ConstraintLayout.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 34 passed to mapBindings is the array size: one root slot plus the 33 id slots in
     * sViewsWithIds. A larger slot value would fall outside the array.
     */
    public ActivityAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example,
     * bindings[2] (id back) is passed first as a plain View, and bindings[19] comes next.
     * Reordering these arguments would hand views to the wrong fields or fail the casts. The 0
     * passed to the parent is the count of observed local fields.
     */
    private ActivityAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            );
        // The root has no id in sViewsWithIds, so it is read from slot 0. Its tag is cleared once
        // the view has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to a nonzero value, so hasPendingBindings reports true until executeBindings
     * clears it. It then schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. This covers the all-ones value the field starts with and
     * the value invalidateAll writes.
     */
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
     * Accepts only the aiChatViewModel id from BR and returns false for any other id. The cast
     * throws if a different type is passed under that id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aiChatViewModel == variableId) {
            setAiChatViewModel((com.ai.dog.viewmodel.AiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It changes no dirty bit and requests no rebind, and
     * executeBindings does not read it.
     */
    public void setAiChatViewModel(@Nullable com.ai.dog.viewmodel.AiChatViewModel AiChatViewModel) {
        this.mAiChatViewModel = AiChatViewModel;
    }

    /**
     * With zero observed local fields there are no changes to react to, so no rebind is ever
     * requested from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all this pass does. The lock matches the one in invalidateAll, so a
     * concurrent invalidation is not half-seen.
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
