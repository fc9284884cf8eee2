/*
 * Gives typed access to the views of the reading-time selection layout: three button views, a time
 * list, a time picker and a view switcher. The static inflate and bind overloads either fill in
 * the library's default component and hand off to a sibling, or call the library with
 * R.layout.activity_select_reading_time. The concrete binding returned finds these views in the
 * inflated tree and passes them to the constructor here.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RemindTimePickerView;

public abstract class ActivitySelectReadingTimeBinding extends ViewDataBinding {
  /**
   * The three button fields are typed as plain View, so a caller needing a widget-specific method
   * has to cast.
   */
  @NonNull
  public final View btAddRedingTime;

  @NonNull
  public final View btClose;

  @NonNull
  public final View btSave;

  /**
   * The list, picker and switcher point into the inflated hierarchy and are never reassigned.
   */
  @NonNull
  public final RecyclerView rvReadingTime;

  @NonNull
  public final RemindTimePickerView timePickView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  protected ActivitySelectReadingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btAddRedingTime,
      View btClose,
      View btSave,
      RecyclerView rvReadingTime,
      RemindTimePickerView timePickView,
      ViewSwitcher viewSwitcher) {
    // The int is the number of observable fields the base class tracks; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddRedingTime = btAddRedingTime;
    this.btClose = btClose;
    this.btSave = btSave;
    this.rvReadingTime = rvReadingTime;
    this.timePickView = timePickView;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static ActivitySelectReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_reading_time, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and a null root supplies
    // none.
    return ViewDataBinding.<ActivitySelectReadingTimeBinding>inflateInternal(inflater, R.layout.activity_select_reading_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectReadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_reading_time, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySelectReadingTimeBinding>inflateInternal(inflater, R.layout.activity_select_reading_time, null, false, component);
  }

  @NonNull
  public static ActivitySelectReadingTimeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivitySelectReadingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_select_reading_time, since the result is
    // cast to this type.
    return (ActivitySelectReadingTimeBinding)bind(component, view, R.layout.activity_select_reading_time);
  }
}
