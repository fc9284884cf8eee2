/*
 * Resolves the views of activity_register_success through mapBindings and passes them to the base
 * class, with no binding expressions to evaluate. The mDirtyFlags long is its only mutable state.
 * invalidateAll sets it and requests a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is non-zero. Setting the view model stores the reference
 * without touching those flags, so no view changes because of it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root, so
    // the five ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.ivAnimation, 4);
    sViewsWithIds.put(R.id.tvThirdDesc, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRegisterSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are the root plus the five mapped ids, and sIncludes is null because nothing is
    // included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched. Arguments follow the base
    // constructor's order, not slot order: slot 4 is ivAnimation and slot 1 is ivBackground.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // By now the field initializer has set mDirtyFlags to all ones. This call replaces that with
    // 0x2 and schedules a rebind, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 7 is accepted. A non-null object that is not a RegisterSuccessViewModel throws
    // ClassCastException, and null is stored as is.
    if (7 == variableId) {
      setViewModel((com.pelralia.melmenex.viewmodel.RegisterSuccessViewModel) variable);
    }
    else {
      // Any other id leaves the binding untouched and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelralia.melmenex.viewmodel.RegisterSuccessViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views, so clearing the flags is the whole bind pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
