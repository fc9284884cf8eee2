/*
 * Binding for the activity_achievemen layout, exposing its fragmentContainer FrameLayout and a
 * bindable HomeViewModel variable. setViewModel is left to a concrete subclass. Every static
 * inflate and bind overload funnels into ViewDataBinding with this layout id, using the default
 * binding component unless one is given.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

public abstract class ActivityAchievemenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityAchievemenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAchievemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when the caller adds the returned root to the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_achievemen, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAchievemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievemenBinding>inflateInternal(inflater, R.layout.activity_achievemen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAchievemenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_achievemen, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAchievemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached, so its XML layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityAchievemenBinding>inflateInternal(inflater, R.layout.activity_achievemen, null, false, component);
  }

  @NonNull
  public static ActivityAchievemenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityAchievemenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view was inflated from
    // activity_achievemen.
    return (ActivityAchievemenBinding)bind(component, view, R.layout.activity_achievemen);
  }
}
