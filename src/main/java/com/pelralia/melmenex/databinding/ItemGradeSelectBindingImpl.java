/*
 * Binds one GradeItemModel to the item_grade_select row. The model's name goes into a text view,
 * and its checked state picks the text colour: white when checked, color_1d3152 otherwise. Changes
 * arrive in two ways, through setM or through the model's own notifications registered in slot 0.
 * Both set a bit in mDirtyFlags and request a rebind. Later executeBindings takes and clears the
 * flags under the lock, and it writes the views only when the model bit or the invalidate-all bit
 * is set.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemGradeSelectBindingImpl extends ItemGradeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelralia.melmenex.view.AliFangYuanTiVFTextView mboundView1;

    public ItemGradeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3: slot 0 holds the root ConstraintLayout, slot 1 the
        // bound text view and slot 2 itemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGradeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setM uses for the model.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Runs after every view field is set. It replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests against the mask 0x3, so
                // this bit alone refreshes both the text and the colour.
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
        // Only variable id 5 is taken. Any other id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException.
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
        // Moves the slot 0 listener from the old model to M, so that later property changes on M
        // reach onFieldChange. A null M only drops the old listener.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 5 as changed to this binding's listeners, then queues a rebind instead
        // of writing the views at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.GradeItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.GradeItemModel M, int fieldId) {
        // Only field id 0 marks the model dirty. Any other field id returns false and causes no
        // rebind.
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
            // Reading and clearing under one lock keeps any flag set meanwhile by setM or
            // onChangeM for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mName = null;
        com.pelralia.melmenex.bean.GradeItemModel m = mM;
        boolean mIsChecked = false;
        int mboundView1MboundView1AndroidColorColor1d3152MboundView1AndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, mName stays null and mIsChecked stays false, so the text is
                // cleared and color_1d3152 is used.
                if (m != null) {
                    // read m.name
                    mName = m.getName();
                    // read m.isChecked()
                    mIsChecked = m.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mIsChecked) {
                        // 0x8 and 0x4 record which colour branch was taken, and they are set on
                        // the local copy only.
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

            // Example: dirty flags 0x1 and a checked model named "Level 2" give the text "Level 2"
            // in white. If the model is unchecked, the same text is shown in color_1d3152.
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
