/*
 * Gives typed access to six views of the item_redemption_code_dialog layout: a button, an input
 * field, a background image and three text views. It declares no bindable variable, so any text or
 * listener on these views is set through the fields by callers. inflate creates the view tree from
 * the layout, while bind attaches to an existing one. Either way the data binding library builds
 * the subclass that locates each view and passes it to the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemRedemptionCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRedemptionCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvRedemption;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  /**
   * Only stores the views handed in. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ItemRedemptionCodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etRedemptionCode, ImageView ivBg,
      TextView tvRedemption, TextView tvWarning1, TextView tvWarning2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etRedemptionCode = etRedemptionCode;
    this.ivBg = ivBg;
    this.tvRedemption = tvRedemption;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
  }

  /**
   * A non-null parent gives the root its layout params, and attachToRoot true also adds the root
   * to that parent.
   */
  @NonNull
  public static ItemRedemptionCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overload above reaches it with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemRedemptionCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedemptionCodeDialogBinding>inflateInternal(inflater, R.layout.item_redemption_code_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root itself.
   */
  @NonNull
  public static ItemRedemptionCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedemptionCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRedemptionCodeDialogBinding>inflateInternal(inflater, R.layout.item_redemption_code_dialog, null, false, component);
  }

  /**
   * For a view already inflated from item_redemption_code_dialog.
   */
  public static ItemRedemptionCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind calls it with the default component.
   */
  @Deprecated
  public static ItemRedemptionCodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRedemptionCodeDialogBinding)bind(component, view, R.layout.item_redemption_code_dialog);
  }
}
