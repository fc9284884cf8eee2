/*
 * Concrete binding for the order layout with one included layout. Static tables put the title-bar
 * include in slot 1 and rvOrder in slot 2, and the constructor registers the include as a
 * contained binding. Invalidation, pending checks, the lifecycle owner and rebinds are all passed
 * down to the include. Its one observed field is that nested binding at local index 0: a
 * whole-object change sets bit 0, while invalidateAll sets bit 1.
 */
package com.pelralia.knowledge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.BR;
import com.pelralia.knowledge.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 3 matches the three slots passed to mapBindings: the root, the include and
        // rvOrder.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 places the include directly under the root; the arrays give its tag name, its
        // slot (1) and its layout.
        sIncludes.setIncludes(0, 
            new String[] {"base_knowledge_title_bar"},
            new int[] {1},
            new int[] {com.pelralia.knowledge.R.layout.base_knowledge_title_bar});
        sViewsWithIds = new SparseIntArray();
        // rvOrder takes slot 2, after the include.
        sViewsWithIds.put(R.id.rvOrder, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the nested title-bar binding observed at index 0.
        super(bindingComponent, root, 1
            , (com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the nested title-bar binding as contained in this one before any invalidation
        // runs.
        setContainedBinding(this.baseTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so that both rebind on the next pass.
        baseTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flags are zero.
        if (baseTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so anything it observes follows the same lifecycle.
        baseTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleBar((com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleBar(com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding BaseTitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a change to a single field returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's own flags have been cleared.
        executeBindingsOn(baseTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
