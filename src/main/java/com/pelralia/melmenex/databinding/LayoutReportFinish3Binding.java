/*
 * Holds the two text views of layout_report_finish_3 as public final fields, set once by the
 * constructor that a concrete binding calls. The static inflate methods build the layout and its
 * binding, substituting DataBindingUtil's default component when the caller gives none. The bind
 * methods attach a binding to a view that already exists, and every path names the same layout
 * resource.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class LayoutReportFinish3Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlessing;

  @NonNull
  public final TextView tvDoctorAdvice;

  /**
   * Entry point for subclasses only; the two views arrive already located and are stored as given.
   */
  protected LayoutReportFinish3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlessing, TextView tvDoctorAdvice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlessing = tvBlessing;
    this.tvDoctorAdvice = tvDoctorAdvice;
  }

  /**
   * Delegates to the four-argument form with the default component, so both overloads reach
   * inflateInternal with the same layout id.
   */
  @NonNull
  public static LayoutReportFinish3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_report_finish_3, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutReportFinish3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportFinish3Binding>inflateInternal(inflater, R.layout.layout_report_finish_3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportFinish3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_report_finish_3, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutReportFinish3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attach false means the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<LayoutReportFinish3Binding>inflateInternal(inflater, R.layout.layout_report_finish_3, null, false, component);
  }

  public static LayoutReportFinish3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutReportFinish3Binding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so the cast narrows it to this type for the caller.
    return (LayoutReportFinish3Binding)bind(component, view, R.layout.layout_report_finish_3);
  }
}
