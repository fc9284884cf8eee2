/*
 * Fills two text views of item_new_dog_task_layout from the hdReadTaskInfo nested in a
 * ReadTaskCompleteInfoDTO: a coin count and a reading time divided by 60. The constructor resolves
 * five view slots, keeps the root privately in mboundView0 and calls invalidateAll to queue the
 * first bind. setM marks bit 0x1 and invalidateAll sets bit 0x2; executeBindings copies and clears
 * these bits, then formats and writes both texts. A null m or a null nested info yields zeros in
 * both strings.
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

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.dog.HdReadTaskInfo;
import com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO;

public class ItemNewDogTaskLayoutBindingImpl extends ItemNewDogTaskLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 are resolved by view id; slots 0 to 2 hold the root and the two text views
    // this class writes.
    sViewsWithIds.put(R.id.task_read_time, 3);
    sViewsWithIds.put(R.id.task_button, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Same scheme as the other bindings: 0x1 for m changed and 0x2 for a full invalidate, with every
   * bit set until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemNewDogTaskLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count, one past the highest index 4 in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNewDogTaskLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // imageView35 is passed null because no slot is reserved for it, so that field is null on this
    // implementation.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , null
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.cumulativeReadingText.setTag(null);
    // The root is kept here rather than in a public field; its tag is cleared like those of the
    // text views.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.taskCoinNumberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting the flags drops a pending 0x1, which the 0x3 mask in executeBindings still
        // covers.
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
    // Only id 5 reaches setM; other ids return false without touching the binding.
    if (5 == variableId) {
      setM((com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable ReadTaskCompleteInfoDTO M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 5, matching the id setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observable fields there is nothing to react to, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and reset happen together under the lock so updates arriving mid-pass trigger a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String readTimeText = null;
    String coinText = null;
    int mHdReadTaskInfoCoinsCanGet = 0;
    int mHdReadTaskInfoNeedReadTime = 0;
    HdReadTaskInfo mHdReadTaskInfo = null;
    ReadTaskCompleteInfoDTO m = mM;

    // With m or its hdReadTaskInfo null both counts stay 0; the read time is integer-divided by 60
    // before formatting, so 150 becomes 2 and 59 becomes 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (m != null) {
          // read m.hdReadTaskInfo
          mHdReadTaskInfo = m.getHdReadTaskInfo();
        }

        // Guards the nested read separately because a non-null m can still return a null
        // hdReadTaskInfo.
        if (mHdReadTaskInfo != null) {
          // read m.hdReadTaskInfo.needReadTime
          mHdReadTaskInfoNeedReadTime = mHdReadTaskInfo.getNeedReadTime();
          // read m.hdReadTaskInfo.coinsCanGet
          mHdReadTaskInfoCoinsCanGet = mHdReadTaskInfo.getCoinsCanGet();
        }

        // read m.hdReadTaskInfo.needReadTime / 60
        mHdReadTaskInfoNeedReadTime = mHdReadTaskInfoNeedReadTime / 60;

        // read @{@string/dog_add_coin_format, m.hdReadTaskInfo.coinsCanGet}
        coinText = taskCoinNumberText.getResources().getString(R.string.dog_add_coin_format, mHdReadTaskInfoCoinsCanGet);
        // read @{@string/dog_read_time_format, m.hdReadTaskInfo.needReadTime / 60}
        readTimeText = cumulativeReadingText.getResources().getString(R.string.dog_read_time_format, mHdReadTaskInfoNeedReadTime);
    }
    // Both texts are written only after both strings are computed, under the same mask, so they
    // change together.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.cumulativeReadingText, readTimeText);
        TextViewBindingAdapter.setText(this.taskCoinNumberText, coinText);
    }
  }
}
