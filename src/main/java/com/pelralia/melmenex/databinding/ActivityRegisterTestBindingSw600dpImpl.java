/*
 * Builds the 23-view binding for activity_register_test, using exactly the slot table and cast
 * order of ActivityRegisterTestBindingImpl. Its constructor maps the views, clears the root's tag,
 * stores itself as the root tag and marks itself dirty. The dirty long is guarded by this object's
 * monitor. invalidateAll sets it, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityRegisterTestBindingSw600dpImpl extends ActivityRegisterTestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root keeps slot 0, so topBar is slot 1 and btn_continue_test is slot 23, the last.
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.layoutTypeNormal, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvUserName, 5);
    sViewsWithIds.put(R.id.layoutTypeNature, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.tvSubtitleNature, 8);
    sViewsWithIds.put(R.id.QMUIRoundLinearLayout12, 9);
    sViewsWithIds.put(R.id.section_tv, 10);
    sViewsWithIds.put(R.id.iv_countdown, 11);
    sViewsWithIds.put(R.id.tv_countdown, 12);
    sViewsWithIds.put(R.id.gv, 13);
    sViewsWithIds.put(R.id.reset_tv, 14);
    sViewsWithIds.put(R.id.done_tv, 15);
    sViewsWithIds.put(R.id.select_layout, 16);
    sViewsWithIds.put(R.id.select_cb, 17);
    sViewsWithIds.put(R.id.all_tv, 18);
    sViewsWithIds.put(R.id.pre_btn, 19);
    sViewsWithIds.put(R.id.next_btn, 20);
    sViewsWithIds.put(R.id.tip_container, 21);
    sViewsWithIds.put(R.id.tip_tv, 22);
    sViewsWithIds.put(R.id.btn_continue_test, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRegisterTestBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 24-element array, one slot more than the mapped ids, to make room for
    // the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterTestBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the base constructor's parameters. For example, tvUserName, the last
    // argument, reads slot 5 and topBar reads slot 1.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Button) bindings[20]
        , (android.widget.Button) bindings[19]
        , (com.pelralia.melmenex.view.SegmentedProgressBar) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[5]
        );
    // The root view in slot 0 must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit 0x2 and asks for a rebind, so a bind pass is pending right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are dropped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts id 7 only. A null variable is stored as null, and a non-null object of another type
    // throws ClassCastException.
    if (7 == variableId) {
      setViewModel((com.pelralia.melmenex.viewmodel.RegisterTestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelralia.melmenex.viewmodel.RegisterTestViewModel ViewModel) {
    // Stores the reference only; nothing is redrawn as a result.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields registered there is nothing to observe, so the result is false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all the bind pass does here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
