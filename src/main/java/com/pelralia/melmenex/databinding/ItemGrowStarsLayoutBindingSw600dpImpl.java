/*
 * Matches ItemGrowStarsLayoutBindingImpl in its behaviour. It binds one OtherUser to the
 * item_grow_stars_layout row, with the nickname in tvName and age, totalKnownWord and totalReadNum
 * as decimal strings in tvAge, tvReadChars and tvReadWords. The only difference is the order of
 * some local variables and of the string conversions inside executeBindings, which changes
 * nothing. The binding does not observe the OtherUser, so each update needs a new setM or
 * invalidateAll, and either call queues executeBindings through mDirtyFlags.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Has the same slot layout and dirty bits as the default grow stars class, so a layout change
 * usually needs edits in both.
 */
public class ItemGrowStarsLayoutBindingSw600dpImpl extends ItemGrowStarsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Saves itemView in slot 5 and btnDetail in slot 6 by id, because no expression reads
        // them.
        sViewsWithIds.put(R.id.itemView, 5);
        sViewsWithIds.put(R.id.btnDetail, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGrowStarsLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots. Slots 1 to 4 are the text views found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGrowStarsLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields: nothing in OtherUser is watched.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout; its binding tag is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        this.tvReadChars.setTag(null);
        this.tvReadWords.setTag(null);
        setRootTag(root);
        // Registers this binding on the root view for later bind lookups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Puts the flags at 0x2 alone, which still passes the 0x3 test in executeBindings
                // and refreshes all four views.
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
        // Only variable id 5 is handled, and it must be an OtherUser or the cast throws.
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
        // Assigns the model with no listener registration, so only this call or invalidateAll
        // refreshes the row.
        this.mM = M;
        synchronized(this) {
            // Sets the model bit under the lock shared with executeBindings and
            // hasPendingBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable slot was registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags as one step means nothing set during the bind is lost.
            mDirtyFlags = 0;
        }
        com.pelralia.melmenex.bean.OtherUser m = mM;
        java.lang.String javaLangStringMTotalReadNum = null;
        java.lang.String javaLangStringMAge = null;
        int mAge = 0;
        int mTotalKnownWord = 0;
        java.lang.String javaLangStringMTotalKnownWord = null;
        java.lang.String mNickname = null;
        int mTotalReadNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the zero and null defaults, giving three "0" labels and an
                // empty name.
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
                // read m.age + ""
                javaLangStringMAge = (mAge) + "";
                // read m.totalKnownWord + ""
                javaLangStringMTotalKnownWord = (mTotalKnownWord) + "";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, javaLangStringMAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mNickname);
            // tvReadChars gets the totalKnownWord string and tvReadWords gets the totalReadNum
            // string.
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
