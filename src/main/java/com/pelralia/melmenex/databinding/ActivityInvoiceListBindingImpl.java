/*
 * Concrete binding for the invoice list layout that also drives the included common title binding.
 * Static tables place the root in slot 0, the included title binding in slot 1, and the tab layout
 * and pager in slots 2 and 3. The constructor registers topBar as a contained binding.
 * Invalidation, pending checks, lifecycle owner and each binding pass are then forwarded to
 * topBar, and a change reported by topBar sets bit 0x1 in this binding's dirty flags.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityInvoiceListBindingImpl extends ActivityInvoiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the binding array; only slot 0, the root, has includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root is bound as a LayoutCommonTitleBinding and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_title"}, new int[]{1}, new int[]{R.layout.layout_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_slide, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root at 0, the included binding at 1, tl_slide at 2
        // and viewPager at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included topBar binding, which onFieldChange handles as
        // local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelralia.melmenex.utils.CommonTabLayout) bindings[2]
            , (LayoutCommonTitleBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        main.setTag(null);
        // Makes topBar a child of this binding, so its rebinding is driven from executeBindings
        // here.
        setContainedBinding(topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, and 0x1 is kept for topBar changes, so either
                // bit makes the binding pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound along with this one.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observing it does follows this
        // screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is topBar; any other id is ignored.
                return onChangeTopBar((com.pelralia.melmenex.databinding.LayoutCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.pelralia.melmenex.databinding.LayoutCommonTitleBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        // OR keeps any invalidate bit already set while recording the topBar
                        // change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(topBar);
    }
}
