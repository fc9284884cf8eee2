/*
 * Second concrete binding for include_class_apply_widget, with the same logic as
 * IncludeClassApplyWidgetBindingImpl. It maps one Integer, dmState, onto the visibility of
 * llNormal, llDisable, tvAgree and tvRefuse through ViewBindingUtil.setViewVisibility. Setting the
 * value marks bit 0x1 and invalidating marks 0x2, and executeBindings recomputes all four views
 * when either bit is set. State 0 or 1 shows llNormal, 2 shows tvAgree, 3 shows tvRefuse and 4
 * shows llDisable, and every other view gets false.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class IncludeClassApplyWidgetBindingSw600dpImpl extends IncludeClassApplyWidgetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included. Only the three buttons are found by id, in slots 5 to 7, and the
        // other five views use slots 0 to 4 by tag, for 8 slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRefuse, 5);
        sViewsWithIds.put(R.id.btnAccept, 6);
        sViewsWithIds.put(R.id.btnDisable, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeClassApplyWidgetBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeClassApplyWidgetBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tag-found views have their tags cleared once mapping is done.
        this.llDisable.setTag(null);
        this.llNormal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvRefuse.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views match dmState even before it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is kept; any pending 0x1 is dropped, since 0x2
                // already covers it.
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
        // 3 is the variable id of dmState
        if (3 == variableId) {
            // A value that is not an Integer makes this cast throw ClassCastException.
            setDmState((Integer) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDmState(@Nullable Integer DmState) {
        this.mDmState = DmState;
        synchronized(this) {
            // Keeps any other pending bit, such as 0x2, by OR-ing in 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before asking for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a concurrent setDmState is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dmState = mDmState;
        int androidxDatabindingViewDataBindingSafeUnboxDmState = 0;
        boolean llDisableVisibility = false;
        boolean llDmStateInt0 = false;
        boolean llDmStateInt1 = false;
        boolean llDmStateInt3 = false;
        boolean llNormalVisibility = false;
        boolean llDmStateInt2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // Null becomes 0 here, so a missing state behaves like state 0.
                    androidxDatabindingViewDataBindingSafeUnboxDmState = androidx.databinding.ViewDataBinding.safeUnbox(dmState);
                llDmStateInt0 = (androidxDatabindingViewDataBindingSafeUnboxDmState) == (0);
                llDmStateInt3 = (androidxDatabindingViewDataBindingSafeUnboxDmState) == (3);
                llDmStateInt2 = (androidxDatabindingViewDataBindingSafeUnboxDmState) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x4 marks that the state == 1 check is still needed
                if(llDmStateInt0) {
                        // Sets a pass-local bit: 0x8 when the state is 0, or 0x4 when the state ==
                        // 1 test must still run.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    llDisableVisibility = (androidxDatabindingViewDataBindingSafeUnboxDmState) == (4);
        }

        if ((dirtyFlags & 0x4L) != 0) {
                    // For dmState 0, 0x4 is never set and this stays false, but llNormal is still
                    // shown through the 0 test below.
                    llDmStateInt1 = (androidxDatabindingViewDataBindingSafeUnboxDmState) == (1);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // For dmState 3, both tests are false, so llNormal gets false while tvRefuse gets
                // true.
                llNormalVisibility = llDmStateInt0 ? true : llDmStateInt1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four calls run on each pass, so every view is set from the current state.
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setViewVisibility(this.llDisable, llDisableVisibility);
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setViewVisibility(this.llNormal, llNormalVisibility);
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setViewVisibility(this.tvAgree, llDmStateInt2);
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setViewVisibility(this.tvRefuse, llDmStateInt3);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
