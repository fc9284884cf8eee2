/*
 * Concrete binding for the smallest-width-600dp layout variant, which uses the same 33 ids and
 * slots as the default variant. The difference is a `ConstraintLayout` root at slot 0. The
 * constructor maps the 34-slot array and feeds the typed views to the base constructor in its
 * parameter order. Dirty-flag handling, variable setting and the empty binding pass behave as in
 * the default variant.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class FragmentWeeklyReportBindingSw600dpImpl extends FragmentWeeklyReportBinding {

    /**
     * Null: this variant declares no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Must stay slot-for-slot identical to the default variant's table. The shared base
     * constructor receives the same indices from both, for example `chart_read_time` at 24 becomes
     * the `BarChart` argument.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Called when the resolved layout is the sw600dp resource. `mapBindings` collects the tree's
     * views into their slots.
     */
    public FragmentWeeklyReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: root at 0, then ids 1 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Same positional casts as the default variant. A view whose class differs in this resource
     * alone would fail here and not in the other variant.
     */
    private FragmentWeeklyReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // This variant's root is a `ConstraintLayout`, not a `FrameLayout`, so this field's type
        // differs from the default binding's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root tag that binding set while inflating.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so later lookups find it.
        setRootTag(root);
        // Starts with a pending pass, exactly like the default variant.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with a single nonzero value, which is all
                // `hasPendingBindings` checks.
                mDirtyFlags = 0x2L;
        }
        // Defers the pass, and `executeBindings` later resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Lock shared with the writers in `invalidateAll` and `executeBindings`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True only for the view model id. Other ids report that the variable is not in this
        // layout.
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
        // Plain assignment: no dirty bit and no rebind request follow.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
