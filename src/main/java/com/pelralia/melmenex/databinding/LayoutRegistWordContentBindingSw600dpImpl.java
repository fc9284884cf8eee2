/*
 * Second concrete binding for layout_regist_word_content that matches
 * LayoutRegistWordContentBindingImpl slot for slot: the same 11-slot map, the same include in slot
 * 2 and the same eight views with ids. Construction maps the tree once through mapBindings and
 * casts the slots into the superclass fields. After that, the only state is mDirtyFlags, which
 * marks that a pass was requested. Every pass, invalidation, pending check and lifecycle owner is
 * passed on to the included item_replaceholder binding.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutRegistWordContentBindingSw600dpImpl extends LayoutRegistWordContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot count 11 must equal the count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Places the include inside the slot 1 LinearLayout and sends its binding to slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"item_replaceholder"},
            new int[] {2},
            new int[] {R.layout.item_replaceholder});
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 3 to 10. R.id.tv_teacher_tip lands in slot 3, which the constructor casts
    // last into tvTeacherTip, so both sides must change together.
    sViewsWithIds.put(R.id.tv_teacher_tip, 3);
    sViewsWithIds.put(R.id.tv_teacher_description, 4);
    sViewsWithIds.put(R.id.tv_forecast, 5);
    sViewsWithIds.put(R.id.forecastLayout, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.ivMinus, 8);
    sViewsWithIds.put(R.id.ivAdd, 9);
    sViewsWithIds.put(R.id.chart, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.pelralia.melmenex.databinding.ItemReplaceholderBinding mboundView11;

  public LayoutRegistWordContentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutRegistWordContentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[10]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (com.flyco.tablayout.SegmentTabLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[4]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[3]
        );
    // The root ConstraintLayout keeps a private reference, and its tag is cleared after mapping.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Slot 2 holds the include's binding object itself, not a view.
    this.mboundView11 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[2];
    // Makes the included binding a child of this one.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    // Schedules the first pass through invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone records that a pass is due.
        mDirtyFlags = 0x1L;
    }
    mboundView11.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // An include with pending work makes this binding pending as well.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included layout on the same lifecycle owner as this binding.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no fields are observed, so every change is reported as
    // ignored.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing anything, because the layout has none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so running the included binding's pending work
    // is the whole pass.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
