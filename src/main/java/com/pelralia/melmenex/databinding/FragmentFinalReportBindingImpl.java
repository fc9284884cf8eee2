/*
 * Android data-binding implementation that maps an inflated report screen into 37 slots and passes
 * the typed views to FragmentFinalReportBinding. Two static tables tell mapBindings where each
 * view goes. Slot 0 is a FrameLayout root and slot 1 is a LinearLayout holding three included
 * layouts in slots 2 to 4. Slots 5 to 36 are views found by resource id. The three included
 * bindings are the only observed local fields: their changes set bits in mDirtyFlags, and
 * executeBindings clears those bits and pushes the rebind down to each include. The view model is
 * stored, but no expression here reads it.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFinalReportBindingImpl extends FragmentFinalReportBinding {

    /**
     * Describes which layouts are included under slot 1 and which slots their bindings take;
     * mapBindings reads it each time a binding is built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or the highest index used, 36, would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The three arrays are parallel: layout_report_finish_1 lands in slot 2, _2 in slot 3 and
        // _3 in slot 4, all beneath the view in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"layout_report_finish_1", "layout_report_finish_2", "layout_report_finish_3"},
            new int[] {2, 3, 4},
            new int[] {com.pelralia.melmenex.R.layout.layout_report_finish_1,
                com.pelralia.melmenex.R.layout.layout_report_finish_2,
                com.pelralia.melmenex.R.layout.layout_report_finish_3});
        // Maps each resource id to a slot index, so mapBindings puts the view with that id at that
        // index; these indices must agree with the casts in the private constructor, e.g.
        // R.id.btn_share goes to slot 36 and is cast to ImageView there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.melmenex.R.id.scrollview, 5);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_top_bg, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.linearLayout13, 7);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivTitleImg, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_avatar, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_nick_name, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutBadge, 11);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rv_badges, 12);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.QMUIRoundLinearLayout13, 13);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalOne, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalTwo, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalThree, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline26, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline27, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvCampEndDate, 19);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutReportEmpty, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnGoRead, 21);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivXY_Tips, 22);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_age_range, 23);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutGrowTable, 24);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_duration_label_1, 25);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_duration, 26);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_duration_avg, 27);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_duration_eval, 28);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_word_count, 29);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_word_count_avg, 30);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_word_count_eval, 31);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_word_count, 32);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_word_count_avg, 33);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_word_count_eval, 34);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_grow_suggest, 35);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btn_share, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout layoutRoot;

    public FragmentFinalReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once into an Object array of views and included bindings, then
        // hands that array to the private constructor, which casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentFinalReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding. The cast order
        // must match the superclass constructor's parameters: slot 13 is the first view argument,
        // and slots 4, 3, 2 pass the finish_3, finish_2 and finish_1 bindings in that order.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish3Binding) bindings[4]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish2Binding) bindings[3]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish1Binding) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Registers each included binding as a child of this one, so its changes reach
        // onFieldChange and its pending work counts toward this binding.
        setContainedBinding(this.includeComment);
        setContainedBinding(this.includeGrowLayout);
        setContainedBinding(this.includeReadLayout);
        // Slots 0 and 1 are not in sViewsWithIds, so mapBindings finds them through tags; those
        // tags are cleared once mapping is done.
        this.layoutReportContent.setTag(null);
        // The root is a FrameLayout in this layout variant, and a wrong type here would fail the
        // cast at construction.
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from the same
        // root finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so a newly built binding always
        // runs its includes once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies above the three include bits (0x1, 0x2, 0x4), so it stands for a
                // full rebind rather than a change in one include; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, because this binding's own flags do not force the
        // children to re-execute their expressions.
        includeReadLayout.invalidateAll();
        includeGrowLayout.invalidateAll();
        includeComment.invalidateAll();
        // Only schedules the rebind; executeBindings runs later, not within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock that the change handlers and executeBindings
            // take; the child checks run outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child may have pending work while this binding's flags are 0, so each include is asked
        // in turn (read, then grow, then comment), and the first true ends the check.
        if (includeReadLayout.hasPendingBindings()) {
            return true;
        }
        if (includeGrowLayout.hasPendingBindings()) {
            return true;
        }
        if (includeComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; for any other id the method returns false, telling the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        // 7 is the generated id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.pelralia.melmenex.viewmodel.UserReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.melmenex.viewmodel.UserReportViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include, so lifecycle-aware observation in the children
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeReadLayout.setLifecycleOwner(lifecycleOwner);
        includeGrowLayout.setLifecycleOwner(lifecycleOwner);
        includeComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 belong to the read, grow and comment includes; any other id
        // returns false and changes no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReadLayout((com.pelralia.melmenex.databinding.LayoutReportFinish1Binding) object, fieldId);
            case 1 :
                return onChangeIncludeGrowLayout((com.pelralia.melmenex.databinding.LayoutReportFinish2Binding) object, fieldId);
            case 2 :
                return onChangeIncludeComment((com.pelralia.melmenex.databinding.LayoutReportFinish3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReadLayout(com.pelralia.melmenex.databinding.LayoutReportFinish1Binding IncludeReadLayout, int fieldId) {
        // Only field id 0 marks this binding dirty; e.g. with mDirtyFlags at 0, a change from the
        // read include sets it to 0x1 and returns true, while any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGrowLayout(com.pelralia.melmenex.databinding.LayoutReportFinish2Binding IncludeGrowLayout, int fieldId) {
        // Same rule with bit 0x2, so bits from several includes add up: 0x1 | 0x2 gives 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeComment(com.pelralia.melmenex.databinding.LayoutReportFinish3Binding IncludeComment, int fieldId) {
        // Same rule with bit 0x4; once all three includes have reported, mDirtyFlags is 0x7.
        if (fieldId == 0) {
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
            // Flags are cleared before the children run, so a change reported during execution
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout has no binding expressions of its own, so each pass only runs the pending
        // bindings of the three includes, in this fixed order.
        executeBindingsOn(includeReadLayout);
        executeBindingsOn(includeGrowLayout);
        executeBindingsOn(includeComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReadLayout
        flag 1 (0x2L): includeGrowLayout
        flag 2 (0x4L): includeComment
    flag mapping end*/
}
