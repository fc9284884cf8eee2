/*
 * Concrete binding for item_buy_feedback that finds its views once and binds no expressions
 * afterwards. The constructor maps the tree into a seven-slot array using sViewsWithIds and passes
 * the slots to the parent; unlike the other concrete binding here, slot 0 (the root) becomes the
 * public viewContain field rather than a private one. mDirtyFlags, always read and written under
 * synchronized(this), is the only changing state: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public class ItemBuyFeedbackBindingImpl extends ItemBuyFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the six ids take slots 1 to 6, which gives the size 7
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCheck, 1);
        sViewsWithIds.put(R.id.ivCheck, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.layoutOther, 4);
        sViewsWithIds.put(R.id.tvOther, 5);
        sViewsWithIds.put(R.id.etOther, 6);
    }

    public ItemBuyFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBuyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping traced: bindings[6] is etOther, [2] ivCheck, [1] layoutCheck, [4]
        // layoutOther, [3] tvContent, [5] tvOther, [0] viewContain; a change to sViewsWithIds must
        // be mirrored here.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (QMUIRoundLinearLayout) bindings[1]
            , (QMUIRoundLinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (QMUIRoundFrameLayout) bindings[0]
            );
        // viewContain is the root, so its own tag is cleared here after mapping, before setRootTag
        // stores this binding on the root.
        this.viewContain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with bit 0, so the binding reports pending work
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing, as the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all that happens; there are no expressions to apply to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything starts out dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
