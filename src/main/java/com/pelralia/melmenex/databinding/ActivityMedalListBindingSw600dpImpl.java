/*
 * Binds the sw600dp variant of the medal list layout. Its slot layout matches
 * ActivityMedalListBindingImpl: the include's container is in slot 1, the title binding in slot 2,
 * and five views by id are in slots 3 to 7. The nested toolbar binding is observed as local field
 * 0 and linked as a child, so this class forwards invalidation, pending checks, the lifecycle
 * owner and execution to it. A full refresh, bit 0x2, writes the fixed title, and bit 0x1 notes
 * whole-object toolbar changes.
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

public class ActivityMedalListBindingSw600dpImpl extends ActivityMedalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The view in slot 1 contains one include of layout_common_title,
        // and its binding lands in slot 2.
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

    public ActivityMedalListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 and 2 come from the include, and slots 3 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMedalListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding. Arguments follow the parent constructor, so
        // btnAction comes first although it lives in slot 7.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (LayoutCommonTitleBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the layout's tags on the include's container and on the root before setRootTag
        // stores this binding on the root.
        this.constraintLayout21.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes toolbar a child of this binding. This must happen before invalidateAll, which
        // calls into the toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests the title write on the next pass. Invalidating the toolbar as
                // well makes its own bindings rerun.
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
        // The result is true while either this binding or the toolbar still owes a pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The toolbar is the only observed field, so only id 0 is handled.
                return onChangeToolbar((LayoutCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutCommonTitleBinding Toolbar, int fieldId) {
        // A whole-object notice from the toolbar sets bit 0x1 and reports true. Other field ids
        // are not handled here and return false.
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
            // No variables are declared for this layout, so true is returned for every id and
            // nothing is kept.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a change that arrives during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll. The first pass after construction sees 0x2 and
        // sets the title, while a pass triggered by a toolbar change sees only 0x1 and leaves the
        // title alone.
        if ((dirtyFlags & 0x2L) != 0) {
                this.toolbar.setTitleName("勋章展示馆");
        }
        // The toolbar's bindings run on every pass, even when this pass found no flag of its own.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
