/*
 * Binds the daily-report fragment layout to a parent binding class. A static table maps 36 view
 * IDs to slots 1 to 36, and mapBindings fills a 37-slot array, with the root ConstraintLayout in
 * slot 0. The private constructor then passes those views to the parent in a fixed argument order.
 * No observable fields are watched, and no binding expression reads the only variable, the view
 * model. A rebind pass therefore just clears the dirty flags. The constructor ends with
 * invalidateAll, which marks the binding dirty and requests that first pass.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentDailyReportBindingImpl extends FragmentDailyReportBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include
     * information to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view ID with the slot where mapBindings stores that view, and the
        // slot numbers must match the indexes the private constructor reads. For example,
        // R.id.btnGoRead lands in slot 13, and that slot is the first view passed to the parent
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.linearLayout16, 2);
        sViewsWithIds.put(R.id.layoutRemindBanner, 3);
        sViewsWithIds.put(R.id.ivBannerTitle, 4);
        sViewsWithIds.put(R.id.ivBannerRemind, 5);
        sViewsWithIds.put(R.id.tvBannerContent, 6);
        sViewsWithIds.put(R.id.tv_report_date, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_nick_name, 9);
        sViewsWithIds.put(R.id.tvLevelName, 10);
        sViewsWithIds.put(R.id.tv_read_days, 11);
        sViewsWithIds.put(R.id.layoutReportEmpty, 12);
        sViewsWithIds.put(R.id.btnGoRead, 13);
        sViewsWithIds.put(R.id.layoutReportContent, 14);
        sViewsWithIds.put(R.id.tv_read_duration, 15);
        sViewsWithIds.put(R.id.tv_read_word_count, 16);
        sViewsWithIds.put(R.id.tv_new_known_word_count, 17);
        sViewsWithIds.put(R.id.tv_read_book_count, 18);
        sViewsWithIds.put(R.id.tv_record_work_count, 19);
        sViewsWithIds.put(R.id.tv_like_count, 20);
        sViewsWithIds.put(R.id.layoutKnowWordContent, 21);
        sViewsWithIds.put(R.id.tv_new_words_title, 22);
        sViewsWithIds.put(R.id.rv_new_words, 23);
        sViewsWithIds.put(R.id.layoutKnowWordEmpty, 24);
        sViewsWithIds.put(R.id.tv_expand_collapse, 25);
        sViewsWithIds.put(R.id.tv_word_suggest, 26);
        sViewsWithIds.put(R.id.imageView29, 27);
        sViewsWithIds.put(R.id.layoutReadPerformanceEmpty, 28);
        sViewsWithIds.put(R.id.layoutReadPerformance, 29);
        sViewsWithIds.put(R.id.rv_read_performance, 30);
        sViewsWithIds.put(R.id.tv_performance_suggest, 31);
        sViewsWithIds.put(R.id.rv_record_works, 32);
        sViewsWithIds.put(R.id.layoutWorksEmpty, 33);
        sViewsWithIds.put(R.id.tv_work_suggest, 34);
        sViewsWithIds.put(R.id.tv_teacher_summary, 35);
        sViewsWithIds.put(R.id.btn_share, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree under root once into an array of 37 slots (36 mapped IDs plus the root
     * at slot 0), then hands the filled array to the private constructor.
     */
    public FragmentDailyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, which is why onFieldChange has nothing to react to.
        // Each cast picks one slot from the array, and a cast type that differs from the real view
        // class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[27]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ScrollView) bindings[1]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.pelralia.melmenex.view.StrokeTextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            , (com.pelralia.melmenex.view.StrokeTextView) bindings[11]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 holds the root ConstraintLayout, which is kept in this class rather than passed
        // to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so that later lookups on the root, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It replaces them with a single
        // bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this one bit is ever set. hasPendingBindings keeps reporting true until
                // executeBindings resets the value to zero.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only id this layout accepts. Any other id returns false, telling
        // the caller the variable does not belong to this layout. A value of the wrong type fails
        // in the cast.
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
        // Only stores the reference. It sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is touched here. The pass only clears the flags so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
