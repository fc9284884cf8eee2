/*
 * Concrete step-two binding that walks the inflated view tree once, puts each view with a listed
 * id into a fixed slot, and hands those views to the abstract parent. Binding state lives in
 * mDirtyFlags. The constructor and invalidateAll make it non-zero and schedule a pass,
 * hasPendingBindings reads it, and executeBindings clears it. The view model arrives through
 * setVariable or setViewModel and is only stored.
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

public class FragmentRegisterStep2BindingImpl extends FragmentRegisterStep2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapping resolves only the ids listed below.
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
    sViewsWithIds.put(R.id.flDatePicker, 9);
    sViewsWithIds.put(R.id.btnNext, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentRegisterStep2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 11 covers root slot 0 plus slots 1 to 10; any slot in sViewsWithIds must stay
    // below this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentRegisterStep2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders slots to match the parent's parameters: btnNext was mapped to slot 10, so
    // bindings[10] becomes the second view argument. The zero means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (com.pelralia.melmenex.view.SegmentedProgressBar) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapping read from the root view, before setRootTag stores this binding
    // on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks bindings pending and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value with 0x2; any non-zero value counts as pending.
        mDirtyFlags = 0x2L;
    }
    // Called after leaving the lock, so scheduling does not hold this object's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings runs; for example, it sees 0x2 right
      // after the constructor and 0 after the pass.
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
      // The cast is unchecked, so a non-null object of another type with id 7 throws
      // ClassCastException; null passes and clears the view model.
      setViewModel((com.pelralia.melmenex.viewmodel.NewRegisterViewModel) variable);
    }
    else {
      // Unknown ids are refused with false and cause no exception.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NewRegisterViewModel ViewModel) {
    // Stores the reference for getViewModel; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated from the view model; the pass only clears the flags under the lock, so
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
