/*
 * Binds the question screen layout. The constructor collects six identified views and the root
 * LinearLayout into a seven-slot array and passes the six, in slot order, to
 * ActivityQuestion2Binding. No variables or observed fields exist, so the one dirty flag (0x1)
 * serves only to schedule and record the first rebind. invalidateAll sets that flag,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package com.pelralia.knowledge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public class ActivityQuestion2BindingImpl extends ActivityQuestion2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so views are found through the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of the parent constructor's arguments. For example, ivBack
        // in slot 1 is cast to ImageView, and viewPager in slot 6 is cast to ViewPager2.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ll_top_progress, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvProgress, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuestion2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuestion2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever registered for this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // The root LinearLayout sits in slot 0 and is kept only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root once its views are collected.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones start value with flag 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so any pending state is this single value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps a concurrent set from
            // being lost in a partial update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
