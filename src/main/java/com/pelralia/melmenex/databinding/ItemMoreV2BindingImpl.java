/*
 * Fills the item_more_v2 views from a More: the title text and two formatted word counts. The
 * constructor resolves view slots through mapBindings and the static id table, then calls
 * invalidateAll so a first bind is queued. setM and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings later copies and clears those bits under the lock and writes
 * the three TextViews. The views listed in sViewsWithIds are exposed as fields but never written
 * here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;

public class ItemMoreV2BindingImpl extends ItemMoreV2Binding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 through 9 of the bindings array; slots 0 to 3 hold the root and the
    // three text views that the binding pass writes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCover, 4);
    sViewsWithIds.put(R.id.like_image, 5);
    sViewsWithIds.put(R.id.icVoice, 6);
    sViewsWithIds.put(R.id.tv_read_state, 7);
    sViewsWithIds.put(R.id.start_rt, 8);
    sViewsWithIds.put(R.id.vUnLock, 9);
  }

  /**
   * Bit 0x1 marks m as changed and bit 0x2 marks a full invalidate; the field starts with every
   * bit set, and the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemMoreV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, one past the highest index 9 used in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemMoreV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, and each slot is cast to the type the superclass constructor
    // expects at that position.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (QMUIRadiusImageView2) bindings[4]
        , (ImageView) bindings[5]
        , (AchengRatingBar) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (QMUIRoundFrameLayout) bindings[9]
        );
    // Clears the tags mapBindings used to find these views, leaving each view's tag free for other
    // use.
    this.itemView.setTag(null);
    this.tvNewWord.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTotalWord.setTag(null);
    // Stores this binding on the root view so a later bind on that view finds the existing
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, which drops a pending 0x1 bit; this is harmless because the
        // 0x3 mask in executeBindings treats either bit as a full rebind.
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
    // Only variable id 5 is accepted and routed to setM; any other id leaves the binding unchanged
    // and returns false.
    if (5 == variableId) {
      setM((com.pelralia.melmenex.bean.More) variable);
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
    // Uses the same id 5 that setVariable accepts, so observers of that property hear about the
    // new value.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means a setM arriving during the pass sets fresh bits
      // and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mNewWordTotalWord = null;
    String mTitle = null;
    int mNewWord = 0;
    int mWordNum = 0;
    String mTotalWordTotalWord = null;
    More m = mM;

    // Example: right after construction plus one setM, flags are 0x2 | 0x1 = 0x3, so this block
    // runs; with m null the counts stay 0, the title is null, and both format strings receive 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (m != null) {
          // read m.newWord
          mNewWord = m.getNewWord();
          // read m.title
          mTitle = m.getTitle();
          // read m.wordNum
          mWordNum = m.getWordNum();
        }

        // read @{@string/new_word_format, m.newWord}
        mNewWordTotalWord = tvNewWord.getResources().getString(R.string.new_word_format, mNewWord);
        // read @{@string/total_word_format, m.wordNum}
        mTotalWordTotalWord = tvTotalWord.getResources().getString(R.string.total_word_format, mWordNum);
    }
    // Values are computed first and written afterwards under the same mask, so all three TextViews
    // change in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvNewWord, mNewWordTotalWord);
        TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        TextViewBindingAdapter.setText(this.tvTotalWord, mTotalWordTotalWord);
    }
  }
}
