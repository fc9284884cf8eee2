/*
 * Shows one OtherUser in the item_grow_stars_layout row. It writes nickname, age, totalKnownWord
 * and totalReadNum into four text views, and turns the three numbers into strings. No listener is
 * registered on the model, so a change inside the OtherUser shows up only after setM or
 * invalidateAll runs again. Either call sets a bit in mDirtyFlags and queues a rebind, and
 * executeBindings then takes and clears the flags under the lock and writes all four views when
 * bit 0x1 or 0x2 is set.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemGrowStarsLayoutBindingImpl extends ItemGrowStarsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // itemView and btnDetail have ids but no expressions, so they are saved in slots 5 and 6.
        sViewsWithIds.put(R.id.itemView, 5);
        sViewsWithIds.put(R.id.btnDetail, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGrowStarsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 holds slots 0 to 6: the root, then tvName 1, tvAge 2, tvReadWords 3,
        // tvReadChars 4, itemView 5 and btnDetail 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGrowStarsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so updateRegistration is never needed, and onFieldChange never gets
        // a slot to handle.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags only on the four text views. itemView and btnDetail were found
        // by id, not by tag.
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        this.tvReadChars.setTag(null);
        this.tvReadWords.setTag(null);
        // Stores this binding on the root so bind can find it again.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, after every
        // view field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, whether from setM or from invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setM; any other id returns false.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.OtherUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.OtherUser M) {
        // No updateRegistration call here, so later field changes on M don't trigger a rebind by
        // themselves.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 5 as changed, then queues the rebind instead of writing the views at
        // once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags together under the lock, so a setM during the bind sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pelralia.melmenex.bean.OtherUser m = mM;
        java.lang.String javaLangStringMTotalReadNum = null;
        java.lang.String javaLangStringMAge = null;
        int mAge = 0;
        java.lang.String javaLangStringMTotalKnownWord = null;
        java.lang.String mNickname = null;
        int mTotalReadNum = 0;
        int mTotalKnownWord = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three numbers stay 0 and mNickname stays null, so the name
                // is cleared and each count shows "0".
                if (m != null) {
                    // read m.totalReadNum
                    mTotalReadNum = m.getTotalReadNum();
                    // read m.totalKnownWord
                    mTotalKnownWord = m.getTotalKnownWord();
                    // read m.age
                    mAge = m.getAge();
                    // read m.nickname
                    mNickname = m.getNickname();
                }


                // read m.totalReadNum + ""
                javaLangStringMTotalReadNum = (mTotalReadNum) + "";
                // read m.totalKnownWord + ""
                javaLangStringMTotalKnownWord = (mTotalKnownWord) + "";
                // read m.age + ""
                javaLangStringMAge = (mAge) + "";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together whenever bit 0x1 or 0x2 is set; there is no
            // per-field check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, javaLangStringMAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadChars, javaLangStringMTotalKnownWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadWords, javaLangStringMTotalReadNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
