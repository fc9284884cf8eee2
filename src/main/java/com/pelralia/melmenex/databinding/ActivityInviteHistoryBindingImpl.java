/*
 * Concrete binding for the default invite history layout. A static table gives each view id a slot
 * in a 25-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the matching field of ActivityInviteHistoryBinding. The layout
 * has no variables or observed fields, so the dirty-flag cycle only tracks whether a rebind is
 * pending. invalidateAll sets a bit and schedules a rebind, executeBindings clears the bit, and
 * hasPendingBindings reports whether it is still set.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public class ActivityInviteHistoryBindingImpl extends ActivityInviteHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view id to array slot; slot 0 is left for the root. For example, the view with id
        // tv_state lands in slot 17 and is later passed as tvState. Ids written as plain R come
        // from the imported com.pelralia.knowledge.R, the others from com.pelralia.melmenex.R, and
        // a slot is only filled if that id matches a view in the inflated tree.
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
        sViewsWithIds.put(com.pelralia.melmenex.R.id.gl_1, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.gl_2, 19);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.gl_3, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cl_user_info_list, 21);
        sViewsWithIds.put(R.id.rv_user_info, 22);
        sViewsWithIds.put(R.id.ic_no_data, 23);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_success_invite_tip, 24);
    }

    public ActivityInviteHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 is one more than the highest slot, 24, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityInviteHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; each cast must match the slot table, e.g. bindings[9] is
        // the clAwait ConstraintLayout and bindings[0] is the root passed as main.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag the layout left on the root view; setRootTag then records this binding on
        // the root so later lookups from the view find it.
        main.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value with a single
                // pending bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by every write to the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there is no data to copy into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
