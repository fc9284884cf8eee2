/*
 * Binds a variant of item_print_category in which the root view doubles as the chip. Pending work
 * lives in mDirtyFlags, guarded by synchronizing on this after construction. invalidateAll writes
 * bit 1 and requests a rebind, onFieldChange for local field 0 ORs in bit 0, and executeBindings
 * resets the flags to zero without touching the chip. setCategory, reached directly or via
 * setVariable id 1, only records the value.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.bean.print.PrintCategoryType;

public class ItemPrintCategoryBindingSw600dpImpl extends ItemPrintCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // bit 0: category changed, bit 1: full rebind
  private long mDirtyFlags = -1;
  public ItemPrintCategoryBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for one slot; with no includes or id lookups, slot 0 ends up as the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemPrintCategoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[0]
        );
    // Clearing the view tag leaves the root free for setRootTag to tie this binding to the view.
    this.chipCategory.setTag(null);
    setRootTag(root);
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
    if (1 == variableId) {
      // Only variable id 1 is known; a non-null value of another type makes this cast throw
      // ClassCastException.
      setCategory((PrintCategoryType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable PrintCategoryType Category) {
    this.mCategory = Category;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCategory((PrintCategoryType) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCategory(PrintCategoryType Category, int fieldId) {
    // Only field id 0 raises bit 0; returning true tells the caller the change is relevant.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
