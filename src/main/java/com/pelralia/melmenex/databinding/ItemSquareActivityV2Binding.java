/*
 * Declares the twenty-five typed views of item_square_activity_v2, from a banner with a rectangle
 * indicator to a recommendation list, buttons and text views. Static factories inflate that layout
 * or bind an existing view. A subclass passes the views to the constructor, which stores each one
 * in a final field. The factories without a component argument fill in DataBindingUtil's default
 * component and forward to deprecated overloads that take one. No bindable variables are declared
 * here.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class ItemSquareActivityV2Binding extends ViewDataBinding {
  /**
   * Held next to topBanner but not connected to it by this class; any pairing of banner and
   * indicator is left to the caller.
   */
  @NonNull
  public final RectangleIndicator bannerIndicator;

  /**
   * A QMUIRoundButton, unlike the three plain Button fields that follow.
   */
  @NonNull
  public final QMUIRoundButton btnAction;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGotoRead;

  @NonNull
  public final Button btnUseApp;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivClassVideo;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivParentShare;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSqai;

  @NonNull
  public final ImageView ivSquarePrint;

  /**
   * Held as plain View, so the caller must cast it before using any subclass method.
   */
  @NonNull
  public final View layoutSQai;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the view.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView text;

  /**
   * Banner setup such as its adapter is left to the caller; this class only holds the view.
   */
  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvCopyName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvRecommendBottom;

  @NonNull
  public final TextView tvRecommendPrint;

  @NonNull
  public final TextView tvRecommendTop;

  @NonNull
  public final TextView tvRemainingQuantity;

  @NonNull
  public final TextView tvUserTag;

  /**
   * The twenty-five view arguments are assigned in the order listed, each to the field of the same
   * name, and the local field count goes unchanged to ViewDataBinding.
   */
  protected ItemSquareActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RectangleIndicator bannerIndicator,
      QMUIRoundButton btnAction,
      Button btnClose,
      Button btnGotoRead,
      Button btnUseApp,
      ConstraintLayout itemView,
      ImageView ivClassVideo,
      ImageView ivContent,
      ImageView ivIcon,
      ImageView ivParentShare,
      ImageView ivQuestion,
      ImageView ivSqai,
      ImageView ivSquarePrint,
      View layoutSQai,
      RecyclerView rvRecommend,
      TextView text,
      Banner topBanner,
      TextView tvCopyName,
      TextView tvCountDown,
      TextView tvExplain,
      TextView tvRecommendBottom,
      TextView tvRecommendPrint,
      TextView tvRecommendTop,
      TextView tvRemainingQuantity,
      TextView tvUserTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.btnGotoRead = btnGotoRead;
    this.btnUseApp = btnUseApp;
    this.itemView = itemView;
    this.ivClassVideo = ivClassVideo;
    this.ivContent = ivContent;
    this.ivIcon = ivIcon;
    this.ivParentShare = ivParentShare;
    this.ivQuestion = ivQuestion;
    this.ivSqai = ivSqai;
    this.ivSquarePrint = ivSquarePrint;
    this.layoutSQai = layoutSQai;
    this.rvRecommend = rvRecommend;
    this.text = text;
    this.topBanner = topBanner;
    this.tvCopyName = tvCopyName;
    this.tvCountDown = tvCountDown;
    this.tvExplain = tvExplain;
    this.tvRecommendBottom = tvRecommendBottom;
    this.tvRecommendPrint = tvRecommendPrint;
    this.tvRecommendTop = tvRecommendTop;
    this.tvRemainingQuantity = tvRemainingQuantity;
    this.tvUserTag = tvUserTag;
  }

  @NonNull
  public static ItemSquareActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path: forwards to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_square_activity_v2, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemSquareActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSquareActivityV2Binding>inflateInternal(inflater, R.layout.item_square_activity_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSquareActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_square_activity_v2, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemSquareActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSquareActivityV2Binding>inflateInternal(inflater, R.layout.item_square_activity_v2, null, false, component);
  }

  @NonNull
  public static ItemSquareActivityV2Binding bind(@NonNull View view) {
    // Returns the binding for a view inflated from item_square_activity_v2, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemSquareActivityV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ItemSquareActivityV2Binding.
    return (ItemSquareActivityV2Binding)bind(component, view, R.layout.item_square_activity_v2);
  }
}
