/*
 * Keeps the view in step with its sources through a dirty bit per source and a listener on the day
 * object. setM, or a BR._all change on the day, sets bit 0x1L, and invalidateAll sets 0x2L.
 * executeBindings reads both values whenever either bit is set.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.view.RemindDay;

/**
 * Binding of item_remind_day: the weekday's text (m.text) and its chosen state (m.isChecked, shown
 * as the cell's selected state); the day is observed, so a tap that checks it redraws the cell.
 */
public class ItemRemindDayBindingImpl extends ItemRemindDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, only the root in slot 0 and tvDay in slot 1 are kept from the view tree.
        sViewsWithIds = null;
    }

    public ItemRemindDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRemindDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setM fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutMain.setTag(null);
        this.tvDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((RemindDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable RemindDay M) {
        // Moves the listener from the previous day to M, or drops it when M is null, so changes on
        // a replaced day stop reaching this binding.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((RemindDay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(RemindDay M, int fieldId) {
        // Only a fieldId equal to BR._all marks the cell dirty; any other id returns false and
        // leaves the views as they were.
        if (fieldId == BR._all) {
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
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemindDay m = mM;
        String mText = null;
        boolean mIsChecked = false;
        // Mask 0x3L covers both bits. For example, after invalidateAll the flags are 0x2L, and
        // 0x2L & 0x3L is nonzero, so the values are read even though m did not change.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null day leaves mText null and mIsChecked false, so the cell shows no text and
                // is not selected.
                if (m != null) {
                    mText = m.getText();
                    mIsChecked = m.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.layoutMain.setSelected(mIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, mText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
