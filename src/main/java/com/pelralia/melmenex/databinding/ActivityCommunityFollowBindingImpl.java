/*
 * Fills the view fields of ActivityCommunityFollowBinding from an inflated tree and tracks whether
 * a rebind is pending. The public constructor collects the views into a six-slot array, and the
 * private one casts each slot into its field. mDirtyFlags then holds the pending state. The layout
 * binds no variables, so executeBindings has nothing to compute and only clears that flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.pelralia.melmenex.utils.CommonTabLayout;

public class ActivityCommunityFollowBindingImpl extends ActivityCommunityFollowBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so these ids
 * take slots 1 to 5.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView29, 1);
        sViewsWithIds.put(R.id.tl_slide, 2);
        sViewsWithIds.put(R.id.tv_tool_bar_center, 3);
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }

    public ActivityCommunityFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above. mapBindings walks the tree under root and
        // stores each view it finds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 0, the root, becomes the main field, and the other slots are
        // passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (PageRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (CommonTabLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.main.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; after construction one bit is enough, and
                // requestRebind schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run.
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
        // Nothing is observed, so no field change ever starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
