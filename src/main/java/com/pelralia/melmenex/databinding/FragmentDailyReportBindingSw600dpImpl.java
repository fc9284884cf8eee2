/*
 * Binds a second variant of the daily-report layout to the same parent binding class. Its table
 * maps 35 view IDs to slots 1 to 35, and mapBindings fills a 36-slot array with the root
 * ConstraintLayout in slot 0. The private constructor passes those views to the parent in the
 * parent's argument order. One argument is null because this layout's map has no linearLayout16
 * entry. Binding passes update no views and only clear the dirty flags, and the constructor
 * requests the first pass through invalidateAll.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentDailyReportBindingSw600dpImpl extends FragmentDailyReportBinding {

    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run one lower than a layout that also contains linearLayout16 would need, because
        // that ID is absent here. For example, btnGoRead sits in slot 12 and btn_share in slot 35.
        // Changing any slot number means updating the matching bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.layoutRemindBanner, 2);
        sViewsWithIds.put(R.id.ivBannerTitle, 3);
        sViewsWithIds.put(R.id.ivBannerRemind, 4);
        sViewsWithIds.put(R.id.tvBannerContent, 5);
        sViewsWithIds.put(R.id.tv_report_date, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_nick_name, 8);
        sViewsWithIds.put(R.id.tvLevelName, 9);
        sViewsWithIds.put(R.id.tv_read_days, 10);
        sViewsWithIds.put(R.id.layoutReportEmpty, 11);
        sViewsWithIds.put(R.id.btnGoRead, 12);
        sViewsWithIds.put(R.id.layoutReportContent, 13);
        sViewsWithIds.put(R.id.tv_read_duration, 14);
        sViewsWithIds.put(R.id.tv_read_word_count, 15);
        sViewsWithIds.put(R.id.tv_new_known_word_count, 16);
        sViewsWithIds.put(R.id.tv_read_book_count, 17);
        sViewsWithIds.put(R.id.tv_record_work_count, 18);
        sViewsWithIds.put(R.id.tv_like_count, 19);
        sViewsWithIds.put(R.id.layoutKnowWordContent, 20);
        sViewsWithIds.put(R.id.tv_new_words_title, 21);
        sViewsWithIds.put(R.id.rv_new_words, 22);
        sViewsWithIds.put(R.id.layoutKnowWordEmpty, 23);
        sViewsWithIds.put(R.id.tv_expand_collapse, 24);
        sViewsWithIds.put(R.id.tv_word_suggest, 25);
        sViewsWithIds.put(R.id.imageView29, 26);
        sViewsWithIds.put(R.id.layoutReadPerformanceEmpty, 27);
        sViewsWithIds.put(R.id.layoutReadPerformance, 28);
        sViewsWithIds.put(R.id.rv_read_performance, 29);
        sViewsWithIds.put(R.id.tv_performance_suggest, 30);
        sViewsWithIds.put(R.id.rv_record_works, 31);
        sViewsWithIds.put(R.id.layoutWorksEmpty, 32);
        sViewsWithIds.put(R.id.tv_work_suggest, 33);
        sViewsWithIds.put(R.id.tv_teacher_summary, 34);
        sViewsWithIds.put(R.id.btn_share, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDailyReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 36 covers the 35 mapped IDs plus the root in slot 0. An index read at 36 or
        // above would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order exactly, since a view
        // placed in the wrong position lands in the wrong parent field. The null stands where a
        // LinearLayout with ID linearLayout16 would go, so code using that parent field has to
        // handle null with this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.ScrollView) bindings[1]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (com.pelralia.melmenex.view.StrokeTextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
            , (com.pelralia.melmenex.view.StrokeTextView) bindings[10]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            );
        // Slot 0 is the root ConstraintLayout, held here instead of being passed to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping has finished.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a lookup from the root view returns this object.
        setRootTag(root);
        // Overwrites the all-ones initial flags with one bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is enough because there is only one reason to rebind.
                mDirtyFlags = 0x2L;
        }
        // Defers the pass to the base class scheduler, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the one accepted variable, routed to setViewModel. Other ids return false, and a
        // wrongly typed value throws in the cast.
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
        // Keeps the reference without touching the dirty flags, so assigning a new view model
        // starts no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
