/*
 * Binds the item_read_book layout to a More item, filling only the title and total-word texts from
 * it. setM stores the item, ORs in dirty bit 0, announces property 5 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock; if either
 * bit was set, it reads the title and word count from the item and writes both texts. The other
 * eight views are only mapped for callers.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;

public class ItemReadBookBindingImpl extends ItemReadBookBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 3 to 9. Slot 0 is the root, and slots 1 and 2 are the two texts
    // whose tags the constructor clears, making the ten slots requested below.
    sViewsWithIds.put(R.id.ivCover, 3);
    sViewsWithIds.put(R.id.like_image, 4);
    sViewsWithIds.put(R.id.icVoice, 5);
    sViewsWithIds.put(R.id.tv_read_state, 6);
    sViewsWithIds.put(R.id.tvNewWord, 7);
    sViewsWithIds.put(R.id.start_rt, 8);
    sViewsWithIds.put(R.id.vUnLock, 9);
  }

  // bit 0: m changed, bit 1: full rebind
  private long mDirtyFlags = -1;
  public ItemReadBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemReadBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order: slot 5 feeds
    // icVoice, slot 0 itemView, and slots 1 and 2 the title and total-word texts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (AchengRatingBar) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (QMUIRoundFrameLayout) bindings[9]
        );
    // The root and the two bound texts have their tags cleared; setRootTag then stores this
    // binding on the root.
    this.itemView.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTotalWord.setTag(null);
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
    // 5 is the id for the item variable; any other id is reported as not set.
    if (5 == variableId) {
      setM((More) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable More M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 5 that setVariable accepts, so listeners on this binding learn of the new
    // item.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means a setM arriving during binding raises fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String tvTotalWordAndroidStringTotalWordFormatMWordNum = null;
    More m = mM;
    String mTitle = null;
    int mWordNum = 0;

    // 0x3 covers bit 0 and bit 1, so either a new item or a full rebind recomputes the texts.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the title stays null and the word count stays 0, so the format string
        // is still filled, with 0. For an item with word count 120,
        // getString(R.string.total_word_format, 120) supplies the total-word text.
        if (m != null) {
          // read m.title
          mTitle = m.getTitle();
          // read m.wordNum
          mWordNum = m.getWordNum();
        }

        // read @string/total_word_format
        tvTotalWordAndroidStringTotalWordFormatMWordNum = tvTotalWord.getResources().getString(R.string.total_word_format, mWordNum);
    }
    // Same mask as above, so the texts are written exactly when they were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, mTitle);
      TextViewBindingAdapter.setText(this.tvTotalWord, tvTotalWordAndroidStringTotalWordFormatMWordNum);
    }
  }
}
