/*
 * Exposes the nineteen views of layout_regist_word_content_with_target as public final fields and
 * creates bindings for that layout. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_regist_word_content_with_target. They use DataBindingUtil.getDefaultComponent()
 * when no component is given. A subclass locates the views and hands them to the protected
 * constructor in its fixed parameter order, after which the fields never change.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

/**
 * Callers depend on this field set alone; LayoutRegistWordContentWithTargetBindingImpl supplies
 * the actual views.
 */
public abstract class LayoutRegistWordContentWithTargetBinding extends ViewDataBinding {

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, so this
   * reference is only useful for reading or moving it.
   */
  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final QMUIRoundLinearLayout llTargetTable;

  /**
   * Fields and constructor parameters follow the same alphabetical order by name, not the
   * subclass's slot order; tv21dayAbility, for instance, comes from slot 18.
   */
  @NonNull
  public final AliFangYuanTiVFTextView tv21dayAbility;

  @NonNull
  public final AliFangYuanTiVFTextView tv21dayLiteracy;

  @NonNull
  public final AliFangYuanTiVFTextView tv21dayReading;

  @NonNull
  public final AliFangYuanTiVFTextView tv2yearAbility;

  @NonNull
  public final AliFangYuanTiVFTextView tv2yearLiteracy;

  @NonNull
  public final AliFangYuanTiVFTextView tv2yearReading;

  @NonNull
  public final AliFangYuanTiVFTextView tvAiSuggest;

  @NonNull
  public final AliFangYuanTiVFTextView tvCurrentCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvCurrentStage;

  @NonNull
  public final AliFangYuanTiVFTextView tvNextCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvNextStage;

  @NonNull
  public final AliFangYuanTiVFTextView tvStandardAbility;

  @NonNull
  public final AliFangYuanTiVFTextView tvStandardLiteracy;

  @NonNull
  public final AliFangYuanTiVFTextView tvStandardReading;

  @NonNull
  public final AliFangYuanTiVFTextView tvTeacherTip;

  /**
   * Arguments must arrive in exactly this order. Many share the type AliFangYuanTiVFTextView, so a
   * swap would still compile but put the wrong view in a field.
   */
  protected LayoutRegistWordContentWithTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline28, ImageView imageView51, ImageView ivProgress,
      QMUIRoundLinearLayout llTargetTable, AliFangYuanTiVFTextView tv21dayAbility,
      AliFangYuanTiVFTextView tv21dayLiteracy, AliFangYuanTiVFTextView tv21dayReading,
      AliFangYuanTiVFTextView tv2yearAbility, AliFangYuanTiVFTextView tv2yearLiteracy,
      AliFangYuanTiVFTextView tv2yearReading, AliFangYuanTiVFTextView tvAiSuggest,
      AliFangYuanTiVFTextView tvCurrentCount, AliFangYuanTiVFTextView tvCurrentStage,
      AliFangYuanTiVFTextView tvNextCount, AliFangYuanTiVFTextView tvNextStage,
      AliFangYuanTiVFTextView tvStandardAbility, AliFangYuanTiVFTextView tvStandardLiteracy,
      AliFangYuanTiVFTextView tvStandardReading, AliFangYuanTiVFTextView tvTeacherTip) {
    // ViewDataBinding records the root and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline28 = guideline28;
    this.imageView51 = imageView51;
    this.ivProgress = ivProgress;
    this.llTargetTable = llTargetTable;
    this.tv21dayAbility = tv21dayAbility;
    this.tv21dayLiteracy = tv21dayLiteracy;
    this.tv21dayReading = tv21dayReading;
    this.tv2yearAbility = tv2yearAbility;
    this.tv2yearLiteracy = tv2yearLiteracy;
    this.tv2yearReading = tv2yearReading;
    this.tvAiSuggest = tvAiSuggest;
    this.tvCurrentCount = tvCurrentCount;
    this.tvCurrentStage = tvCurrentStage;
    this.tvNextCount = tvNextCount;
    this.tvNextStage = tvNextStage;
    this.tvStandardAbility = tvStandardAbility;
    this.tvStandardLiteracy = tvStandardLiteracy;
    this.tvStandardReading = tvStandardReading;
    this.tvTeacherTip = tvTeacherTip;
  }

  @NonNull
  public static LayoutRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root element;
    // with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and may be null. A new binding is returned for each call.
    return ViewDataBinding.<LayoutRegistWordContentWithTargetBinding>inflateInternal(inflater, R.layout.layout_regist_word_content_with_target, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so that a component set through
    // DataBindingUtil.setDefaultComponent still applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutRegistWordContentWithTargetBinding>inflateInternal(inflater, R.layout.layout_regist_word_content_with_target, null, false, component);
  }

  public static LayoutRegistWordContentWithTargetBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LayoutRegistWordContentWithTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_regist_word_content_with_target, because bind uses this
    // layout id to pick the binding.
    return (LayoutRegistWordContentWithTargetBinding)bind(component, view, R.layout.layout_regist_word_content_with_target);
  }
}
