/*
 * Declares the typed view handles for the layout_new_regist_word_top layout and the static entry
 * points that build them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view tree that already
 * exists. Both paths end in a concrete subclass, which supplies the views through the protected
 * constructor. The class holds no bindable variables, so callers fill the exposed views in
 * directly.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.AlimamaPHTextView;
import com.pelralia.melmenex.view.GradientBorderImageView;
import com.pelralia.melmenex.view.TriangleProgressBar;

public abstract class LayoutNewRegistWordTopBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout abilityStatusLayout;

  @NonNull
  public final AliFangYuanTiVFTextView aliFangYuanTiVFTextView5;

  @NonNull
  public final ImageView bgTop;

  /**
   * A layout guide rather than a drawn view; the sw600dp subclass passes null here because that
   * layout variant maps no view to this id.
   */
  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final GradientBorderImageView ivAvatar;

  @NonNull
  public final TriangleProgressBar progressBar;

  @NonNull
  public final AliFangYuanTiVFTextView tvAge;

  @NonNull
  public final AliFangYuanTiVFTextView tvNickName;

  @NonNull
  public final AlimamaPHTextView tvRankPercent;

  @NonNull
  public final AlimamaPHTextView tvWordCount;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Only subclasses call this, passing views already found by id in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass tracks, and both subclasses
   * pass zero.
   */
  protected LayoutNewRegistWordTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout abilityStatusLayout, AliFangYuanTiVFTextView aliFangYuanTiVFTextView5,
      ImageView bgTop, Guideline guideline29, GradientBorderImageView ivAvatar,
      TriangleProgressBar progressBar, AliFangYuanTiVFTextView tvAge,
      AliFangYuanTiVFTextView tvNickName, AlimamaPHTextView tvRankPercent,
      AlimamaPHTextView tvWordCount, LinearLayout userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abilityStatusLayout = abilityStatusLayout;
    this.aliFangYuanTiVFTextView5 = aliFangYuanTiVFTextView5;
    this.bgTop = bgTop;
    this.guideline29 = guideline29;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.tvAge = tvAge;
    this.tvNickName = tvNickName;
    this.tvRankPercent = tvRankPercent;
    this.tvWordCount = tvWordCount;
    this.userInfoLayout = userInfoLayout;
  }

  @NonNull
  public static LayoutNewRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the four-argument overload, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, and then no
    // parent layout params are applied.
    return ViewDataBinding.<LayoutNewRegistWordTopBinding>inflateInternal(inflater, R.layout.layout_new_regist_word_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewRegistWordTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and carries no parent layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<LayoutNewRegistWordTopBinding>inflateInternal(inflater, R.layout.layout_new_regist_word_top, null, false, component);
  }

  public static LayoutNewRegistWordTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewRegistWordTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast holds only if the view was
    // inflated from layout_new_regist_word_top.
    return (LayoutNewRegistWordTopBinding)bind(component, view, R.layout.layout_new_regist_word_top);
  }
}
