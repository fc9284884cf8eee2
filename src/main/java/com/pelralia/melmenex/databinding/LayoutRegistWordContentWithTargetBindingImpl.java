/*
 * Concrete binding for layout_regist_word_content_with_target that looks up its views once and has
 * nothing to bind afterwards. The public constructor has mapBindings walk the view tree into a
 * 20-slot array, guided by sViewsWithIds. The private constructor casts slots 1 to 19 into the
 * superclass fields and slot 0 into the root ConstraintLayout. With no variables, observed fields
 * or included layouts, the dirty flag only marks that a pass was requested, and executeBindings
 * just clears it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutRegistWordContentWithTargetBindingImpl extends LayoutRegistWordContentWithTargetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are mapped, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 19 and the root takes slot 0, which is why mapBindings is given 20.
    sViewsWithIds.put(R.id.tv_ai_suggest, 1);
    sViewsWithIds.put(R.id.tv_current_stage, 2);
    sViewsWithIds.put(R.id.tv_next_stage, 3);
    sViewsWithIds.put(R.id.iv_progress, 4);
    sViewsWithIds.put(R.id.tv_current_count, 5);
    sViewsWithIds.put(R.id.tv_next_count, 6);
    sViewsWithIds.put(R.id.imageView51, 7);
    sViewsWithIds.put(R.id.guideline28, 8);
    sViewsWithIds.put(R.id.tv_teacher_tip, 9);
    sViewsWithIds.put(R.id.ll_target_table, 10);
    sViewsWithIds.put(R.id.tv_standard_literacy, 11);
    // R.id.tv_21day_literacy lands in slot 12, and the constructor's sixth view argument casts
    // bindings[12] into tv21dayLiteracy; these slot numbers and the casts must stay in step.
    sViewsWithIds.put(R.id.tv_21day_literacy, 12);
    sViewsWithIds.put(R.id.tv_2year_literacy, 13);
    sViewsWithIds.put(R.id.tv_standard_reading, 14);
    sViewsWithIds.put(R.id.tv_21day_reading, 15);
    sViewsWithIds.put(R.id.tv_2year_reading, 16);
    sViewsWithIds.put(R.id.tv_standard_ability, 17);
    sViewsWithIds.put(R.id.tv_21day_ability, 18);
    sViewsWithIds.put(R.id.tv_2year_ability, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutRegistWordContentWithTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the filled array that the private constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LayoutRegistWordContentWithTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count. No observable fields are tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[10]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[12]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[13]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[1]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[2]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[3]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[11]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has found it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Schedules the first pass, which only clears the flag because there are no expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. It replaces the all-ones value from the field initializer.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // With no included binding to ask, this binding's own flag alone decides the answer.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since the layout has no bound expressions or child
      // bindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
