/*
 * Concrete binding for item_invate_wait. It locates the layout's views once, through an id-to-slot
 * table, and hands them to the abstract parent. After that, its only job is tracking whether a
 * rebind is pending. mDirtyFlags, read and written under synchronized(this), is the only mutable
 * state: invalidateAll sets it and requestRebind schedules executeBindings, which clears it. No
 * view is written, because the layout binds no variables and observes no fields.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemInvateWaitBindingImpl extends ItemInvateWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here and fills slots only from
        // sViewsWithIds and the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the array mapBindings returns. Slot 0 is kept for the root
        // LinearLayout, so the table starts at 1.
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.ic_exchange_cash, 3);
        sViewsWithIds.put(R.id.ic_no_data, 4);
        sViewsWithIds.put(R.id.icon_back, 5);
        sViewsWithIds.put(R.id.iv_banner, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.rvAwait, 8);
        sViewsWithIds.put(R.id.rv_user_info, 9);
        sViewsWithIds.put(R.id.text_back, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_income, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInvateWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: twelve mapped ids plus the root in slot 0, so adding an id to
        // the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemInvateWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast reads the slot the table assigned, so
        // icExchangeCash comes from bindings[3] because R.id.ic_exchange_cash maps to 3. A layout
        // view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag links this binding to root, so the root
        // view can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings reports true from construction until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Assigning rather than OR-ing also replaces the all-ones
                // value the field holds from its initializer.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings instead of
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the all-ones starting value and 0x1 read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and the value is dropped, since the binding has no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no binding expressions, so no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
