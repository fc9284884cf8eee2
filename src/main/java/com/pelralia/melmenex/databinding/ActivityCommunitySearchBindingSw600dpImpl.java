/*
 * Fills ActivityCommunitySearchBinding from a layout whose eight id'd views include a
 * QMUIRoundLinearLayout5, so every base field gets a view. The public constructor gathers the
 * views into a nine-slot array. The private one hands them to the base in its alphabetical
 * parameter order and keeps the root in mboundView0. mDirtyFlags records whether a rebind is
 * pending; executeBindings only clears it.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public class ActivityCommunitySearchBindingSw600dpImpl extends ActivityCommunitySearchBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout16, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        // This slot pushes et_search, page, tv_search_result and rv one place higher than in
        // ActivityCommunitySearchBindingImpl; for example, page is 6 here and 5 there.
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout5, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.tv_search_result, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunitySearchBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunitySearchBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the view from slot 4, where ActivityCommunitySearchBindingImpl
        // passes null.
        super(bindingComponent, root, 0
            , (QMUIRoundLinearLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (PageRefreshLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // The root has no base-class field, so it is held privately. mapBindings always stores it
        // in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; the constructor narrows it to this one bit.
                mDirtyFlags = 0x1L;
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
            // No expressions exist, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
