/*
 * Writes a MedalBean's badge description and a progress line of the form progress "/" total then
 * unit into two text views. setM stores the bean and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings clears both under the object's lock before reading the bean. The bean
 * is not observed, because there are zero local fields and onFieldChange has no cases, so only
 * setM or invalidateAll trigger new text. ivMedal, llProgress and progressBar are resolved by id
 * and exposed, but nothing here writes to them.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemMedalTypeItemBindingImpl extends ItemMedalTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by view id; slots 0 to 2, the root and the two text views, are
        // not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMedal, 3);
        sViewsWithIds.put(R.id.llProgress, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMedalTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, to cover every index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMedalTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the base class's parameter order: image 3, container 4, bar 5,
        // description 1, progress text 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMedalDesc.setTag(null);
        this.tvMedalProgress.setTag(null);
        setRootTag(root);
        // Forces one pass after construction, so both texts are set even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones starting value and keeps only the full-refresh bit.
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
        // Only variable id 5 is bound; a value that is not a MedalBean throws on the cast, and
        // other ids return false.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.MedalBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.MedalBean M) {
        // No observer is registered on the bean, so editing its fields later needs another setM or
        // invalidateAll to show.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a setM that runs during this pass from being lost; its
            // bit stays set for the next pass.
            mDirtyFlags = 0;
        }
        com.pelralia.melmenex.bean.MedalBean m = mM;
        java.lang.String tvMedalProgressMMPVStringM = null;
        java.lang.String javaLangStringMMPVString = null;
        java.lang.String tvMedalDescAndroidStringMMedalBadgeDescribe = null;
        int mTaskTotalProgress = 0;
        int mTaskProgress = 0;
        java.lang.String mTaskUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, both counts stay 0, the unit stays null and the description
                // text is null.
                if (m != null) {
                    // read m.taskTotalProgress
                    mTaskTotalProgress = m.getTaskTotalProgress();
                    // read m.taskProgress
                    mTaskProgress = m.getTaskProgress();
                    // read m.taskUnit
                    mTaskUnit = m.getTaskUnit();
                    // read m.badgeDescribe
                    tvMedalDescAndroidStringMMedalBadgeDescribe = m.getBadgeDescribe();
                }

                // read ("") + (m.taskProgress)
                javaLangStringMMPVString = ("") + (mTaskProgress);

                // read ("") + (m.taskProgress) + ("/")
                tvMedalProgressMMPVStringM = (javaLangStringMMPVString) + ("/");

                // read ("") + (m.taskProgress) + ("/") + (m.taskTotalProgress)
                tvMedalProgressMMPVStringM = (tvMedalProgressMMPVStringM) + (mTaskTotalProgress);

                // read ("") + (m.taskProgress) + ("/") + (m.taskTotalProgress) + (m.taskUnit)
                tvMedalProgressMMPVStringM = (tvMedalProgressMMPVStringM) + (mTaskUnit);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written in the same pass whenever bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedalDesc, tvMedalDescAndroidStringMMedalBadgeDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedalProgress, tvMedalProgressMMPVStringM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
