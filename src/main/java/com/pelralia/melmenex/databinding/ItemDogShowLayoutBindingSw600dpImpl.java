/*
 * Applies the same binding logic as ItemDogShowLayoutBindingImpl, member for member, to the shared
 * ItemDogShowLayoutBinding base: the same slot indexes, the same variable id 5 and the same dirty
 * bits. The constructor maps the view tree, clears tags and marks everything dirty. setM stores
 * the DogShowerType and raises bit 0x1. executeBindings clears the flags under the lock and writes
 * the name, the price text and the unlock-level text. Any change to slots or flags here has to be
 * matched in the other class, since both feed one base constructor.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemDogShowLayoutBindingSw600dpImpl extends ItemDogShowLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are looked up by view id. The lower slots 0 to 3 are resolved by
        // mapBindings itself.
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

    public ItemDogShowLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 must cover the highest slot index used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDogShowLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields (count 0), no field-change callbacks are expected. The casts
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views that executeBindings or the root handling touch have their tags reset.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        this.tvCoin.setTag(null);
        this.tvTypeName.setTag(null);
        setRootTag(root);
        // The pass is marked due with bit 0x2, so the text views get formatted strings even before
        // an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 here, rather than OR-ing it in, discards bit 0x1. No update is
                // lost, because the pass treats both bits alike under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed, whether it was requested by setM, by
            // invalidateAll or by the initial all-ones value.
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
        // The field is written before the flag is raised, so the pass that reads the flag under
        // the same lock sees the new item.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Notification comes before the rebind request; the rebind itself is deferred.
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
            // Taking and zeroing the flags together means a concurrent setM re-raises a bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mNameTvCoinAndroidStringCostinCoinFormatMPrice = null;
        com.pelralia.melmenex.bean.dog.DogShowerType m = mM;
        java.lang.String mNameBoundView1AndroidStringLevelUnlockFormatMUnlockLevel = null;
        java.lang.Integer mNameBoundView1MUnlockLevel = null;
        java.lang.Integer mNameTvCoinMPrice = null;
        java.lang.String mName = null;

        // Worked case: flags 0x1 from setM give 0x1 & 0x3 = 1, so the strings are rebuilt; flags 0
        // skip both blocks and leave the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, the three values stay null, the format strings receive null
                // arguments and the name view is set to null.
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
        // This is the same test as the block above, so the views are only written when fresh
        // strings were built.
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
