/*
 * Connects fragment_weekly_upload to its binding by sorting the inflated views into numbered slots
 * and handing them to the parent constructor. The static table gives each view id a slot, and
 * mapBindings fills a 15-entry array with the root at slot 0. The private constructor then casts
 * each entry into its field. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings has nothing to write into
 * the views.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentWeeklyUploadBindingImpl extends FragmentWeeklyUploadBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the bindings[] indices in the constructor. For
        // example, R.id.llUploading is put at 9, and bindings[9] is the argument the parent stores
        // in llUploading.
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

    /**
     * mapBindings writes each view whose id appears in sViewsWithIds into its slot and puts the
     * root in slot 0. The size 15 is one more than the highest slot, 14.
     */
    public FragmentWeeklyUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the root's tag. setRootTag then stores this binding on the root, so a later
        // DataBindingUtil.getBinding on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class after construction happens under the
        // instance lock.
        synchronized(this) {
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
        // Returns true for any variableId and discards the value, so setting a variable here never
        // changes the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count is 0, so no field is registered and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. With no bound expressions, the views keep whatever
        // state other code gives them, and hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
