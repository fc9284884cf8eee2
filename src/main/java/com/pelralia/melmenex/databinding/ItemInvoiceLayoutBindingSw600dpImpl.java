/*
 * Binds an InvoiceItem to the item_invoice_layout views through ItemInvoiceLayoutBinding. It uses
 * the same slot mapping, dirty bits and formatting as ItemInvoiceLayoutBindingImpl, so the two
 * fill the views in the same way. Construction maps ten views and sets 0x2. setM and item change
 * events set 0x1. executeBindings swaps the flags to zero under the lock, reads the item once,
 * reduces each time string to its first token before a space, and writes the checkbox and five
 * text views.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemInvoiceLayoutBindingSw600dpImpl extends ItemInvoiceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivState, view3 and tvPrice are found by id into slots 7 to 9; executeBindings never
        // writes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
    }

    public ItemInvoiceLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 10 slots: the root and six bound views in 0 to 6, and the three
        // id-mapped views after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observable field, for the InvoiceItem. The indices must agree with the
        // mapping; for example, bindings[1] is the checkbox and bindings[9] is tvPrice.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears tags only on the views from slots 0 to 6; the id-mapped views are left as they
        // are.
        this.checkbox.setTag(null);
        this.itemView.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvProductName.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass run even when no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; a pending 0x1 is lost, but 0x2 alone still triggers the
                // full pass.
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
        // Id 5 matches notifyPropertyChanged(5) in setM. Other ids report false and leave mM
        // untouched.
        if (5 == variableId) {
            // Throws ClassCastException if a non-null variable is of another type.
            setM((com.pelralia.melmenex.bean.InvoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.InvoiceItem M) {
        // Moves the slot 0 change listener onto M, so changes of a replaced item no longer arrive
        // here.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // The OR keeps any pending 0x2 instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules the pass only after mM and the flags are updated, so the pass sees the new
        // item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.InvoiceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.InvoiceItem M, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true; other property ids return false
        // without a refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under one lock, so a concurrent setM or change event
            // leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mMChecked = false;
        java.lang.String mMOrderGoodsTitle = null;
        java.lang.String mMBuyTime = null;
        java.lang.String mMUserOrderNo = null;
        java.lang.String mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit = null;
        java.lang.String mMExpireTime = null;
        java.lang.String mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit = null;
        java.lang.String mMStartTime = null;
        java.lang.String mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit = null;
        com.pelralia.melmenex.bean.InvoiceItem m = mM;
        java.lang.String[] mMBuyTimeSplit = null;
        java.lang.String[] mMExpireTimeSplit = null;
        java.lang.String[] mMStartTimeSplit = null;

        // 0x1 and 0x2 are handled alike: every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves everything at its default: unchecked, with null strings.
                if (m != null) {
                    // read m.checked
                    mMChecked = m.isChecked();
                    // read m.goodsTitle
                    mMOrderGoodsTitle = m.getGoodsTitle();
                    // read m.buyTime
                    mMBuyTime = m.getBuyTime();
                    // read m.userOrderNo
                    mMUserOrderNo = m.getUserOrderNo();
                    // read m.expireTime
                    mMExpireTime = m.getExpireTime();
                    // read m.startTime
                    mMStartTime = m.getStartTime();
                }


                // split(" ") on a non-null value, for example "A B", yields {"A", "B"}; leading
                // spaces give empty first elements.
                if (mMBuyTime != null) {
                    // read m.buyTime.split(" ")
                    mMBuyTimeSplit = mMBuyTime.split(" ");
                }
                if (mMExpireTime != null) {
                    // read m.expireTime.split(" ")
                    mMExpireTimeSplit = mMExpireTime.split(" ");
                }
                if (mMStartTime != null) {
                    // read m.startTime.split(" ")
                    mMStartTimeSplit = mMStartTime.split(" ");
                }


                // Takes element 0 with getFromArray. If buyTime is null, buy_time_format is still
                // formatted, with a null argument.
                if (mMBuyTimeSplit != null) {
                    // read m.buyTime.split(" ")[0]
                    mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit = getFromArray(mMBuyTimeSplit, 0);
                }

                // read @string/buy_time_format(m.buyTime.split(" ")[0])
                mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit = tvBuyTime.getResources().getString(R.string.buy_time_format, mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit);
                // The same first-token rule applies to expireTime before expire_time_format is
                // formatted.
                if (mMExpireTimeSplit != null) {
                    // read m.expireTime.split(" ")[0]
                    mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit = getFromArray(mMExpireTimeSplit, 0);
                }

                // read @string/expire_time_format(m.expireTime.split(" ")[0])
                mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit = tvEndTime.getResources().getString(R.string.expire_time_format, mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit);
                // The same applies to startTime and start_time_format.
                if (mMStartTimeSplit != null) {
                    // read m.startTime.split(" ")[0]
                    mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit = getFromArray(mMStartTimeSplit, 0);
                }

                // read @string/start_time_format(m.startTime.split(" ")[0])
                mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit = tvStartTime.getResources().getString(R.string.start_time_format, mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit);
        }
        // All view writes happen in this second block, after every value is ready.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the checkbox unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, mMChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyTime, mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, mMUserOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, mMOrderGoodsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
