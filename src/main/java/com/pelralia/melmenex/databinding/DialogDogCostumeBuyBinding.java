/*
 * Holds final references to the buttons, rounded frames, image and text views of the
 * dialog_dog_costume_buy layout, and static factories that produce them. Inflation and binding
 * follow two steps: the short overloads add DataBindingUtil.getDefaultComponent(), and the
 * deprecated long overloads pass the layout id to ViewDataBinding, which builds the concrete
 * binding. The fields are public and final, so callers read price, balance and name views directly
 * and fill them in code. Nothing here stores data or state beyond those view references.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;

public abstract class DialogDogCostumeBuyBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundFrameLayout flDogCostume;

  @NonNull
  public final ConstraintLayout flDogCostumePrice;

  @NonNull
  public final QMUIRoundFrameLayout flDogCostumeTag;

  @NonNull
  public final QMUIRoundFrameLayout flUserBalance;

  @NonNull
  public final ImageView ivDogCostume;

  @NonNull
  public final TextView tvDogCostumeName;

  @NonNull
  public final TextView tvDogCostumePrice;

  @NonNull
  public final TextView tvDogCostumePriceText;

  @NonNull
  public final TextView tvDogCostumeTag;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserBalanceText;

  /**
   * The arguments arrive in the order a subclass lists them, and each is copied into the field of
   * the same name. A subclass that swaps two arguments of the same type, for example tvUserBalance
   * and tvUserBalanceText, would compile but wire the wrong view.
   */
  protected DialogDogCostumeBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancel, QMUIRoundButton btnConfirm, QMUIRoundFrameLayout flDogCostume,
      ConstraintLayout flDogCostumePrice, QMUIRoundFrameLayout flDogCostumeTag,
      QMUIRoundFrameLayout flUserBalance, ImageView ivDogCostume, TextView tvDogCostumeName,
      TextView tvDogCostumePrice, TextView tvDogCostumePriceText, TextView tvDogCostumeTag,
      TextView tvUserBalance, TextView tvUserBalanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flDogCostume = flDogCostume;
    this.flDogCostumePrice = flDogCostumePrice;
    this.flDogCostumeTag = flDogCostumeTag;
    this.flUserBalance = flUserBalance;
    this.ivDogCostume = ivDogCostume;
    this.tvDogCostumeName = tvDogCostumeName;
    this.tvDogCostumePrice = tvDogCostumePrice;
    this.tvDogCostumePriceText = tvDogCostumePriceText;
    this.tvDogCostumeTag = tvDogCostumeTag;
    this.tvUserBalance = tvUserBalance;
    this.tvUserBalanceText = tvUserBalanceText;
  }

  @NonNull
  public static DialogDogCostumeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument form, using the default binding component. A null root
    // with attachToRoot true is passed on unchanged to that overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogCostumeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_dog_costume_buy and returns the binding created for
    // its root. The generic type argument fixes the returned type.
    return ViewDataBinding.<DialogDogCostumeBuyBinding>inflateInternal(inflater, R.layout.dialog_dog_costume_buy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDogCostumeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogCostumeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so layout parameters from a container are not applied until the
    // caller adds the view.
    return ViewDataBinding.<DialogDogCostumeBuyBinding>inflateInternal(inflater, R.layout.dialog_dog_costume_buy, null, false, component);
  }

  public static DialogDogCostumeBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDogCostumeBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout. The cast turns the base result into
    // this type.
    return (DialogDogCostumeBuyBinding)bind(component, view, R.layout.dialog_dog_costume_buy);
  }
}
