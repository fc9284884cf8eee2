/*
 * Concrete binding for dialog_dog_costume_buy that finds the layout's views once and passes them
 * to the abstract parent. The constructor uses mapBindings to fill an array where each view sits
 * at the slot given in sViewsWithIds. It then casts each slot into the parent's fields, tags the
 * root and schedules one binding pass. The class keeps a single dirty bit under a lock on this:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view, because no variables or expressions are bound.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class DialogDogCostumeBuyBindingImpl extends DialogDogCostumeBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 13, and slot 0 is the root. That gives the 14 slots
        // passed to mapBindings, for example btn_confirm lands in bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dog_costume_name, 1);
        sViewsWithIds.put(R.id.fl_dog_costume_tag, 2);
        sViewsWithIds.put(R.id.tv_dog_costume_tag, 3);
        sViewsWithIds.put(R.id.fl_dog_costume_price, 4);
        sViewsWithIds.put(R.id.tv_dog_costume_price_text, 5);
        sViewsWithIds.put(R.id.tv_dog_costume_price, 6);
        sViewsWithIds.put(R.id.fl_user_balance, 7);
        sViewsWithIds.put(R.id.tv_user_balance_text, 8);
        sViewsWithIds.put(R.id.tv_user_balance, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
        sViewsWithIds.put(R.id.fl_dog_costume, 12);
        sViewsWithIds.put(R.id.iv_dog_costume, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDogCostumeBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must cover every slot used below. Slot 13, the costume image, is the highest
        // index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogDogCostumeBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The order of the casts must follow the parent constructor's
        // parameters: bindings[10] becomes btnCancel, and bindings[4] becomes flDogCostumePrice,
        // typed as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag attaches this binding to the root view
        // so the view can later be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so the first pass runs executeBindings
        // once and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, because the layout has no variables that need
                // bits of their own.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and value without storing them, and always reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change from outside ever triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that hasPendingBindings uses, so after one pass it reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
