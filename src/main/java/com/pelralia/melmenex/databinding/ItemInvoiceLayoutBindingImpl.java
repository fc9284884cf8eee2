/*
 * Binds an InvoiceItem to the item_invoice_layout views. The constructor collects ten views into
 * an array, hands them to ItemInvoiceLayoutBinding and sets bit 0x2 so a first pass runs. setM and
 * change events from the item set bit 0x1 and request a rebind. executeBindings then takes and
 * clears both bits under the object lock, reads the item, cuts each of the three time strings to
 * its first space-separated token, formats the token through a string resource, and writes every
 * value to the checkbox and text views. mDirtyFlags is the only state shared between these paths,
 * and every access goes through synchronized(this).
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemInvoiceLayoutBindingImpl extends ItemInvoiceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the three views executeBindings never writes; they take slots 7 to 9, after
        // the root and six bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
    }

    public ItemInvoiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: 0 to 6 come from the layout's bound views and 7 to 9 from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, the item in slot 0. Each cast index must match
        // where mapBindings put that view; for example, bindings[0] is the root ConstraintLayout,
        // passed as itemView.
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
        // Clears the tags of the seven views from slots 0 to 6; ivState, tvPrice and view3 keep
        // theirs.
        this.checkbox.setTag(null);
        this.itemView.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvProductName.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 makes the first pass fill the views even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which does no harm, because 0x2 alone
                // already passes the 0x3 mask in executeBindings.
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
        // 5 is the same id that setM passes to notifyPropertyChanged. Any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            // The cast throws ClassCastException if a non-null variable is not an InvoiceItem.
            setM((com.pelralia.melmenex.bean.InvoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.InvoiceItem M) {
        // Replaces the listener in slot 0 with one for M, so onFieldChange reports changes of the
        // current item.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 before the pass is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.InvoiceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.InvoiceItem M, int fieldId) {
        // Only a fieldId of 0 marks the binding dirty and returns true. A change reported for any
        // other property id alone does not refresh the views.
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
            // Reading and clearing in one locked step means a setM that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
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

        // Either bit leads to the same full recomputation; there is no branch per field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: unchecked, null texts and no
                // split arrays.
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


                // Splits on a single space: "A B" gives {"A", "B"}, " B" gives {"", "B"}, and a
                // string of only spaces gives an empty array.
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


                // getFromArray reads element 0, so for "A B" the argument is "A". When the split
                // is skipped, buy_time_format is still formatted, with a null argument.
                if (mMBuyTimeSplit != null) {
                    // read m.buyTime.split(" ")[0]
                    mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit = getFromArray(mMBuyTimeSplit, 0);
                }

                // read @string/buy_time_format(m.buyTime.split(" ")[0])
                mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit = tvBuyTime.getResources().getString(R.string.buy_time_format, mMBuyTimeSplitTvTimeResourcesGetStringRStringBuyTimeFormatMMBuyTimeSplit);
                // As with buy time: expire_time_format always gets formatted, with the first token
                // or null.
                if (mMExpireTimeSplit != null) {
                    // read m.expireTime.split(" ")[0]
                    mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit = getFromArray(mMExpireTimeSplit, 0);
                }

                // read @string/expire_time_format(m.expireTime.split(" ")[0])
                mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit = tvEndTime.getResources().getString(R.string.expire_time_format, mMExpireTimeSplitTvEndTimeResourcesGetStringRStringExpireTimeFormatTvEndTimeResourcesGetStringRStringExpireTimeFormatMMExpireTimeSplit);
                // start_time_format is formatted the same way, from the first token of startTime
                // or null.
                if (mMStartTimeSplit != null) {
                    // read m.startTime.split(" ")[0]
                    mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit = getFromArray(mMStartTimeSplit, 0);
                }

                // read @string/start_time_format(m.startTime.split(" ")[0])
                mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit = tvStartTime.getResources().getString(R.string.start_time_format, mMStartTimeSplitTvStartTimeResourcesGetStringRStringStartTimeFormatTvStartTimeResourcesGetStringRStringStartTimeFormatMMStartTimeSplit);
        }
        // Repeats the mask so that every value is computed before any view is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, mMChecked);
            // The formatted strings go to the time views, while order number and title are shown
            // unchanged.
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
