/*
 * Binds a MayKnowUserBean to a two-text item: the bean's name goes into tvName, and its age,
 * formatted through age_format, goes into tvAge. The constructor fills five slots via mapBindings,
 * hands slots 1 to 4 to the superclass and keeps the root ConstraintLayout itself. It then calls
 * invalidateAll to force a first pass. setM sets bit 0x1 and invalidateAll sets 0x2 in a
 * lock-guarded flag word. executeBindings snapshots and clears that word and rewrites both views
 * when either bit was set.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemCommunityMayKnowBindingImpl extends ItemCommunityMayKnowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 3);
        // Only the avatar and the state icon are found by id, in slots 3 and 4; slots 0 to 2 come
        // from layout tags, and executeBindings never touches the images.
        sViewsWithIds.put(R.id.ivState, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommunityMayKnowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two TextViews and two ImageViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommunityMayKnowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout has no superclass field, so it is kept here. Its lookup tag
        // and those of the two TextViews are cleared next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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
        // Id 5 is the one setM reports through notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.MayKnowUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.MayKnowUserBean M) {
        this.mM = M;
        synchronized(this) {
            // Marks the bean dirty under the lock; the views are not updated until executeBindings
            // runs.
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
        synchronized(this) {
            // Reading and zeroing the flags together means a setM arriving mid-pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelralia.melmenex.bean.MayKnowUserBean mM = this.mM;
        java.lang.String mMName = null;
        java.lang.String tvAgeAndroidStringAgeFormatMMAgeJavaLangObject = null;
        int MMAge = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and the age stays 0, so tvAge still shows
                // age_format applied to 0.
                if (mM != null) {
                    // read m.name
                    mMName = mM.getName();
                    // read m.age
                    MMAge = mM.getAge();
                }


                // read @string/age_format(m.age)
                tvAgeAndroidStringAgeFormatMMAgeJavaLangObject = tvAge.getResources().getString(R.string.age_format, MMAge);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes happen together on any dirty bit; there is no per-field update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, tvAgeAndroidStringAgeFormatMMAgeJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
