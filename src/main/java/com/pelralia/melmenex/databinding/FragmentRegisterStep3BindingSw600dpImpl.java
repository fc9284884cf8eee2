/*
 * Concrete step-three binding with the same slot map, array size and parent arguments as
 * FragmentRegisterStep3BindingImpl, so both fill the parent's fields the same way. It maps the
 * view tree once at construction and tracks whether a pass is pending in mDirtyFlags. The
 * constructor and invalidateAll set that flag and schedule a pass, hasPendingBindings checks it,
 * and executeBindings clears it. The view model is accepted only to be stored.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

public class FragmentRegisterStep3BindingSw600dpImpl extends FragmentRegisterStep3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the ids below are resolved, as no layouts are included.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.layoutTypeNormal, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.textView45, 5);
    sViewsWithIds.put(R.id.layoutTypeNature, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.tvSubtitleNature, 8);
    sViewsWithIds.put(R.id.flWordKnowledgePicker, 9);
    sViewsWithIds.put(R.id.flWordKnowledgeWheelHost, 10);
    sViewsWithIds.put(R.id.btnNext, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentRegisterStep3BindingSw600dpImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve entries cover slots 0 to 11; the size must stay larger than every slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentRegisterStep3BindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in the parent's parameter order: flWordKnowledgeWheelHost is slot 10 but the fourth
    // argument, and tvTitle in slot 4 comes last. The zero means no fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (com.pelralia.melmenex.view.SegmentedProgressBar) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root tag used during mapping before this binding is stored as root's tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding cycle by marking work pending and scheduling it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 0x2; any non-zero value means a pass is due.
        mDirtyFlags = 0x2L;
    }
    // Scheduling happens outside the synchronized block so the lock stays short.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true right after construction, when the flags are 0x2, and false once
      // executeBindings has zeroed them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the generated binding id of the viewModel variable
    if (7 == variableId) {
      // An unchecked cast: a non-null object of another type with id 7 throws ClassCastException,
      // and null resets the view model.
      setViewModel((com.pelralia.melmenex.viewmodel.NewRegisterViewModel) variable);
    }
    else {
      // Ids other than 7 are not handled and yield false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NewRegisterViewModel ViewModel) {
    // Only keeps the reference for getViewModel; it neither marks anything dirty nor schedules a
    // pass.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are registered, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state under the lock; the view model is not read.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
