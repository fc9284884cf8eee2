/*
 * Maps the report layout's views into ActivityNewWordsReportBinding and manages two nested
 * ItemReplaceholderBinding instances that come from included layouts. The static tables give
 * mapBindings 26 slots. Slot 0 is the root, slots 1 and 2 are containers that each hold one
 * include, slots 3 and 4 receive the nested bindings, and slots 5 to 25 are views found by id.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * nested bindings, so parent and children act as one unit. No variables or observable fields are
 * bound, so a binding pass only clears flags and runs the children's passes.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewWordsReportBindingImpl extends ActivityNewWordsReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 26 slots that the public constructor requests for the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Declares that the view in slot 1 contains an item_replaceholder include whose binding
        // goes to slot 3. The next call does the same for slot 2 into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_replaceholder"},
            new int[] {3},
            new int[] {R.layout.item_replaceholder});
        sIncludes.setIncludes(2, 
            new String[] {"item_replaceholder"},
            new int[] {4},
            new int[] {R.layout.item_replaceholder});
        // Ids map to slots 5 and up, after the root, the two containers and the two nested
        // bindings; for example, btn_back is slot 5 and ivLoadAnimation is slot 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.retest_tv, 6);
        sViewsWithIds.put(R.id.btn_retest, 7);
        sViewsWithIds.put(R.id.report_ll, 8);
        sViewsWithIds.put(R.id.new_name_layout, 9);
        sViewsWithIds.put(R.id.new_temp_layout, 10);
        sViewsWithIds.put(R.id.rank_tv, 11);
        sViewsWithIds.put(R.id.tvTestDesc, 12);
        sViewsWithIds.put(R.id.tv_forecast, 13);
        sViewsWithIds.put(R.id.forecastLayout, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.ivMinus, 16);
        sViewsWithIds.put(R.id.ivAdd, 17);
        sViewsWithIds.put(R.id.chart, 18);
        sViewsWithIds.put(R.id.btn_go_read, 19);
        sViewsWithIds.put(R.id.tvShare, 20);
        sViewsWithIds.put(R.id.bottom_ll, 21);
        sViewsWithIds.put(R.id.gv, 22);
        sViewsWithIds.put(R.id.tv_load_more, 23);
        sViewsWithIds.put(R.id.layout_load_animation, 24);
        sViewsWithIds.put(R.id.ivLoadAnimation, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView21;

    /**
     * All bits are set until invalidateAll narrows the value to 0x1L in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewWordsReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewWordsReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slot 1, a LinearLayout with no entry in
        // the id table, becomes linearLayout7 and is also the container of the first include.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[18]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on each view found by position rather than by id: linearLayout7, the root
        // and the second container.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 holds a binding, not a view. setContainedBinding makes this object its parent, so
        // rebind requests from the nested binding are routed through this one.
        this.mboundView1 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        // setRootTag and invalidateAll come after both nested bindings are stored, because
        // invalidateAll calls into them and would hit a null field otherwise.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the parent dirty, then both children, and only then requests a single
                // rebind, so the pass finds all three pending.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for the parent, even when the
        // parent's own flags are 0.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings, so parent and children share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, since this class holds no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The parent clears its own flags first. executeBindingsOn then runs each nested binding's
        // pending pass, first mboundView1 and then mboundView21.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView21);
    }
}
