/*
 * Binds the medal list layout. That layout includes the common title layout inside
 * constraintLayout21 and maps five more views by id. The toolbar binding is registered as local
 * field 0 and as a contained binding. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it. Dirty bit 0x2 marks a full refresh, in which executeBindings
 * writes a fixed title into the toolbar, while bit 0x1 records whole-object changes reported by
 * the toolbar.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class ActivityMedalListBindingImpl extends ActivityMedalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 8 slots. setIncludes records that the view in slot 1 holds one include of
        // layout_common_title, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_title"},
            new int[] {2},
            new int[] {R.layout.layout_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvWear, 5);
        sViewsWithIds.put(R.id.rvMedalList, 6);
        sViewsWithIds.put(R.id.btnAction, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMedalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the include's container, the include's binding and five views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMedalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included toolbar binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (LayoutCommonTitleBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags left by the layout on the include's container and on the root before the
        // root is tagged with this binding.
        this.constraintLayout21.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as a child of this binding before the first invalidateAll reaches it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so the next pass writes the title. The toolbar is invalidated
                // too, so its own bindings also rerun.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Any other id falls through and returns false.
                return onChangeToolbar((LayoutCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutCommonTitleBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Specific field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout has no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A flag set by another
            // thread after this point survives to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x2. After construction the flags are 0x2, so the title is
        // written. A later toolbar change sets only 0x1 and skips this write.
        if ((dirtyFlags & 0x2L) != 0) {
                this.toolbar.setTitleName("勋章展示馆");
        }
        // Runs the toolbar's pending bindings on every pass, whether or not any flag here was set.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
