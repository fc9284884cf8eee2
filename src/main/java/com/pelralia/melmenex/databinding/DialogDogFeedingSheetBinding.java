/*
 * Exposes the close image and the feeding RecyclerView of the dialog_dog_feeding_sheet layout,
 * with static factories that inflate that layout or bind an existing tree of it. The plain
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass R.layout.dialog_dog_feeding_sheet to ViewDataBinding. The two view fields are final and set
 * once in the protected constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class DialogDogFeedingSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFeed;

  /**
   * Stores the two views a subclass found. _localFieldCount goes to the base class unchanged as
   * the number of observable fields.
   */
  protected DialogDogFeedingSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvFeed = rvFeed;
  }

  @NonNull
  public static DialogDogFeedingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False only borrows root's layout
    // parameters, if root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogFeedingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding returned is the one the data binding library creates for this layout
    // id.
    return ViewDataBinding.<DialogDogFeedingSheetBinding>inflateInternal(inflater, R.layout.dialog_dog_feeding_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDogFeedingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogFeedingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller decides where the returned root view goes.
    return ViewDataBinding.<DialogDogFeedingSheetBinding>inflateInternal(inflater, R.layout.dialog_dog_feeding_sheet, null, false, component);
  }

  public static DialogDogFeedingSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDogFeedingSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a dialog_dog_feeding_sheet tree. Otherwise the cast result
    // is not this layout's binding.
    return (DialogDogFeedingSheetBinding)bind(component, view, R.layout.dialog_dog_feeding_sheet);
  }
}
