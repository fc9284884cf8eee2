/*
 * Concrete binding for the words-test report layout. It finds its views in one pass, hands them to
 * the parent class, and drives two nested item_replaceholder bindings. The static tables tell
 * mapBindings which slot of a 26-entry array each view or nested binding goes into, and the
 * private constructor then unpacks that array. No variables are stored and no fields are observed,
 * so a rebind here only clears its own dirty flag and executes the two nested bindings.
 * Invalidation, pending-state checks and the lifecycle owner are all forwarded to those two
 * children.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentWordsTestReportBindingImpl extends FragmentWordsTestReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 26 covers indices 0 to 25. Views without ids sit in slots 0 to 2, the two
        // nested bindings in slots 3 and 4, and views with ids in slots 5 to 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include inside the view at slot 1 fills slot 3, and the one inside the view at slot
        // 2 fills slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_replaceholder"},
            new int[] {3},
            new int[] {com.pelralia.melmenex.R.layout.item_replaceholder});
        sIncludes.setIncludes(2, 
            new String[] {"item_replaceholder"},
            new int[] {4},
            new int[] {com.pelralia.melmenex.R.layout.item_replaceholder});
        // Maps each resource id to the slot its view fills; these views are found by id rather
        // than by tag.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView3;
    @Nullable
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView4;

    public FragmentWordsTestReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWordsTestReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the slots in the order of the parent constructor's
        // parameters. For example, slot 1 becomes linearLayout7 and slot 24 becomes
        // layoutLoadAnimation.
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
        // Views found by tag get their tag cleared after mapping. The root is tagged instead by
        // setRootTag below, which links it to this binding.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[3];
        // Links the nested binding to this one as its container; the same is done for slot 4
        // below.
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also runs the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // Each nested binding is invalidated as well, so it also rebinds fully.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either nested binding still has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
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
        // Passes the owner on so both nested bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock before any work. An invalidation that arrives during
            // execution sets it again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Only the nested bindings carry expressions, so this runs both in order.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
