/*
 * Fills a community post row from a Community bean: the constructor resolves every view once, and
 * each later bind pass writes the bean's nickname, title, praise count and formatted age into four
 * text views. Callers set data with setM or setVariable, or force a refresh with invalidateAll;
 * both mark mDirtyFlags under the object's lock and request a rebind, and executeBindings consumes
 * the flags before touching any view.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemCommunityCommLayoutBindingSw600dpImpl extends ItemCommunityCommLayoutBinding {

    /**
     * The layout has no includes, hence a null table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry sends a view ID to its index in the 17-slot array; indices 0 to 4 are not listed
     * since those views carry binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.medalView, 6);
        sViewsWithIds.put(R.id.tvShowTime, 7);
        sViewsWithIds.put(R.id.ivCover, 8);
        sViewsWithIds.put(R.id.guideline21, 9);
        sViewsWithIds.put(R.id.ivState, 10);
        sViewsWithIds.put(R.id.constraintLayout15, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.layoutLikeUser, 13);
        sViewsWithIds.put(R.id.rvLikeUser, 14);
        sViewsWithIds.put(R.id.btnLike, 15);
        sViewsWithIds.put(R.id.ivLike, 16);
    }

    public ItemCommunityCommLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCommunityCommLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, matching an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[13]
            , (com.pelralia.melmenex.view.MedalTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags on these five views are no longer needed after lookup and are cleared.
        this.itemView.setTag(null);
        this.tvAge.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Starts with the full-refresh bit set so the first pass runs even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending 0x1, yet executeBindings reacts to either bit alike
                // through its 0x3 mask.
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
        // Variable id 5 is the only one handled; setVariable reports false for the rest.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.CommunityProgresserList.Community) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.CommunityProgresserList.Community M) {
        this.mM = M;
        // Raised after the assignment so a pass that reads the bit reads the new bean too.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // A rebind is only requested here; the view updates happen later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step keeps a concurrent setM from being
            // dropped; it simply leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMNickName = null;
        com.pelralia.melmenex.bean.CommunityProgresserList.Community mM = this.mM;
        java.lang.String mMTitle = null;
        int mMPraiseCount = 0;
        int mMAge = 0;
        java.lang.String javaLangStringMMPraiseCount = null;
        java.lang.String javaLangStringTvAgeAndroidStringAgeFormatMMAge = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a bean the strings stay null and the numbers 0: tvLikeNum gets "0" and
                // age_format gets 0.
                if (mM != null) {
                    // read M.nickName
                    mMNickName = mM.getNickName();
                    // read M.title
                    mMTitle = mM.getTitle();
                    // read M.praiseCount
                    mMPraiseCount = mM.getPraiseCount();
                    // read M.age
                    mMAge = mM.getAge();
                }


                // read ("") + (M.praiseCount)
                javaLangStringMMPraiseCount = ("") + (mMPraiseCount);
                // read tvAge.getResources().getString(R.string.age_format, M.age)
                javaLangStringTvAgeAndroidStringAgeFormatMMAge = tvAge.getResources().getString(R.string.age_format, mMAge);
        }
        // All four texts update together; for age 19 and praiseCount 5, tvLikeNum shows "5" and
        // age_format receives 19.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, javaLangStringTvAgeAndroidStringAgeFormatMMAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, javaLangStringMMPraiseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
