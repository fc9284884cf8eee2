/*
 * Wires the views of the fragment_register_words_report layout into the fields of
 * FragmentRegisterWordsReportBinding and drives rebinding of its three included layouts. Static
 * tables tell mapBindings where each view lands in an 11-slot array; the constructor casts those
 * slots into fields, links the included bindings and marks everything dirty. The layout binds no
 * expressions of its own, so its flags only note which included binding changed, and
 * executeBindings clears them and runs each child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the children as top, content, then content with target.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class FragmentRegisterWordsReportBindingImpl extends FragmentRegisterWordsReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, holds three include tags. Their bindings go to slots 2, 3 and
        // 4, matching the order of the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_regist_word_top", "layout_regist_word_content", "layout_regist_word_content_with_target"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_regist_word_top,
                R.layout.layout_regist_word_content,
                R.layout.layout_regist_word_content_with_target});
        // Views found by id take slots 5 to 10, and slot 0 holds the FrameLayout.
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

    public FragmentRegisterWordsReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterWordsReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: btnBack comes from slot 10 and layoutTop from slot 2,
        // so any change to the tables above must be mirrored in these casts. The 3 is the count of
        // local fields, matching the three cases in onFieldChange.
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
        // Each included binding is marked as contained by this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutContentWithPlan);
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set here. The child flags are not needed, because each child is
                // invalidated directly on the next lines.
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
            // Own flags are checked first, then each child in turn. The first hit returns true
            // without asking the rest.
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
        // Local field ids follow the flag order: 0 is top, 1 is content and 2 is content with
        // target. Any other id returns false.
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
        // Only a whole-object change (BR._all) sets flag 0x1 and reports that a rebind is needed.
        // Any other fieldId returns false and sets nothing.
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
            // Flags are cleared before the children run, so a change reported while they bind sets
            // a fresh flag and stays pending. Example: content reports _all, flags become 0x2,
            // hasPendingBindings returns true, and this call resets them to 0.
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
