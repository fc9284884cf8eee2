/*
 * Gives typed access to the views of the dialog_dog_coin_detail layout and static ways to get
 * them, either by inflating that layout or by binding a view tree that already exists. Each
 * overload that takes no component passes DataBindingUtil's default component to the overload that
 * does take one. That overload hands the layout id to ViewDataBinding.inflateInternal or to the
 * base bind. The constructor is protected, so instances come only from these factories or from a
 * subclass, and each view field is set once there.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class DialogDogCoinDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView textView12;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it must track. Each
   * view argument is stored as given, so the public final fields hold exactly the views the
   * subclass found in the layout.
   */
  protected DialogDogCoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ImageView imageView16,
      ImageView ivClose, RecyclerView rvCoin, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView16 = imageView16;
    this.ivClose = ivClose;
    this.rvCoin = rvCoin;
    this.textView12 = textView12;
  }

  @NonNull
  public static DialogDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDogCoinDetailBinding>inflateInternal(inflater, R.layout.dialog_dog_coin_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must put the returned root view
    // into a window or container itself.
    return ViewDataBinding.<DialogDogCoinDetailBinding>inflateInternal(inflater, R.layout.dialog_dog_coin_detail, null, false, component);
  }

  public static DialogDogCoinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDogCoinDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id. The cast holds only when view is the root
    // of a dialog_dog_coin_detail tree.
    return (DialogDogCoinDetailBinding)bind(component, view, R.layout.dialog_dog_coin_detail);
  }
}
