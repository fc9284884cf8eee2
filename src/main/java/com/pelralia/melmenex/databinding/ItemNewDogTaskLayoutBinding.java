/*
 * Declares the typed view fields of item_new_dog_task_layout and one bindable variable, m of type
 * ReadTaskCompleteInfoDTO, plus factories that inflate the layout or wrap an existing view. A
 * subclass implements setM to store the value and schedule a rebind; getM returns the stored
 * value.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO;

public abstract class ItemNewDogTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cumulativeReadingText;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView taskButton;

  @NonNull
  public final TextView taskCoinNumberText;

  @NonNull
  public final TextView taskReadTime;

  /**
   * Holds the value last passed to setM; it is null until a caller sets one and is read during
   * each binding pass.
   */
  @Bindable
  protected ReadTaskCompleteInfoDTO mM;

  /**
   * Stores the view references chosen by the subclass; whatever is passed for imageView35 is kept
   * as is.
   */
  protected ItemNewDogTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cumulativeReadingText, ImageView imageView35, ImageView taskButton,
      TextView taskCoinNumberText, TextView taskReadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumulativeReadingText = cumulativeReadingText;
    this.imageView35 = imageView35;
    this.taskButton = taskButton;
    this.taskCoinNumberText = taskCoinNumberText;
    this.taskReadTime = taskReadTime;
  }

  /**
   * Implementations assign mM, mark it dirty and request a rebind so the reading-time and coin
   * texts recompute.
   */
  public abstract void setM(@Nullable ReadTaskCompleteInfoDTO m);

  @Nullable
  public ReadTaskCompleteInfoDTO getM() {
    // Returns the stored value unchanged, possibly null.
    return mM;
  }

  @NonNull
  public static ItemNewDogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot chooses between adding the tree to root
    // and only borrowing its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewDogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewDogTaskLayoutBinding>inflateInternal(inflater, R.layout.item_new_dog_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewDogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewDogTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewDogTaskLayoutBinding>inflateInternal(inflater, R.layout.item_new_dog_task_layout, null, false, component);
  }

  public static ItemNewDogTaskLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewDogTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_new_dog_task_layout.
    return (ItemNewDogTaskLayoutBinding)bind(component, view, R.layout.item_new_dog_task_layout);
  }
}
