/*
 * Connects the views of the inflated class-apply layout to the typed fields declared by
 * ActivityClassApplyBinding. A static table gives each of 22 view ids a slot from 1 to 22 in a
 * 23-slot array, and slot 0 holds the root LinearLayout. The public constructor fills that array
 * from the view tree, and the private constructor casts each slot into the superclass constructor.
 * One dirty-flag long, guarded by synchronized blocks, records whether a rebind is pending. No
 * variables or observable fields are handled, so executeBindings only clears that flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityClassApplyBindingImpl extends ActivityClassApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. For example,
        // R.id.view_flipper goes to slot 5, which the private constructor casts to ViewFlipper. A
        // new entry needs an unused slot that is below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tv_message_list, 2);
        sViewsWithIds.put(R.id.tv_mate_apply, 3);
        sViewsWithIds.put(R.id.tv_my_apply, 4);
        sViewsWithIds.put(R.id.view_flipper, 5);
        sViewsWithIds.put(R.id.page_message, 6);
        sViewsWithIds.put(R.id.state_message, 7);
        sViewsWithIds.put(R.id.rv_apply, 8);
        sViewsWithIds.put(R.id.rv_my_apply, 9);
        sViewsWithIds.put(R.id.state_apply, 10);
        sViewsWithIds.put(R.id.state_my_apply, 11);
        sViewsWithIds.put(R.id.rv_message, 12);
        sViewsWithIds.put(R.id.cl_message_emoticon, 13);
        sViewsWithIds.put(R.id.cl_message_text, 14);
        sViewsWithIds.put(R.id.iv_avatar1, 15);
        sViewsWithIds.put(R.id.iv_avatar2, 16);
        sViewsWithIds.put(R.id.iv_message_emoticon, 17);
        sViewsWithIds.put(R.id.tv_message_text, 18);
        sViewsWithIds.put(R.id.tv_nickname1, 19);
        sViewsWithIds.put(R.id.tv_nickname2, 20);
        sViewsWithIds.put(R.id.tv_timestamp1, 21);
        sViewsWithIds.put(R.id.tv_timestamp2, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 must be greater than the highest slot (22). mapBindings walks the tree under
        // root and returns an array indexed by those slots, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityClassApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not slot order, decides which superclass field receives each view; slot
        // 1 (ivBack) is passed fifth and slot 13 first. The leading 0 is the number of observed
        // local fields. A cast that does not match the real view class throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.drake.brv.PageRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[10]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (com.drake.statelayout.StateLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ViewFlipper) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on the root so
        // later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1L is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until the next executeBindings runs. It is also true
            // before the first invalidateAll, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound through expressions, so a rebind only resets the
            // flags to show that no work remains.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
