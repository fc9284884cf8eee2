/*
 * Declares the typed view fields of the word-registration top layout and the static entry points
 * that inflate or bind it. The inflate and bind overloads without a component fill in the default
 * DataBindingComponent. They then delegate to the overloads that pass
 * R.layout.layout_regist_word_top to the ViewDataBinding helpers. Those helpers choose the
 * configuration-specific subclass, which calls the protected constructor. Two fields are nullable
 * because the sw600dp variant supplies no view for them.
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

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.AlimamaPHTextView;
import com.pelralia.melmenex.view.GradientBorderImageView;
import com.pelralia.melmenex.view.TriangleProgressBar;

public abstract class LayoutRegistWordTopBinding extends ViewDataBinding {
  @NonNull
  public final AliFangYuanTiVFTextView aliFangYuanTiVFTextView5;

  @NonNull
  public final ImageView bgTop;

  /**
   * Null on sw600dp screens, where that subclass passes null, so check it before use.
   */
  @Nullable
  public final Guideline guideline29;

  @NonNull
  public final GradientBorderImageView ivAvatar;

  /**
   * Also null on sw600dp screens, for the same reason as guideline29.
   */
  @Nullable
  public final LinearLayout layoutHeader;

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

  /**
   * Subclasses pass views positionally in this order. Several parameters share a type, so swapping
   * two of them, such as tvAge and tvNickName, still compiles but binds the wrong views.
   */
  protected LayoutRegistWordTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFangYuanTiVFTextView aliFangYuanTiVFTextView5, ImageView bgTop, Guideline guideline29,
      GradientBorderImageView ivAvatar, LinearLayout layoutHeader, TriangleProgressBar progressBar,
      AliFangYuanTiVFTextView tvAge, AliFangYuanTiVFTextView tvNickName,
      AlimamaPHTextView tvRankPercent, AlimamaPHTextView tvWordCount) {
    // The local field count is forwarded unchanged, and every subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliFangYuanTiVFTextView5 = aliFangYuanTiVFTextView5;
    this.bgTop = bgTop;
    this.guideline29 = guideline29;
    this.ivAvatar = ivAvatar;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
    this.tvAge = tvAge;
    this.tvNickName = tvNickName;
    this.tvRankPercent = tvRankPercent;
    this.tvWordCount = tvWordCount;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the new views are added to
   * root.
   */
  @NonNull
  public static LayoutRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRegistWordTopBinding>inflateInternal(inflater, R.layout.layout_regist_word_top, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutRegistWordTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegistWordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRegistWordTopBinding>inflateInternal(inflater, R.layout.layout_regist_word_top, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one. The view must be the root of
   * layout_regist_word_top.
   */
  public static LayoutRegistWordTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegistWordTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRegistWordTopBinding)bind(component, view, R.layout.layout_regist_word_top);
  }
}
