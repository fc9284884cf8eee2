/*
 * Holds final references to two views of the fragment_weekly_poster layout, a Banner and an
 * ImageView. It builds instances by inflating that layout or by binding an existing view. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_weekly_poster,
 * and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.pelralia.melmenex.R;

public abstract class FragmentWeeklyPosterBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivStepTitle;

  /**
   * Passes the component, root and local field count to the base class, then stores the two views.
   */
  protected FragmentWeeklyPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivStepTitle = ivStepTitle;
  }

  @NonNull
  public static FragmentWeeklyPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeeklyPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyPosterBinding>inflateInternal(inflater, R.layout.fragment_weekly_poster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeeklyPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeeklyPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view unattached.
    return ViewDataBinding.<FragmentWeeklyPosterBinding>inflateInternal(inflater, R.layout.fragment_weekly_poster, null, false, component);
  }

  public static FragmentWeeklyPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for R.layout.fragment_weekly_poster is cast to this class.
    return (FragmentWeeklyPosterBinding)bind(component, view, R.layout.fragment_weekly_poster);
  }
}
