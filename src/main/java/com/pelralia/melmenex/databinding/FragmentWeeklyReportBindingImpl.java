/*
 * Concrete binding for the layout variant whose root is a `FrameLayout`. A static table gives each
 * id'd view a slot from 1 to 33, with slot 0 left for the root. The constructor has `mapBindings`
 * fill a 34-slot array, then casts each slot into the base constructor by position. `mDirtyFlags`
 * records whether a binding pass is pending. `executeBindings` only clears it, because no view
 * here takes a value from the view model.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class FragmentWeeklyReportBindingImpl extends FragmentWeeklyReportBinding {

    /**
     * Null because the layout has no included bound sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to bindings-array slot. Slots must match the casts in the private constructor:
     * for example, `btnGoRead` goes to 17, and `bindings[17]` becomes the first view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.layoutRemindBanner, 2);
        sViewsWithIds.put(R.id.ivBannerTitle, 3);
        sViewsWithIds.put(R.id.ivBannerRemind, 4);
        sViewsWithIds.put(R.id.tvBannerContent, 5);
        sViewsWithIds.put(R.id.linearLayout13, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_nick_name, 8);
        sViewsWithIds.put(R.id.layoutBadge, 9);
        sViewsWithIds.put(R.id.rv_badges, 10);
        sViewsWithIds.put(R.id.layoutLevel, 11);
        sViewsWithIds.put(R.id.tvLevelName, 12);
        sViewsWithIds.put(R.id.imageView45, 13);
        sViewsWithIds.put(R.id.tv_date_range, 14);
        sViewsWithIds.put(R.id.rv_check_in, 15);
        sViewsWithIds.put(R.id.layoutReportEmpty, 16);
        sViewsWithIds.put(R.id.btnGoRead, 17);
        sViewsWithIds.put(R.id.layoutReportContent, 18);
        sViewsWithIds.put(R.id.tv_read_days, 19);
        sViewsWithIds.put(R.id.tv_total_read_duration, 20);
        sViewsWithIds.put(R.id.tv_total_read_word_count, 21);
        sViewsWithIds.put(R.id.tv_word_count_growth, 22);
        sViewsWithIds.put(R.id.tv_read_overview_suggest, 23);
        sViewsWithIds.put(R.id.chart_read_time, 24);
        sViewsWithIds.put(R.id.tv_growth_suggest, 25);
        sViewsWithIds.put(R.id.tv_word_count_title, 26);
        sViewsWithIds.put(R.id.chart_word_count, 27);
        sViewsWithIds.put(R.id.tv_word_count_suggest, 28);
        sViewsWithIds.put(R.id.chart_level_completion, 29);
        sViewsWithIds.put(R.id.tv_level_suggest, 30);
        sViewsWithIds.put(R.id.chart_weekly_prediction, 31);
        sViewsWithIds.put(R.id.tv_teacher_summary, 32);
        sViewsWithIds.put(R.id.btn_share, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * `mapBindings` walks the view tree under `root` and stores each found view at its mapped
     * slot.
     */
    public FragmentWeeklyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 = 33 id'd views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast assumes the view at that slot has that type. A layout edit that changes a view's
     * class makes this throw `ClassCastException` at construction.
     */
    private FragmentWeeklyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (com.pelralia.melmenex.view.chart.MyPieChart) bindings[29]
            , (com.github.mikephil.charting.charts.BarChart) bindings[24]
            , (com.github.mikephil.charting.charts.LineChart) bindings[31]
            , (com.github.mikephil.charting.charts.LineChart) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[8]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the layout root, expected here to be a `FrameLayout`.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that binding placed on the root during inflation, leaving the tag free
        // for app code.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the view's binding returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so `hasPendingBindings` is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later pass, which ends in `executeBindings` clearing the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that `invalidateAll` and `executeBindings` use to write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare. A non-null value of the
        // wrong type makes the cast throw `ClassCastException`.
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
        // Stores only. It neither marks flags dirty nor requests a rebind, so no view reacts.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched local fields there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a pass just resets the pending state to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
