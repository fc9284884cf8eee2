/*
 * Abstract binding for the item_dog_costume layout, holding nineteen final references to its views
 * so callers reach them without looking them up. A subclass finds the views and passes them to the
 * protected constructor in the declared parameter order. The static inflate and bind overloads
 * create or attach a binding for R.layout.item_dog_costume. The forms without a component fill in
 * DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemDogCostumeBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like btnNegative, btnPositive, clDogCostume and clDogScene, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View btnBuy;

  @NonNull
  public final View btnNegative;

  @NonNull
  public final View btnPositive;

  /**
   * Unlike the other three btn fields, this one is typed as Button, so Button methods are usable
   * directly.
   */
  @NonNull
  public final Button btnUse;

  @NonNull
  public final View clDogCostume;

  @NonNull
  public final View clDogScene;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flDogCostume;

  @NonNull
  public final FrameLayout flDogCostumeLock;

  @NonNull
  public final ImageView ivDogCostume;

  @NonNull
  public final ImageView ivDogCostumeTag;

  @NonNull
  public final ImageView ivDogCostumeUsing;

  @NonNull
  public final ImageView ivDogScene;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDogCostumeName;

  @NonNull
  public final TextView tvDogCostumePrice;

  @NonNull
  public final TextView tvUnlockLevel1;

  /**
   * Parameters map one to one onto the fields of the same name. The subclass passes views by
   * position, so two same-typed arguments given in the wrong order would compile but swap the
   * views.
   */
  protected ItemDogCostumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBuy,
      View btnNegative,
      View btnPositive,
      Button btnUse,
      View clDogCostume,
      View clDogScene,
      FrameLayout container,
      FrameLayout flDogCostume,
      FrameLayout flDogCostumeLock,
      ImageView ivDogCostume,
      ImageView ivDogCostumeTag,
      ImageView ivDogCostumeUsing,
      ImageView ivDogScene,
      ImageView ivHead,
      ImageView ivLock,
      TextView tvContent,
      TextView tvDogCostumeName,
      TextView tvDogCostumePrice,
      TextView tvUnlockLevel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnUse = btnUse;
    this.clDogCostume = clDogCostume;
    this.clDogScene = clDogScene;
    this.container = container;
    this.flDogCostume = flDogCostume;
    this.flDogCostumeLock = flDogCostumeLock;
    this.ivDogCostume = ivDogCostume;
    this.ivDogCostumeTag = ivDogCostumeTag;
    this.ivDogCostumeUsing = ivDogCostumeUsing;
    this.ivDogScene = ivDogScene;
    this.ivHead = ivHead;
    this.ivLock = ivLock;
    this.tvContent = tvContent;
    this.tvDogCostumeName = tvDogCostumeName;
    this.tvDogCostumePrice = tvDogCostumePrice;
    this.tvUnlockLevel1 = tvUnlockLevel1;
  }

  /**
   * Delegates with DataBindingUtil's default component. If attachToRoot is true, the new tree is
   * added to root at once.
   */
  @NonNull
  public static ItemDogCostumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dog_costume, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDogCostumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_dog_costume through the data binding library, which
    // builds the subclass registered for that layout.
    return ViewDataBinding.<ItemDogCostumeBinding>inflateInternal(inflater, R.layout.item_dog_costume, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDogCostumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dog_costume, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDogCostumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDogCostumeBinding>inflateInternal(inflater, R.layout.item_dog_costume, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it should be the root of this layout.
   */
  @NonNull
  public static ItemDogCostumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemDogCostumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the result is cast to this class.
    return (ItemDogCostumeBinding)bind(component, view, R.layout.item_dog_costume);
  }
}
