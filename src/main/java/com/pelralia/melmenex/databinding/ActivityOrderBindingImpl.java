/*
 * Fills the fields of ActivityOrderBinding from an inflated order layout that has no includes and
 * no data variables. The public constructor collects 16 views into an array through mapBindings,
 * using only sViewsWithIds for ids, and passes them to the base constructor in parameter order.
 * After that the binding only tracks a single dirty bit. A rebind clears that bit and touches no
 * views.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import com.pelralia.melmenex.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the root and the views listed by id.
        sIncludes = null;
        // Slots 1 to 15 come from ids; slot 0 is the root, which gives the array size of 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_topBar, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tv_order, 3);
        sViewsWithIds.put(R.id.v_order, 4);
        sViewsWithIds.put(R.id.tv_coupon, 5);
        sViewsWithIds.put(R.id.v_coupon, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_Invoice, 8);
        sViewsWithIds.put(R.id.fl_container, 9);
        sViewsWithIds.put(R.id.prl_order, 10);
        sViewsWithIds.put(R.id.rv_order, 11);
        sViewsWithIds.put(R.id.ll_coupon, 12);
        sViewsWithIds.put(R.id.tv_warning_coupon, 13);
        sViewsWithIds.put(R.id.prl_coupon, 14);
        sViewsWithIds.put(R.id.rv_coupon, 15);
    }
    /**
     * Root ConstraintLayout, held separately because the base class has no field for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching base parameter; for example, slot 7, found by
     * btn_back, becomes btnBack.
     */
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.drake.brv.PageRefreshLayout) bindings[14]
            , (com.drake.brv.PageRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used on the root.
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets later lookups on that view return this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while mDirtyFlags is nonzero, which means between an invalidation and the next
     * executeBindings.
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
     * Accepts every id and stores nothing, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll reduces it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
