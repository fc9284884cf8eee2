/*
 * Gives FragmentRegisterWordsReportBinding the same wiring as
 * FragmentRegisterWordsReportBindingImpl, with identical slot tables, casts, dirty flags and child
 * forwarding. mapBindings fills an 11-slot array from the include and id tables. The constructor
 * turns the slots into fields, marks the three included bindings as contained and invalidates
 * everything. The layout binds no expressions itself, so each flag only records that one included
 * binding changed, and executeBindings clears the flags and runs the children.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class FragmentRegisterWordsReportBindingSw600dpImpl extends FragmentRegisterWordsReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: slot 0 is the FrameLayout and slot 1 the LinearLayout holding the
        // includes. The top, content and content-with-target bindings take slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_regist_word_top", "layout_regist_word_content", "layout_regist_word_content_with_target"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_regist_word_top,
                R.layout.layout_regist_word_content,
                R.layout.layout_regist_word_content_with_target});
        // Maps each view id to its slot, 5 through 10. The constructor reads those slots back by
        // number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.imageView50, 6);
        sViewsWithIds.put(R.id.imageView49, 7);
        sViewsWithIds.put(R.id.tv_dr_tian_suggest, 8);
        sViewsWithIds.put(R.id.btn_go_read, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRegisterWordsReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterWordsReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of the base constructor, not slot order: for example
        // btnGoRead is slot 9 and scrollview slot 5. The 3 gives one observed local field for each
        // included binding.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.pelralia.melmenex.databinding.LayoutRegistWordContentBinding) bindings[3]
            , (com.pelralia.melmenex.databinding.LayoutRegistWordContentWithTargetBinding) bindings[4]
            , (com.pelralia.melmenex.databinding.LayoutRegistWordTopBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[8]
            );
        // Marking the children as contained makes their rebind requests go through this binding.
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutContentWithPlan);
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that mapBindings relied on to locate these two views are cleared once the views
        // are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone stands for a full rebind, because each child gets its own
                // invalidateAll just after.
                mDirtyFlags = 0x8L;
        }
        layoutTop.invalidateAll();
        layoutContent.invalidateAll();
        layoutContentWithPlan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any child has work pending, asking the
            // children only if its own flags are 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutContent.hasPendingBindings()) {
            return true;
        }
        if (layoutContentWithPlan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutContent.setLifecycleOwner(lifecycleOwner);
        layoutContentWithPlan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1 and 2 match flags 0x1, 0x2 and 0x4. Any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTop((com.pelralia.melmenex.databinding.LayoutRegistWordTopBinding) object, fieldId);
            case 1 :
                return onChangeLayoutContent((com.pelralia.melmenex.databinding.LayoutRegistWordContentBinding) object, fieldId);
            case 2 :
                return onChangeLayoutContentWithPlan((com.pelralia.melmenex.databinding.LayoutRegistWordContentWithTargetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.pelralia.melmenex.databinding.LayoutRegistWordTopBinding LayoutTop, int fieldId) {
        // A property-level change of a child returns false here. Only BR._all sets that child's
        // flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent(com.pelralia.melmenex.databinding.LayoutRegistWordContentBinding LayoutContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContentWithPlan(com.pelralia.melmenex.databinding.LayoutRegistWordContentWithTargetBinding LayoutContentWithPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset first, so a flag set by a child during the calls below is kept for
            // the next pass. Example: top reports _all, giving 0x1, and this pass returns it to 0.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTop);
        executeBindingsOn(layoutContent);
        executeBindingsOn(layoutContentWithPlan);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTop
        flag 1 (0x2L): layoutContent
        flag 2 (0x4L): layoutContentWithPlan
        flag 3 (0x8L): null
    flag mapping end*/
}
