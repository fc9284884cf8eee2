/*
 * Binds a MedalBean to the medal item row by showing its badge description and a progress line
 * built from its task fields. Setting m or calling invalidateAll raises bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then pushes
 * text into tvMedalDesc and tvMedalProgress. Views come from mapBindings in a six-slot array. Slot
 * 0 is the root, slots 1 and 2 are the two bound text views, and slots 3 to 5 are found by ID.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemMedalTypeItemBindingSw600dpImpl extends ItemMedalTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to binding-array slots for views that have an ID but no binding
        // expression; the constructor reads the same slot numbers back out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMedal, 3);
        sViewsWithIds.put(R.id.llProgress, 4);
        sViewsWithIds.put(R.id.pbProgress, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMedalTypeItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: root in 0, the two bound text views in 1 and 2,
        // and the ID-mapped views in 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMedalTypeItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the medal bean is not observed, so changes made inside an
        // already bound bean only show after setM is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that data binding used to locate these views while mapping.
        this.mboundView0.setTag(null);
        this.tvMedalDesc.setTag(null);
        this.tvMedalProgress.setTag(null);
        setRootTag(root);
        // Forces a first full bind so both text views are filled even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means everything is stale, and the 0x3 mask in
                // executeBindings covers it together with a pending 0x1.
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
        // 5 is the variable id for m, the same id passed to notifyPropertyChanged in setM; any
        // other id returns false so the caller knows the variable was not taken.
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
        // The field is written before the dirty bit is raised, so a rebind that sees bit 0x1 reads
        // the new bean.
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
            // Snapshot and reset happen under the lock, so a setM arriving during this pass raises
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMedalTaskUnit = null;
        java.lang.String mMedalTaskTotalProgressMMedalTaskProgress = null;
        int mMedalTaskProgress = 0;
        int mMedalTaskTotalProgress = 0;
        com.pelralia.melmenex.bean.MedalBean mMedal = mM;
        java.lang.String mMedalBadgeDescribe = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean the two counts stay 0 and the unit and description stay null.
                if (mMedal != null) {
                    // read m.taskProgress
                    mMedalTaskProgress = mMedal.getTaskProgress();
                    // read m.taskTotalProgress
                    mMedalTaskTotalProgress = mMedal.getTaskTotalProgress();
                    // read m.taskUnit
                    mMedalTaskUnit = mMedal.getTaskUnit();
                    // read m.badgeDescribe
                    mMedalBadgeDescribe = mMedal.getBadgeDescribe();
                }


                // read (m.taskProgress + ('/') + m.taskTotalProgress) + m.taskUnit
                mMedalTaskTotalProgressMMedalTaskProgress = (mMedalTaskProgress + ("/") + mMedalTaskTotalProgress) + (mMedalTaskUnit);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedalDesc, mMedalBadgeDescribe);
            // Example: taskProgress 3, taskTotalProgress 10 and taskUnit "km" give "3/10km"; with
            // no bean the same concatenation yields "0/0null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedalProgress, mMedalTaskTotalProgressMMedalTaskProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
