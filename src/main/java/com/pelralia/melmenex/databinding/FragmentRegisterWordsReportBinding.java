/*
 * Holds typed references to views of the fragment_register_words_report layout. It creates
 * instances either by inflating that layout or by binding a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_register_words_report, and every bind overload narrows the base bind result to
 * this type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * The two Impl classes below extend this class and fill its final fields from a mapped slot array.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class FragmentRegisterWordsReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGoRead;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView50;

  /**
   * Unlike the plain views, this field and the next two hold bindings of included layouts. The
   * Impl classes register each as a contained binding, so rebinding them is driven from this
   * binding.
   */
  @NonNull
  public final LayoutRegistWordContentBinding layoutContent;

  @NonNull
  public final LayoutRegistWordContentWithTargetBinding layoutContentWithPlan;

  @NonNull
  public final LayoutRegistWordTopBinding layoutTop;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AliFangYuanTiVFTextView tvDrTianSuggest;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   * Both Impl classes pass 3, one slot for each included binding.
   */
  protected FragmentRegisterWordsReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnGoRead, ImageView imageView49,
      ImageView imageView50, LayoutRegistWordContentBinding layoutContent,
      LayoutRegistWordContentWithTargetBinding layoutContentWithPlan,
      LayoutRegistWordTopBinding layoutTop, NestedScrollView scrollview,
      AliFangYuanTiVFTextView tvDrTianSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGoRead = btnGoRead;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.layoutContent = layoutContent;
    this.layoutContentWithPlan = layoutContentWithPlan;
    this.layoutTop = layoutTop;
    this.scrollview = scrollview;
    this.tvDrTianSuggest = tvDrTianSuggest;
  }

  @NonNull
  public static FragmentRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null, in which
    // case nothing is attached.
    return ViewDataBinding.<FragmentRegisterWordsReportBinding>inflateInternal(inflater, R.layout.fragment_register_words_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree is left unattached, and the layout_ attributes
    // of its root view get no parent LayoutParams.
    return ViewDataBinding.<FragmentRegisterWordsReportBinding>inflateInternal(inflater, R.layout.fragment_register_words_report, null, false, component);
  }

  public static FragmentRegisterWordsReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterWordsReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this class.
    return (FragmentRegisterWordsReportBinding)bind(component, view, R.layout.fragment_register_words_report);
  }
}
