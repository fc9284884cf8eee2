/*
 * Android data-binding implementation for a report layout whose root is a ConstraintLayout. It
 * maps the inflated tree into 37 slots and hands the typed views to FragmentFinalReportBinding.
 * Slot 0 is the root and slot 1 a LinearLayout carrying three included layouts in slots 2 to 4.
 * The views in slots 5 to 36 are located by id. Changes in the three includes set bits in
 * mDirtyFlags, and executeBindings clears them and runs each include's pending bindings. The view
 * model is kept in a field but never read here.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFinalReportBindingSw600dpImpl extends FragmentFinalReportBinding {

    /**
     * Tells mapBindings that slot 1 hosts three included layouts and which slots receive their
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 37 must equal the count passed to mapBindings; the highest slot used below is
        // 36.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Parallel arrays: layout_report_finish_1, _2 and _3 go to slots 2, 3 and 4 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_report_finish_1", "layout_report_finish_2", "layout_report_finish_3"},
            new int[] {2, 3, 4},
            new int[] {com.pelralia.melmenex.R.layout.layout_report_finish_1,
                com.pelralia.melmenex.R.layout.layout_report_finish_2,
                com.pelralia.melmenex.R.layout.layout_report_finish_3});
        // Id-to-slot table; in this layout tvCampEndDate takes slot 10 and tv_nick_name slot 11,
        // and the casts in the private constructor read those same indices, so the two must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.melmenex.R.id.scrollview, 5);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_top_bg, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.linearLayout13, 7);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivTitleImg, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_avatar, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvCampEndDate, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_nick_name, 11);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutBadge, 12);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rv_badges, 13);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.QMUIRoundLinearLayout13, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalOne, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalTwo, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadMedalThree, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline26, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline27, 19);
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
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public FragmentFinalReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one Object array from the inflated tree, and the private constructor
        // then casts each entry to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentFinalReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, one per include. Argument order must follow the
        // superclass parameters: slot 14 is passed first, slot 10 is cast to
        // AliFangYuanTiVFTextView, and slots 4, 3, 2 carry the finish_3, finish_2 and finish_1
        // bindings.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish3Binding) bindings[4]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish2Binding) bindings[3]
            , (com.pelralia.melmenex.databinding.LayoutReportFinish1Binding) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Each include becomes a child of this binding, so its changes arrive through
        // onFieldChange and its pending state counts here.
        setContainedBinding(this.includeComment);
        setContainedBinding(this.includeGrowLayout);
        setContainedBinding(this.includeReadLayout);
        // Slots 0 and 1 are found through tags rather than ids, and those tags are reset to null
        // after mapping.
        this.layoutReportContent.setTag(null);
        // Slot 0 must be a ConstraintLayout for this cast to succeed, so this class fits only a
        // layout with that root type.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Attaches this binding to the root view so that looking up the binding from that view
        // returns this instance.
        setRootTag(root);
        // Sets the dirty state and requests the first bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit outside the three per-include bits, marking a full rebind; because
                // it is nonzero, hasPendingBindings reports true until executeBindings resets it.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated separately, since this binding's flag does not make them
        // recompute their own expressions.
        includeReadLayout.invalidateAll();
        includeGrowLayout.invalidateAll();
        includeComment.invalidateAll();
        // Schedules the rebind; the actual work happens later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with the change handlers and executeBindings, so a flag
            // set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at 0, an include may still be waiting to bind, so read,
        // grow and comment are each checked, stopping at the first true.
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
        // Starts as handled and becomes false for any id other than 7, letting the caller know
        // this layout has no such variable.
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
        // Assignment only: nothing is marked dirty, no rebind is scheduled, and no binding step
        // here reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three includes, so lifecycle-aware observation inside them
        // uses the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeReadLayout.setLifecycleOwner(lifecycleOwner);
        includeGrowLayout.setLifecycleOwner(lifecycleOwner);
        includeComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the read include, 1 the grow include and 2 the comment
        // include; other ids return false.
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
        // Only field id 0 sets a bit; e.g. from mDirtyFlags 0x10, a read-include change makes it
        // 0x11 and returns true, while any other field id returns false with the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGrowLayout(com.pelralia.melmenex.databinding.LayoutReportFinish2Binding IncludeGrowLayout, int fieldId) {
        // Bit 0x2 for the grow include; OR keeps earlier bits, so 0x1 then 0x2 leaves 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeComment(com.pelralia.melmenex.databinding.LayoutReportFinish3Binding IncludeComment, int fieldId) {
        // Bit 0x4 for the comment include; with all three reported, the low bits read 0x7.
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
            // Clearing first means a change that arrives while the children execute sets a new bit
            // and is picked up on the next pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so each pass only runs the read, grow and comment
        // includes' pending bindings, in that order.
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
