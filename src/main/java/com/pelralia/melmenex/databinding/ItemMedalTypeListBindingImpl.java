/*
 * Fills the medal type list layout from a MedalType, and the only bound value is the type title
 * written into tvType. setM and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits under the lock before updating the view. tvMore and rvMedal
 * are only located by ID and are left for other code to set up.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemMedalTypeListBindingImpl extends ItemMedalTypeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMore, 2);
        // Slots 2 and 3 hold views found by ID; slot 1 is tvType, which has a binding expression,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.rvMedal, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMedalTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMedalTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the MedalType is not observed, so a changed title shows only after
        // setM is called again.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Ensures the title is written on the first bind even when m is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh and overwrites any pending 0x1, since a full
                // refresh covers it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves m unchanged.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.MedalType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.MedalType M) {
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 records that m changed; either this bit or 0x2 passes the 0x3 check in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so a concurrent setM re-dirties the binding rather than being
            // cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String mMedalTypeTypeTitle = null;
        com.pelralia.melmenex.bean.MedalType mMedalType = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null MedalType leaves the title null, and that null is still passed to tvType
                // rather than the update being skipped.
                if (mMedalType != null) {
                    // read m.typeTitle
                    mMedalTypeTypeTitle = mMedalType.getTypeTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, mMedalTypeTypeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
