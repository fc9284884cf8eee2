/*
 * Binds one DogShowerType item to a card layout by writing its name, formatted price and formatted
 * unlock level into three text views. The constructor resolves the view tree into an eight-slot
 * array, passes the typed views to ItemDogShowLayoutBinding, clears tags and marks the binding
 * dirty. setM, or setVariable with id 5, stores the item, raises bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the instance lock and
 * rewrites the three views when bit 0x1 or 0x2 is set. mDirtyFlags is the only state shared
 * between the setters and the binding pass.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemDogShowLayoutBindingImpl extends ItemDogShowLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 4 to 7 are handed to
        // the base class but never written here. Slots 0 to 3 are not listed and are left for
        // mapBindings to resolve.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.iv_dog, 5);
        sViewsWithIds.put(R.id.llLock, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView1;

    public ItemDogShowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one slot for each index 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDogShowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can simply return false. The cast order must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on exactly the four views this class writes to: the root, boundView1,
        // tvCoin and tvTypeName.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        this.tvCoin.setTag(null);
        this.tvTypeName.setTag(null);
        setRootTag(root);
        // The first pass is forced here, so the views are filled even if setM is never called; in
        // that case the text is formatted from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x2. That is enough because
                // executeBindings tests the mask 0x3, and either bit alone triggers the full
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of m
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.dog.DogShowerType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.dog.DogShowerType M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are notified first. requestRebind schedules executeBindings
        // rather than running it immediately.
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
            // The flags are read and cleared in one locked step. A setM that arrives during the
            // pass raises a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mNameTvCoinAndroidStringCostinCoinFormatMPrice = null;
        com.pelralia.melmenex.bean.dog.DogShowerType m = mM;
        java.lang.String mNameBoundView1AndroidStringLevelUnlockFormatMUnlockLevel = null;
        java.lang.Integer mNameBoundView1MUnlockLevel = null;
        java.lang.Integer mNameTvCoinMPrice = null;
        java.lang.String mName = null;

        // For example, after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2 ≠ 0, so the
        // views are written; after only setM they are 0x1 and the same path runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, level, price and name stay null. getString still formats those
                // nulls, and tvTypeName receives null text.
                if (m != null) {
                    // read m.unlockLevel
                    mNameBoundView1MUnlockLevel = m.getUnlockLevel();
                    // read m.price
                    mNameTvCoinMPrice = m.getPrice();
                    // read m.name
                    mName = m.getName();
                }


                // read @string/level_unlock_format(m.unlockLevel)
                mNameBoundView1AndroidStringLevelUnlockFormatMUnlockLevel = boundView1.getResources().getString(R.string.level_unlock_format, mNameBoundView1MUnlockLevel);
                // read @string/costin_coin_format(m.price)
                mNameTvCoinAndroidStringCostinCoinFormatMPrice = tvCoin.getResources().getString(R.string.costin_coin_format, mNameTvCoinMPrice);
        }
        // This uses the same mask as the read block above, so the computed strings are always set
        // in the same pass that built them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, mNameBoundView1AndroidStringLevelUnlockFormatMUnlockLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, mNameTvCoinAndroidStringCostinCoinFormatMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, mName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
