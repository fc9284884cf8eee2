/*
 * Maps one inflated variant of the new-words report screen onto the typed view fields declared by
 * ActivityNewWordsReportBinding, with no data variables or expressions of its own. The public
 * constructor walks the view tree once through mapBindings into a 26-slot array, guided by
 * sIncludes for two included item_replaceholder layouts and sViewsWithIds for views found by id.
 * It then hands the slots to the base constructor and keeps the two child bindings it owns.
 * Invalidation, pending-binding checks, lifecycle owner and execution are forwarded to both
 * children, so they rebind together with this binding.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import com.pelralia.melmenex.R;

public class ActivityNewWordsReportBindingSw600dpImpl extends ActivityNewWordsReportBinding {

    /**
     * Tells mapBindings which tagged containers hold included layouts and which array slots
     * receive those layouts' bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 26 so it matches the slot count passed to mapBindings: slot 0 is the root, 1 and 2
        // are tagged containers, 3 and 4 are the included bindings, and 5 to 25 are views found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The item_replaceholder included inside the container in slot 1 has its binding stored in
        // slot 3, which becomes mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"item_replaceholder"},
            new int[] {3},
            new int[] {com.pelralia.melmenex.R.layout.item_replaceholder});
        // Same for the container in slot 2, whose included binding goes to slot 4 and becomes
        // mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"item_replaceholder"},
            new int[] {4},
            new int[] {com.pelralia.melmenex.R.layout.item_replaceholder});
        // Maps each view id to its slot; for example, the view with id btn_back lands in slot 5
        // and reaches the base class as the second view argument.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the layout included in slot 1; it must be invalidated and executed
     * alongside this binding.
     */
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView21;

    public ActivityNewWordsReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The order of casts must match the base constructor's parameter order exactly, because each
     * slot is cast to the type its field expects.
     */
    private ActivityNewWordsReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags that mapBindings relied on leaves the tagged views free for other
        // uses.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[3];
        // Registering the child as contained ties its rebind requests to this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        // Storing this binding on the root lets later lookups on the root view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with a single bit and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Marks this binding and both children dirty before scheduling, so the next pass refreshes all
     * three.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or either child still has work, checking this binding's own
     * flag first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to both children so that any lifecycle-aware observers they hold
     * follow this screen.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing anything, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the flag under the lock, then runs any pending bindings of the two children in order.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView21);
    }
    /**
     * Any nonzero value means a rebind is due; only bit 0x1 is ever set after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
