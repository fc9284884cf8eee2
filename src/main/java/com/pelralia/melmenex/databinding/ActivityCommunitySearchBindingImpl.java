/*
 * Fills ActivityCommunitySearchBinding from a layout whose seven id'd views include no
 * QMUIRoundLinearLayout5. The public constructor gathers the views into an eight-slot array. The
 * private one passes them to the base in its parameter order and keeps the root in mboundView0.
 * mDirtyFlags records whether a rebind is pending, and with no variables, executeBindings only
 * clears it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;

public class ActivityCommunitySearchBindingImpl extends ActivityCommunitySearchBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7. Compared with ActivityCommunitySearchBindingSw600dpImpl, every id from
        // et_search on sits one slot lower, for example rv at 7 instead of 8, because no slot is
        // taken by QMUIRoundLinearLayout5.
        sViewsWithIds.put(R.id.constraintLayout16, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.page, 5);
        sViewsWithIds.put(R.id.tv_search_result, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCommunitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout variant has no QMUIRoundLinearLayout5
        super(bindingComponent, root, 0
            , null
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (PageRefreshLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // The base class has no field for the root, so this class keeps it. Slot 0 is always where
        // mapBindings puts the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; the constructor narrows it to this single
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
