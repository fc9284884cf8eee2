/*
 * Keeps one device row in step with a KindDeviceInfo bean: the count text, its text color and the
 * round layout's background all follow the bean's virtual number and checked state. setM stores
 * the bean, registers it as observable slot 0 and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. A change notice from the registered bean comes in through onFieldChange and onChangeM and
 * sets bit 0x1 again. executeBindings later takes and clears the bits under the object's lock, and
 * it writes all three view properties when either bit is present.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemKindergartenDeviceBindingImpl extends ItemKindergartenDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here, so no view is looked up by its id; the constructor reads each view by index from
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 of the bindings array; shows the virtual number, and its text color flips with the
     * checked state.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemKindergartenDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a three-slot array, indexes 0 to 2, which the private
        // constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKindergartenDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, the slot that setM registers the bean in; the round
        // layout at index 1 goes to the base class.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            );
        this.itemView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so the first pass writes every view even before a bean is set; with no bean
        // the text becomes "0" and the unchecked colors apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value, leaving only
                // the full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, whether from setM, a bean change or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and a value that is not a KindDeviceInfo fails the cast
        // with ClassCastException; other ids return false and change nothing.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.KindDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.KindDeviceInfo M) {
        // Registers the new bean before storing it, so that its change notices reach onFieldChange
        // under local id 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.KindDeviceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.KindDeviceInfo M, int fieldId) {
        // Only a notice with field id 0 marks the row dirty and returns true; notices for other
        // field ids are ignored.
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
            // Copying and zeroing under the lock means a setM or change notice that arrives while
            // the views are written sets fresh bits, and hasPendingBindings still reports them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringString = null;
        com.pelralia.melmenex.bean.KindDeviceInfo m = mM;
        boolean mIsChecked = false;
        int javaLangStringInteger = 0;
        int mboundView2TextColor = 0;
        int viewElementRootIsCheckedColorColorFF3eacf2ColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the number stays 0 and the row is treated as unchecked.
                if (m != null) {
                    // read m.virtualNumber
                    javaLangStringInteger = m.getVirtualNumber();
                    // read m.isChecked
                    mIsChecked = m.isChecked();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(mIsChecked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example: a checked bean with virtual number 12 gives the text "12", white text and a
            // color_ff3eacf2 background on itemView; unchecked, it gives color_394148 text on a
            // white background.
            javaLangStringString = java.lang.String.valueOf(javaLangStringInteger);

            mboundView2TextColor = mIsChecked ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.color_394148);
            viewElementRootIsCheckedColorColorFF3eacf2ColorWhite = mIsChecked ? getColorFromResource(itemView, R.color.color_ff3eacf2) : getColorFromResource(itemView, R.color.white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background goes through the app's ViewBindingUtil helper, while the text color
            // is set straight on the TextView.
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setLayoutBackgroundColor(this.itemView, viewElementRootIsCheckedColorColorFF3eacf2ColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringString);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
