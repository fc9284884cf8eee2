/*
 * Fills the my-award binding from a view tree in the same way as the other implementation, with
 * the same id-to-slot map and the same flag handling. The constructor resolves the views by slot,
 * passes them to the parent, detaches the root's layout tag and marks itself dirty. Because no
 * variables or observed fields exist, a rebind only clears the dirty flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.melmenex.R;

public class ActivityNewInviteMyAwardBindingSw600dpImpl extends ActivityNewInviteMyAwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed index into the array filled by mapBindings; index 0 holds the root
        // view itself, so the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.award_tab, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.rv_award, 4);
    }

    public ActivityNewInviteMyAwardBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewInviteMyAwardBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout; the others follow the map above, for example
        // state, at index 3, goes to the StateLayout parameter.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (StateLayout) bindings[3]
            );
        // Removes the layout tag that mapBindings used to find the root, and setRootTag then
        // records this binding on the root view.
        this.main.setTag(null);
        setRootTag(root);
        // Sets a single dirty bit so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because hasPendingBindings and executeBindings read or clear
                // the same field.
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
        // No variable is declared here, so the id is ignored and true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, since nothing is registered for observation.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
