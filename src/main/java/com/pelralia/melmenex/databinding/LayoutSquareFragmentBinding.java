/*
 * Publishes the eighteen id'd views of layout_square_fragment as public final fields. These run
 * from a NestedScrollView and a top ConstraintLayout, through a Banner with its
 * RectangleIndicator, to a RecyclerView and several text and image views.
 * LayoutSquareFragmentBindingImpl and LayoutSquareFragmentBindingSw600dpImpl both extend it and
 * feed the same protected constructor, so callers use this type whichever layout variant was
 * inflated. The static inflate and bind factories pass R.layout.layout_square_fragment to
 * ViewDataBinding, and the subclass returned follows the variant that the inflated root came from.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class LayoutSquareFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the project's AliFangYuanTiVFTextView, like tvPrint, so callers reach that class's
   * methods without a cast.
   */
  @NonNull
  public final AliFangYuanTiVFTextView aliFangYuanTiVFTextView4;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final QMUIRoundButton btnGotoRead;

  /**
   * ivClassVideo, ivParentShare, ivQuestion, ivSqai and ivSquarePrint all share the ImageView
   * type, so a swapped slot index between them would pass every cast and silently bind the wrong
   * view.
   */
  @NonNull
  public final ImageView ivClassVideo;

  @NonNull
  public final ImageView ivParentShare;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSqai;

  @NonNull
  public final ImageView ivSquarePrint;

  @NonNull
  public final ConstraintLayout layoutSQai;

  /**
   * Slot 1 in both subclasses, the first entry in their id maps.
   */
  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Banner topBanner;

  /**
   * topContainer and layoutSQai are both ConstraintLayout, so mixing up their slots (2 and 13) in
   * a subclass would also go unnoticed at runtime.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AliFangYuanTiVFTextView tvPrint;

  @NonNull
  public final TextView tvRecommendBottom;

  @NonNull
  public final TextView tvRecommendPrint;

  @NonNull
  public final TextView tvRecommendTop;

  /**
   * Eighteen views in field-name order. Both implementation classes pass their array slots in
   * this order, so inserting a field means updating both call sites.
   */
  protected LayoutSquareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFangYuanTiVFTextView aliFangYuanTiVFTextView4, RectangleIndicator bannerIndicator,
      QMUIRoundButton btnGotoRead, ImageView ivClassVideo, ImageView ivParentShare,
      ImageView ivQuestion, ImageView ivSqai, ImageView ivSquarePrint, ConstraintLayout layoutSQai,
      NestedScrollView nestedScrollView2, RecyclerView rvRecommend, TextView textView5,
      Banner topBanner, ConstraintLayout topContainer, AliFangYuanTiVFTextView tvPrint,
      TextView tvRecommendBottom, TextView tvRecommendPrint, TextView tvRecommendTop) {
    // Both subclasses pass 0 as the local field count, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliFangYuanTiVFTextView4 = aliFangYuanTiVFTextView4;
    this.bannerIndicator = bannerIndicator;
    this.btnGotoRead = btnGotoRead;
    this.ivClassVideo = ivClassVideo;
    this.ivParentShare = ivParentShare;
    this.ivQuestion = ivQuestion;
    this.ivSqai = ivSqai;
    this.ivSquarePrint = ivSquarePrint;
    this.layoutSQai = layoutSQai;
    this.nestedScrollView2 = nestedScrollView2;
    this.rvRecommend = rvRecommend;
    this.textView5 = textView5;
    this.topBanner = topBanner;
    this.topContainer = topContainer;
    this.tvPrint = tvPrint;
    this.tvRecommendBottom = tvRecommendBottom;
    this.tvRecommendPrint = tvRecommendPrint;
    this.tvRecommendTop = tvRecommendTop;
  }

  @NonNull
  public static LayoutSquareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form with the default component; the result is the subclass
    // that matches the inflated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false lets root supply only layout
    // params.
    return ViewDataBinding.<LayoutSquareFragmentBinding>inflateInternal(inflater, R.layout.layout_square_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSquareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root layout params are not
    // applied.
    return ViewDataBinding.<LayoutSquareFragmentBinding>inflateInternal(inflater, R.layout.layout_square_fragment, null, false, component);
  }

  public static LayoutSquareFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_square_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSquareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper resolves the binding from the layout id and the view, and the cast narrows its
    // ViewDataBinding result to this type.
    return (LayoutSquareFragmentBinding)bind(component, view, R.layout.layout_square_fragment);
  }
}
