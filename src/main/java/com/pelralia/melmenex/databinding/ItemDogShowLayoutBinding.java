/*
 * Abstract binding for item_dog_show_layout. It exposes six views (a CardView, an ImageView, a
 * QMUIRoundFrameLayout and three TextViews) plus one bindable variable of type DogShowerType. The
 * subclass supplies the views through the protected constructor and implements setM, and getM
 * returns the stored value. The static inflate and bind overloads produce instances for
 * R.layout.item_dog_show_layout, with the forms that take no component using DataBindingUtil's
 * default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.dog.DogShowerType;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemDogShowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final QMUIRoundFrameLayout llLock;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  @Bindable
  protected DogShowerType mM;

  protected ItemDogShowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivDog,
      QMUIRoundFrameLayout llLock,
      TextView tvCoin,
      TextView tvTime,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivDog = ivDog;
    this.llLock = llLock;
    this.tvCoin = tvCoin;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Implemented by the subclass; the annotation allows null.
   */
  public abstract void setM(@Nullable DogShowerType m);

  @Nullable
  public DogShowerType getM() {
    return mM;
  }

  @NonNull
  public static ItemDogShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dog_show_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDogShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_dog_show_layout through the binding library, which builds the
    // subclass registered for that layout.
    return ViewDataBinding.<ItemDogShowLayoutBinding>inflateInternal(inflater, R.layout.item_dog_show_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDogShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dog_show_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDogShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemDogShowLayoutBinding>inflateInternal(inflater, R.layout.item_dog_show_layout, null, false, component);
  }

  @NonNull
  public static ItemDogShowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemDogShowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a root view of this layout that is already inflated, and casts the
    // library's ViewDataBinding result to this type.
    return (ItemDogShowLayoutBinding)bind(component, view, R.layout.item_dog_show_layout);
  }
}
