/*
 * Binds one community post row: it locates the row's views once, then copies a Community bean's
 * nickname, title, praise count and age into four text views whenever a bind pass runs. setM and
 * invalidateAll raise bits in mDirtyFlags under synchronized(this) and request a rebind;
 * executeBindings takes and clears those bits, and only then touches the views.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemCommunityCommLayoutBindingImpl extends ItemCommunityCommLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View IDs map to slots in the bindings array; slots 0 to 4 are absent because the root and
     * the four bound text views are found by their binding tags.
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

    public ItemCommunityCommLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCommunityCommLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to do; each
        // cast picks a view by its slot.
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
        // These tags held the markers used to find the views, so they are cleared once the views
        // are captured.
        this.itemView.setTag(null);
        this.tvAge.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the texts even if no bean is ever set.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the id setM passes to notifyPropertyChanged, is accepted; other ids return
        // false and change nothing.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.CommunityProgresserList.Community) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.CommunityProgresserList.Community M) {
        // The field is written before the bit is raised, so a pass that sees the bit also sees the
        // bean.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setM during this pass re-raises bit 0x1 and
        // gets its own pass instead of being lost.
        synchronized(this) {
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

        // Bit 0x1 (new bean) or 0x2 (full refresh) both recompute all four values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name and title null and both numbers 0, so the like count
                // reads "0".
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
        // Example: praiseCount 37 and age 24 put "37" in tvLikeNum and pass 24 as the argument of
        // age_format for tvAge.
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
