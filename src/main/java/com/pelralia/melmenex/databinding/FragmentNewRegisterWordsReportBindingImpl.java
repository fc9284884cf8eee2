/*
 * Binds the register-words report layout, which embeds two included layouts whose child bindings
 * this class owns. sIncludes tells mapBindings to create those child bindings in slots 17 and 18,
 * sViewsWithIds covers the other slots, and the constructor hands all of them to the base class.
 * The two children are tracked as local fields 0 and 1, so a change in either sets its own dirty
 * bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * their work on to both children after handling this binding's own state.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class FragmentNewRegisterWordsReportBindingImpl extends FragmentNewRegisterWordsReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots: the root in slot 0, views by id in slots 1 to 16 and 19 to 23, and
        // the two included bindings in 17 and 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Index 4 is the slot of cl_container, the view that holds both includes. The names,
        // target slots and layout ids are parallel arrays, so the first include goes to slot 17
        // and the second to slot 18.
        sIncludes.setIncludes(4, 
            new String[] {"layout_new_regist_word_content_with_target", "layout_new_regist_word_top"},
            new int[] {17, 18},
            new int[] {com.pelralia.melmenex.R.layout.layout_new_regist_word_content_with_target, com.pelralia.melmenex.R.layout.layout_new_regist_word_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerFeedback, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.clBuyers, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.clFeedback, 5);
        sViewsWithIds.put(R.id.cl_fixed_purchase, 6);
        sViewsWithIds.put(R.id.ivBottom, 7);
        sViewsWithIds.put(R.id.iv_buy_btn_fixed, 8);
        sViewsWithIds.put(R.id.ivBuyersBack, 9);
        sViewsWithIds.put(R.id.ivBuyersBottom, 10);
        sViewsWithIds.put(R.id.ivFaq, 11);
        sViewsWithIds.put(R.id.ivFeedbackTitle, 12);
        sViewsWithIds.put(R.id.ivImage1, 13);
        sViewsWithIds.put(R.id.ivImage2, 14);
        sViewsWithIds.put(R.id.ivImage3, 15);
        sViewsWithIds.put(R.id.ivImage4, 16);
        sViewsWithIds.put(R.id.rvBuyers, 19);
        sViewsWithIds.put(R.id.rvFaq, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.tv_buy_text_fixed, 22);
        sViewsWithIds.put(R.id.tvTodayPurchaseCount, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewRegisterWordsReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentNewRegisterWordsReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each included binding, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.pelralia.melmenex.databinding.LayoutNewRegistWordContentWithTargetBinding) bindings[17]
            , (com.pelralia.melmenex.databinding.LayoutNewRegistWordTopBinding) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[22]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[23]
            );
        // Marking each child as contained means a rebind requested by that child is forwarded to
        // this binding.
        setContainedBinding(this.layoutContentWithPlan);
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for this binding itself. The children's bits 0x1 and 0x2 stay
                // clear because each child is invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        layoutContentWithPlan.invalidateAll();
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. A child with pending work makes the whole
        // binding report pending even when mDirtyFlags is 0.
        if (layoutContentWithPlan.hasPendingBindings()) {
            return true;
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutContentWithPlan.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutContentWithPlan and 1 is layoutTop. Any other id returns false
        // and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContentWithPlan((com.pelralia.melmenex.databinding.LayoutNewRegistWordContentWithTargetBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTop((com.pelralia.melmenex.databinding.LayoutNewRegistWordTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContentWithPlan(com.pelralia.melmenex.databinding.LayoutNewRegistWordContentWithTargetBinding LayoutContentWithPlan, int fieldId) {
        // Only a change reported as BR._all marks this binding dirty. For example, with flags at 0
        // this sets them to 0x1 and returns true, while any single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.pelralia.melmenex.databinding.LayoutNewRegistWordTopBinding LayoutTop, int fieldId) {
        // The same rule applies to layoutTop using bit 0x2. If both children report a change
        // before the next pass, the flags go from 0x1 to 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the children run, so a change that arrives
            // during the child passes sets a new bit and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutContentWithPlan);
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentWithPlan
        flag 1 (0x2L): layoutTop
        flag 2 (0x4L): null
    flag mapping end*/
}
