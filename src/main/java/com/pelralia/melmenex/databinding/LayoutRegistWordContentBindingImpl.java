/*
 * Concrete binding for layout_regist_word_content that finds its views once, at construction, and
 * forwards binding work to one included item_replaceholder binding. The public constructor has
 * mapBindings fill an 11-slot array from the view tree, guided by sIncludes and sViewsWithIds. The
 * private constructor then casts each slot to its field. The layout declares no variables or
 * observed fields, so mDirtyFlags only records that a pass was requested; invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also reach the included binding.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutRegistWordContentBindingImpl extends LayoutRegistWordContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 is the slot count and must match the 11 given to mapBindings: slot 0 is the root, 1 the
    // LinearLayout, 2 the include, and 3 to 10 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include sits inside the view in slot 1, and its binding goes into slot 2, which the
    // constructor reads into mboundView11.
    sIncludes.setIncludes(1, 
            new String[] {"item_replaceholder"},
            new int[] {2},
            new int[] {R.layout.item_replaceholder});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the constructor reads. For example, R.id.chart goes to slot 10, and
    // bindings[10] becomes the chart field, so changing one side alone would cast the wrong view.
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

  public LayoutRegistWordContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutRegistWordContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Once its slot is filled, the view's tag is cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[2];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView11);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, which also runs the included binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. It replaces the all-ones start value from the field initializer.
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated before the rebind is requested, so the scheduled pass finds it
    // dirty.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock. A pending include counts as pending even when this binding's own
    // flags are 0.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included layout observes with it too.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so an invalidateAll made during the child's pass
      // sets them again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
