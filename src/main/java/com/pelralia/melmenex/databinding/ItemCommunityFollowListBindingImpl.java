/*
 * Fills a follower list row: it captures the row's views once, then on each bind pass writes the
 * FollowerBean's nickname into tvName and its age, formatted with age_format, into tvAge. setM and
 * invalidateAll set bits in mDirtyFlags under synchronized(this) and request a rebind;
 * executeBindings takes and clears those bits, then updates both views if either was set.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemCommunityFollowListBindingImpl extends ItemCommunityFollowListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the avatar and state icon are found by ID, in slots 3 and 4; slots 0 to 2 hold
        // views found by binding tags.
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.ivState, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCommunityFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommunityFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent constructor's parameter order, slot 2 becomes tvAge and slot 1
        // tvName.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the parent declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass runs without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 together with setM's 0x1 makes up the 0x3 mask tested in
                // executeBindings.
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
        // Id 5 matches the id setM notifies; any other id returns false.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.FollowerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.FollowerBean M) {
        // Assigned before the bit is raised so the next pass sees this bean.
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
        // Reading and zeroing together keeps a setM made during the pass for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTvAgeAndroidStringAgeFormatMMAge = null;
        com.pelralia.melmenex.bean.FollowerBean mM = this.mM;
        java.lang.String mMNickName = null;
        int mMAge = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the nickname null and the age 0.
                if (mM != null) {
                    // read M.age
                    mMAge = mM.getAge();
                    // read M.nickName
                    mMNickName = mM.getNickName();
                }


                // read tvAge.getResources().getString(R.string.age_format, M.age)
                javaLangStringTvAgeAndroidStringAgeFormatMMAge = tvAge.getResources().getString(R.string.age_format, mMAge);
        }
        // For age 31, age_format is filled with 31 before tvAge shows it; the nickname goes to
        // tvName as is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, javaLangStringTvAgeAndroidStringAgeFormatMMAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
