/*
 * Gives typed access to the single FrameLayout of the words report container layout,
 * activity_words_report_container. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id, substituting DataBindingUtil's default component when none is given. The
 * bind overloads wrap an existing view of the same layout.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityWordsReportContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A subclass supplies the view, and the field is set once here and never changed.
   */
  protected ActivityWordsReportContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityWordsReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordsReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passes through unchanged and may be null.
    return ViewDataBinding.<ActivityWordsReportContainerBinding>inflateInternal(inflater, R.layout.activity_words_report_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordsReportContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordsReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot match the parameterless overload.
    return ViewDataBinding.<ActivityWordsReportContainerBinding>inflateInternal(inflater, R.layout.activity_words_report_container, null, false, component);
  }

  public static ActivityWordsReportContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsReportContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This cast depends on the view having been inflated from activity_words_report_container.
    return (ActivityWordsReportContainerBinding)bind(component, view, R.layout.activity_words_report_container);
  }
}
