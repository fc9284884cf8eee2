/*
 * Writes a MedalBean's badge description into the medal row's name text. setM stores the bean and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears those bits
 * under the object's lock and sets the text when either is present. The bean is never registered
 * as an observable: the local field count is 0 and onFieldChange handles no id. Changes made
 * inside the same bean object are therefore not picked up through this class's change path.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemMedalListBindingImpl extends ItemMedalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the view ids of ivSelectBg, ivMedal, ivWear and ivSelect to slots 2 to 5; slots 0
        // and 1, the root layout and tvMedalName, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSelectBg, 2);
        sViewsWithIds.put(R.id.ivMedal, 3);
        sViewsWithIds.put(R.id.ivWear, 4);
        sViewsWithIds.put(R.id.ivSelect, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMedalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, which matches the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMedalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed, and onFieldChange has no cases to route.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMedalName.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the name text is set right after construction; it is null
        // when no bean has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full-refresh bit 0x2.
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
        // Only id 5 is handled, and a value that is not a MedalBean fails the cast; other ids
        // return false.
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
        // Unlike the kindergarten row, no updateRegistration call is made, so the binding does not
        // listen to the bean itself.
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
            // Snapshot and clear under the lock, so a setM made during the pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelralia.melmenex.bean.MedalBean m = mM;
        java.lang.String tvMedalNameAndroidStringMMedalBadgeDescribe = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the description null, and null is what gets passed to
                // setText.
                if (m != null) {
                    // read m.badgeDescribe
                    tvMedalNameAndroidStringMMedalBadgeDescribe = m.getBadgeDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedalName, tvMedalNameAndroidStringMMedalBadgeDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
