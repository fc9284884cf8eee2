/*
 * Concrete binding for the sw600dp variant of the invite history layout. It follows the same steps
 * as the default implementation: a static id-to-slot table, a 22-element array filled by
 * mapBindings, and casts into the superclass fields. The three guidelines gl1 to gl3 have no slots
 * in this table and are passed as null. The dirty-flag cycle is the same single-bit pending
 * marker, with no variables or observed fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public class ActivityInviteHistoryBindingSw600dpImpl extends ActivityInviteHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 17 match the default implementation; from cl_user_info_list on, the numbers
        // shift down by three, e.g. rv_user_info is slot 19 here but 22 there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline, 2);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cl_income_info, 3);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_icon, 4);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_accumulated_income, 5);
        sViewsWithIds.put(R.id.tv_income, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_income_unit, 7);
        sViewsWithIds.put(R.id.ic_exchange_cash, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clAwait, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView24, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.textView20, 11);
        sViewsWithIds.put(R.id.rv_await, 12);
        sViewsWithIds.put(R.id.iv_banner, 13);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cl_user_info, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_wechat_avatar, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_phone_tail, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_state, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cl_user_info_list, 18);
        sViewsWithIds.put(R.id.rv_user_info, 19);
        sViewsWithIds.put(R.id.ic_no_data, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_success_invite_tip, 21);
    }

    public ActivityInviteHistoryBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityInviteHistoryBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth to seventh arguments are the gl1, gl2 and gl3 positions and receive null,
        // since this layout maps no views to them.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , null
                , null
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
        );
        // Clears the layout's root tag before setRootTag stores this binding there.
        main.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the all-ones start value with one pending bit.
            mDirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that guards every write to the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are always ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
