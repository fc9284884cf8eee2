/*
 * Does the same work as ItemGradeSelectBindingImpl, line for line, for the item_grade_select
 * layout. It writes a GradeItemModel's name to one text view and colours it white when the model
 * is checked, color_1d3152 when not. setM and the model's change notifications only set bits in
 * mDirtyFlags and queue a rebind. executeBindings later copies and clears those bits, and touches
 * the views only if bit 0x1 or 0x2 was set.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Its members and their order are the same as the other grade item class, so a change to one
 * should usually be made in both.
 */
public class ItemGradeSelectBindingSw600dpImpl extends ItemGradeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only itemView is listed by id, so mapBindings saves it in slot 2. The other two slots
        // come from views bound by expressions.
        sViewsWithIds.put(R.id.itemView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelralia.melmenex.view.AliFangYuanTiVFTextView mboundView1;

    public ItemGradeSelectBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 must match the highest slot used in this class, slot 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGradeSelectBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observable slot, which updateRegistration(0, ...) in setM fills.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[1];
        // Clears the binding tag on the text view after mapping has found it.
        this.mboundView1.setTag(null);
        // Links the root view to this binding for later lookups through bind.
        setRootTag(root);
        // Must come last: executeBindings reads mboundView1, so the view fields have to be set
        // first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, so a pending model bit is dropped. A full bind
                // covers the model anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value before invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setM. It is the only id this binding takes.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.GradeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.GradeItemModel M) {
        // Re-registers slot 0 on the new model so its notifications call onFieldChange. A null
        // model leaves nothing registered.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Sets the model bit under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is watched. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.GradeItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.GradeItemModel M, int fieldId) {
        // Field id 0 alone is treated as a change; any other field id is ignored.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing here lets a change that arrives while the views are being written set a new
            // bit and start another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mName = null;
        com.pelralia.melmenex.bean.GradeItemModel m = mM;
        boolean mIsChecked = false;
        int mboundView1MboundView1AndroidColorColor1d3152MboundView1AndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model is skipped, so the defaults apply: null text and the unchecked colour.
            if (m != null) {
                // read m.name
                mName = m.getName();
                // read m.isChecked()
                mIsChecked = m.isChecked();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Marks the chosen colour branch in the local copy of the flags.
                if(mIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.isChecked() ? @color/white : @color/color_1d3152
                mboundView1MboundView1AndroidColorColor1d3152MboundView1AndroidColorWhite = ((mIsChecked) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.color_1d3152)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with dirty flags 0x2 after invalidateAll and a null model, the text is
            // cleared and set in color_1d3152.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mName);
            this.mboundView1.setTextColor(mboundView1MboundView1AndroidColorColor1d3152MboundView1AndroidColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.isChecked() ? @color/white : @color/color_1d3152 (false)
        flag 3 (0x8L): m.isChecked() ? @color/white : @color/color_1d3152 (true)
    flag mapping end*/
}
