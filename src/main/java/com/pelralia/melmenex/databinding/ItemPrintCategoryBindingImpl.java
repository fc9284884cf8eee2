/*
 * Binds the item_print_category layout, whose root is the chip, and keeps pending work as bits in
 * mDirtyFlags. Every method after construction reads or writes those bits under a lock on this.
 * The constructor maps views and calls invalidateAll, and executeBindings later clears the flags
 * without writing to the chip. The category arrives through setVariable with id 1 or through
 * setCategory.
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

public class ItemPrintCategoryBindingImpl extends ItemPrintCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // bit 0: category changed, bit 1: full rebind
  private long mDirtyFlags = -1;
  public ItemPrintCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one slot is mapped; with no include or id tables, slot 0 is the root, cast below to the
    // chip's TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemPrintCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[0]
        );
    // Drops the tag used to locate the view before setRootTag attaches this binding to the root.
    this.chipCategory.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since bit 1 alone already forces a full rebind.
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
    // Any id other than 1 returns false, telling the caller the variable was not consumed here.
    if (1 == variableId) {
      setCategory((PrintCategoryType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable PrintCategoryType Category) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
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
    // Only field id 0 raises bit 0; returning true tells the framework the change matters to this
    // binding.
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
