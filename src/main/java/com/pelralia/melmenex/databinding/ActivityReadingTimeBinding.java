/*
 * Gives typed access to the six views of the activity_reading_time layout: an add button, a back
 * button, a top bar, edit and title text, and a SwipeMenuRecyclerView from this app's utils
 * package. Static factories either inflate activity_reading_time or attach to a tree inflated from
 * it. All of them end in ViewDataBinding calls with the same layout id, and the resulting
 * instance's view fields are set once in the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.swipemenu.SwipeMenuRecyclerView;

/**
 * Abstract, so factories return a concrete subclass that passes the six views in.
 */
public abstract class ActivityReadingTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btAddRedingTime;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as the app's SwipeMenuRecyclerView, so the layout must declare that class for this view
   * or construction fails on the cast.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvReadingTime;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field order; a subclass passing them in another order would put the wrong
   * widget into a typed field.
   */
  protected ActivityReadingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btAddRedingTime, ImageView btnBack, SwipeMenuRecyclerView rvReadingTime,
      ConstraintLayout topBar, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddRedingTime = btAddRedingTime;
    this.btnBack = btnBack;
    this.rvReadingTime = rvReadingTime;
    this.topBar = topBar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered, so the
    // two overloads behave identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the inflated tree stays
    // unattached.
    return ViewDataBinding.<ActivityReadingTimeBinding>inflateInternal(inflater, R.layout.activity_reading_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false give a standalone tree, as used when an activity sets the root
    // as its content.
    return ViewDataBinding.<ActivityReadingTimeBinding>inflateInternal(inflater, R.layout.activity_reading_time, null, false, component);
  }

  public static ActivityReadingTimeBinding bind(@NonNull View view) {
    // Binds to views already built from activity_reading_time instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Layout id and view tree must match; the cast narrows the general ViewDataBinding result to
    // this type.
    return (ActivityReadingTimeBinding)bind(component, view, R.layout.activity_reading_time);
  }
}
