/*
 * Declares the typed views of the report layout R.layout.layout_report_finish_1 and the static
 * entry points that inflate it or wrap an existing view. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated overloads. Those pass the layout id to
 * inflateInternal or ViewDataBinding.bind. A subclass supplies the views through the protected
 * constructor, which stores each in a final field. Every field is marked @NonNull, unlike the
 * nullable fields of the top-layout binding.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

/**
 * No variables or setters are declared here, so callers fill these views directly through the
 * public fields.
 */
public abstract class LayoutReportFinish1Binding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like every field in this class.
   */
  @NonNull
  public final QMUIRoundFrameLayout QMUIRoundFrameLayout3;

  @NonNull
  public final QMUIRoundFrameLayout QMUIRoundFrameLayout4;

  @NonNull
  public final QMUIRoundFrameLayout QMUIRoundFrameLayout5;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final QMUIRadiusImageView ivHighlightCover;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final AliFangYuanTiVFTextView tvAverageCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvDetailCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvIntensiveCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvLikeCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadDays;

  @NonNull
  public final TextView tvReadResultSuggest;

  @NonNull
  public final TextView tvReadResultSuggestTips;

  @NonNull
  public final AliFangYuanTiVFTextView tvRecordWorkCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvTeacherPraiseCount;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalReadWordCount;

  @NonNull
  public final TextView tvWordCountGrowth;

  /**
   * Parameters run in the same order as the fields. Seven share the AliFangYuanTiVFTextView type
   * and six share TextView, so passing views in the wrong position still compiles but fills the
   * wrong fields.
   */
  protected LayoutReportFinish1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout QMUIRoundFrameLayout3, QMUIRoundFrameLayout QMUIRoundFrameLayout4,
      QMUIRoundFrameLayout QMUIRoundFrameLayout5, ImageView imageView46, ImageView imageView48,
      QMUIRadiusImageView ivHighlightCover, ImageView ivPlayAudio, LinearLayout linearLayout14,
      TextView textView47, AliFangYuanTiVFTextView tvAverageCount,
      AliFangYuanTiVFTextView tvDetailCount, AliFangYuanTiVFTextView tvIntensiveCount,
      AliFangYuanTiVFTextView tvLikeCount, AliFangYuanTiVFTextView tvReadDays,
      TextView tvReadResultSuggest, TextView tvReadResultSuggestTips,
      AliFangYuanTiVFTextView tvRecordWorkCount, AliFangYuanTiVFTextView tvTeacherPraiseCount,
      TextView tvTotalDuration, TextView tvTotalReadWordCount, TextView tvWordCountGrowth) {
    // The local field count is forwarded to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundFrameLayout3 = QMUIRoundFrameLayout3;
    this.QMUIRoundFrameLayout4 = QMUIRoundFrameLayout4;
    this.QMUIRoundFrameLayout5 = QMUIRoundFrameLayout5;
    this.imageView46 = imageView46;
    this.imageView48 = imageView48;
    this.ivHighlightCover = ivHighlightCover;
    this.ivPlayAudio = ivPlayAudio;
    this.linearLayout14 = linearLayout14;
    this.textView47 = textView47;
    this.tvAverageCount = tvAverageCount;
    this.tvDetailCount = tvDetailCount;
    this.tvIntensiveCount = tvIntensiveCount;
    this.tvLikeCount = tvLikeCount;
    this.tvReadDays = tvReadDays;
    this.tvReadResultSuggest = tvReadResultSuggest;
    this.tvReadResultSuggestTips = tvReadResultSuggestTips;
    this.tvRecordWorkCount = tvRecordWorkCount;
    this.tvTeacherPraiseCount = tvTeacherPraiseCount;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalReadWordCount = tvTotalReadWordCount;
    this.tvWordCountGrowth = tvWordCountGrowth;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated views are added to root.
   */
  @NonNull
  public static LayoutReportFinish1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation goes through inflateInternal with this layout id, and the helper picks the matching
   * binding subclass.
   */
  @NonNull
  @Deprecated
  public static LayoutReportFinish1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportFinish1Binding>inflateInternal(inflater, R.layout.layout_report_finish_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so container layout params are not applied.
   */
  @NonNull
  public static LayoutReportFinish1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportFinish1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportFinish1Binding>inflateInternal(inflater, R.layout.layout_report_finish_1, null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating. The view must be the
   * root of layout_report_finish_1.
   */
  public static LayoutReportFinish1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportFinish1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning a binding for this layout id.
    return (LayoutReportFinish1Binding)bind(component, view, R.layout.layout_report_finish_1);
  }
}
