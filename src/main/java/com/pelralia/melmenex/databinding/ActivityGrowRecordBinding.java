/*
 * Declares the grow-record screen binding with three views: the root ConstraintLayout main, a
 * FrameLayout container and a ReadProcessView. All inflate and bind paths resolve through
 * ViewDataBinding with R.layout.activity_grow_record. They use
 * DataBindingUtil.getDefaultComponent() when no component is given. The protected constructor is
 * the only place the fields are assigned.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.ReadProcessView;

public abstract class ActivityGrowRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ReadProcessView readProcess;

  /**
   * The parameter order container, main, readProcess must match the subclass call, which feeds
   * them slots 2, 0 and 1.
   */
  protected ActivityGrowRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout main, ReadProcessView readProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.main = main;
    this.readProcess = readProcess;
  }

  @NonNull
  public static ActivityGrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, root supplies layout parameters. attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<ActivityGrowRecordBinding>inflateInternal(inflater, R.layout.activity_grow_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowRecordBinding>inflateInternal(inflater, R.layout.activity_grow_record, null, false, component);
  }

  public static ActivityGrowRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component as given. The one-argument bind fills in the default component before
   * arriving here.
   */
  @Deprecated
  public static ActivityGrowRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrowRecordBinding)bind(component, view, R.layout.activity_grow_record);
  }
}
