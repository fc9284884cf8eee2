/*
 * Gives typed access to the eight views of the layout_regist_word_content layout and builds
 * bindings for it. Every static inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind, each passing
 * R.layout.layout_regist_word_content. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Subclasses find the views and pass them to the protected
 * constructor, which stores them in public final fields that never change afterwards.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

/**
 * LayoutRegistWordContentBindingImpl and LayoutRegistWordContentBindingSw600dpImpl both extend
 * this class and fill the same fields, so callers can work with this type alone.
 */
public abstract class LayoutRegistWordContentBinding extends ViewDataBinding {

  @NonNull
  public final LineChart chart;

  @NonNull
  public final QMUIRoundLinearLayout forecastLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final AliFangYuanTiVFTextView tvTeacherDescription;

  @NonNull
  public final AliFangYuanTiVFTextView tvTeacherTip;

  /**
   * Only subclasses call this, passing each view already cast to its field type. _localFieldCount
   * is the number of observable fields the subclass tracks, and both subclasses shown pass 0.
   */
  protected LayoutRegistWordContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, QMUIRoundLinearLayout forecastLayout, ImageView ivAdd, ImageView ivMinus,
      SegmentTabLayout tabLayout, TextView tvForecast, AliFangYuanTiVFTextView tvTeacherDescription,
      AliFangYuanTiVFTextView tvTeacherTip) {
    // Java requires the super call first, so ViewDataBinding records the root and component before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.forecastLayout = forecastLayout;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.tabLayout = tabLayout;
    this.tvForecast = tvForecast;
    this.tvTeacherDescription = tvTeacherDescription;
    this.tvTeacherTip = tvTeacherTip;
  }

  @NonNull
  public static LayoutRegistWordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated root
    // element; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRegistWordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for a freshly inflated view tree. The component passes through untyped
    // and may be null.
    return ViewDataBinding.<LayoutRegistWordContentBinding>inflateInternal(inflater, R.layout.layout_regist_word_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegistWordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRegistWordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the root element's layout params are not
    // resolved against any parent and the caller must add the view itself.
    return ViewDataBinding.<LayoutRegistWordContentBinding>inflateInternal(inflater, R.layout.layout_regist_word_content, null, false, component);
  }

  public static LayoutRegistWordContentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Any Object passed to this method should be of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LayoutRegistWordContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of layout_regist_word_content, because bind
    // chooses the binding by that layout id.
    return (LayoutRegistWordContentBinding)bind(component, view, R.layout.layout_regist_word_content);
  }
}
