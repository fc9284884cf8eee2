/*
 * Fills the view fields of ActivityNewLoginIndexBinding from a 9-slot array built by mapBindings.
 * It keeps the root ConstraintLayout privately and stores the LoginViewModel passed through setVm
 * or setVariable. executeBindings reads neither the model nor any view, so a bind pass only clears
 * mDirtyFlags.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewLoginIndexBindingImpl extends ActivityNewLoginIndexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 hold the id-bearing views; slot 0 is the root kept in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopAnim, 1);
        sViewsWithIds.put(R.id.cardContainer, 2);
        sViewsWithIds.put(R.id.btnOneClick, 3);
        sViewsWithIds.put(R.id.btnPhone, 4);
        sViewsWithIds.put(R.id.btnWechat, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.cbAgree, 7);
        sViewsWithIds.put(R.id.tvProtocol, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewLoginIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 9 covers the root at 0 and tvProtocol, the highest id slot, at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewLoginIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, with btnMore from slot 6 first and
        // tvProtocol from slot 8 last. A cast fails if a view's class differs from the one named.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Holds the root from slot 0. Its tag is cleared, then setRootTag records this binding on
        // root for later lookup from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 as the invalidate-all flag; no method here sets bit 0x1.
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
        // 8 is the variable id of "vm"
        if (8 == variableId) {
            setVm((com.pelralia.melmenex.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any other id yields false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and does not call requestRebind, and
     * executeBindings does not read mVm, so no view is updated from it here.
     */
    @Override
    public void setVm(@Nullable com.pelralia.melmenex.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags without touching views, after which hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
