/*
 * Holds typed references to seven views of the item_buy_feedback layout: an edit field, a check
 * image, two round linear containers, two text views, and the round frame that serves as the
 * container. Static inflate overloads without a component pass DataBindingUtil's default component
 * to the overloads that call inflateInternal with this layout id. The bind overloads funnel into
 * ViewDataBinding.bind in the same way. All fields are final and set once, in the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public abstract class ItemBuyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOther;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final QMUIRoundLinearLayout layoutCheck;

  @NonNull
  public final QMUIRoundLinearLayout layoutOther;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final QMUIRoundFrameLayout viewContain;

  /**
   * The base constructor runs first; views are then stored in declared (alphabetical) order, not
   * layout order, so a subclass must map its slots to these parameters carefully.
   */
  protected ItemBuyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOther, ImageView ivCheck, QMUIRoundLinearLayout layoutCheck,
      QMUIRoundLinearLayout layoutOther, TextView tvContent, TextView tvOther,
      QMUIRoundFrameLayout viewContain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOther = etOther;
    this.ivCheck = ivCheck;
    this.layoutCheck = layoutCheck;
    this.layoutOther = layoutOther;
    this.tvContent = tvContent;
    this.tvOther = tvOther;
    this.viewContain = viewContain;
  }

  @NonNull
  public static ItemBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemBuyFeedbackBinding>inflateInternal(inflater, R.layout.item_buy_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root's layout attributes unresolved until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemBuyFeedbackBinding>inflateInternal(inflater, R.layout.item_buy_feedback, null, false, component);
  }

  public static ItemBuyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_buy_feedback root; the cast narrows the base class's result.
    return (ItemBuyFeedbackBinding)bind(component, view, R.layout.item_buy_feedback);
  }
}
