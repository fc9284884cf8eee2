/*
 * Builds the fragment_words_report binding, including two nested bindings for the
 * item_replaceholder layouts that the report layout includes. sIncludes and sViewsWithIds together
 * drive mapBindings, which fills a 26-entry array. Slot 0 is the root, slots 1 and 2 are
 * containers not listed by id, slots 3 and 4 hold the included bindings, and slots 5 through 25
 * are views with ids. The constructor casts the plain views into the parent's fields and registers
 * the two nested bindings. Invalidation, pending checks, the lifecycle owner and the binding pass
 * each act on this binding and then on both nested ones.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentWordsReportBindingImpl extends FragmentWordsReportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 is the total slot count and matches the size passed to mapBindings. Each setIncludes
        // call reads as: the view in slot 1 (or 2) contains one include of item_replaceholder,
        // whose binding is placed in slot 3 (or 4).
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[]{"item_replaceholder"}, new int[]{3}, new int[]{R.layout.item_replaceholder});
        sIncludes.setIncludes(2, new String[]{"item_replaceholder"}, new int[]{4}, new int[]{R.layout.item_replaceholder});
        // Id slots start at 5 because slots 0 to 4 are taken by the root, the two include
        // containers and the two included bindings. For example, R.id.chart goes to slot 18, and
        // bindings[18] becomes the chart field.
        sViewsWithIds = new SparseIntArray();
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
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView21;

    public FragmentWordsReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[1] becomes the parent's public linearLayout7 field. The second container,
     * bindings[2], is kept only in the private mboundView2.
     */
    private FragmentWordsReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // linearLayout7, the root and mboundView2 are not in the id table, and each has its tag
        // set to null once it is stored.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the included binding from slot 3, not the view in slot 1.
        // setContainedBinding registers it as a child of this binding.
        this.mboundView1 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Likewise, mboundView21 is the included binding held in slot 4, inside the container in
        // slot 2.
        this.mboundView21 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Must run after both nested bindings are assigned, because invalidateAll calls methods on
        // them; called earlier, it would meet null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated too, so one call marks the whole tree dirty before a
        // single rebind request.
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. A nested binding with pending work makes the
        // whole binding pending, even when this one's flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included layouts use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This binding's flags are reset first. Then executeBindingsOn runs the pending pass of
        // each nested binding, slot 3 first and then slot 4.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
