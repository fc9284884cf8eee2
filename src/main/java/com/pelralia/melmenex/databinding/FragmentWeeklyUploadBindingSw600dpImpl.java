/*
 * Builds the fragment_weekly_upload binding for the layout variant this class serves, in the same
 * way as FragmentWeeklyUploadBindingImpl. An id-to-slot table feeds mapBindings, which fills a
 * 15-entry array with the root at slot 0, and the private constructor casts the entries into the
 * parent's fields. The slot table and cast order are written out separately in this class, so a
 * view added or renumbered in this variant must be changed here on its own. With no variables or
 * observed fields, rebinding only toggles the dirty flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentWeeklyUploadBindingSw600dpImpl extends FragmentWeeklyUploadBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.shareStepView maps to slot 14, the highest. That is why mapBindings is
        // given 15 slots and bindings[14] is cast to StepProgressView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseContainer, 1);
        sViewsWithIds.put(R.id.ivStepTitle, 2);
        sViewsWithIds.put(R.id.ivExampleImage, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
        sViewsWithIds.put(R.id.uploadContainer, 5);
        sViewsWithIds.put(R.id.ivUploadImg, 6);
        sViewsWithIds.put(R.id.llUploadButton, 7);
        sViewsWithIds.put(R.id.ivUploadIcon, 8);
        sViewsWithIds.put(R.id.llUploading, 9);
        sViewsWithIds.put(R.id.llUploadSuccess, 10);
        sViewsWithIds.put(R.id.llUploadFailed, 11);
        sViewsWithIds.put(R.id.llReviewPassed, 12);
        sViewsWithIds.put(R.id.llReviewFailed, 13);
        sViewsWithIds.put(R.id.shareStepView, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeeklyUploadBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyUploadBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. ivArrow
        // comes from slot 4, while the next argument, ivExampleImage, comes from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.pelralia.melmenex.utils.stepview.StepProgressView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root ConstraintLayout. Its tag is cleared here and setRootTag replaces it
        // with a reference to this binding, so a later lookup of the binding from the root view
        // finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so hasPendingBindings stays true until
        // that rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as handled, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false: zero local fields were registered in the constructor, so no field change
        // has work to do here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because nothing in the layout is driven by expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
