/*
 * Binds the default variant of layout_oneclick_custom. A table maps each view id to a slot, the
 * constructor casts the filled slots to the base class's view types, and a dirty-flag field tracks
 * pending work. The vm variable can be set through its setter or by id through setVariable.
 * executeBindings only resets the flags and writes nothing to the views.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class LayoutOneclickCustomBindingImpl extends LayoutOneclickCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 9, and slot 0 holds the root, which is why the array size below is
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopAnim, 1);
        sViewsWithIds.put(R.id.cardContainer, 2);
        sViewsWithIds.put(R.id.btnOneClick, 3);
        sViewsWithIds.put(R.id.btnPhone, 4);
        sViewsWithIds.put(R.id.btnWechat, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.cbAgree, 7);
        sViewsWithIds.put(R.id.tvProtocol, 8);
        sViewsWithIds.put(R.id.tvOther, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOneclickCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOneclickCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: btnMore comes first
        // from slot 6 and tvProtocol last from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the flag mapping lists as vm, rather than 0x1; any nonzero
                // value still keeps hasPendingBindings true until executeBindings clears it.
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
        // 8 is the generated id of the "vm" variable
        if (8 == variableId) {
            setVm((com.pelralia.melmenex.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelralia.melmenex.viewmodel.LoginViewModel Vm) {
        // Only stores the reference; it changes no dirty flag and requests no rebind, so this call
        // by itself updates no view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): vm
    flag mapping end*/
}
