/*
 * Gives typed access to the views of the activity_today_plan_list layout, including its
 * RecyclerView, plus a HomeViewModel slot. Every static factory passes
 * R.layout.activity_today_plan_list to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and uses DataBindingUtil's default component when none is given. A concrete subclass fills the
 * public fields through the protected constructor and implements setViewModel. This class stores
 * them and returns the model set there.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

public abstract class ActivityTodayPlanListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgX;

  @NonNull
  public final ImageView ivCover;

  /**
   * Exposed so that callers can attach an adapter and layout manager; this binding assigns
   * neither.
   */
  @NonNull
  public final RecyclerView rvTodayPlanList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it as is, or null
   * before any call.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityTodayPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgX,
      ImageView ivCover,
      RecyclerView rvTodayPlanList,
      TextView tvName,
      TextView tvStart,
      TextView tvTitle,
      TextView tvWordNumber) {
    // The observed-field count goes to the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgX = imgX;
    this.ivCover = ivCover;
    this.rvTodayPlanList = rvTodayPlanList;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvWordNumber = tvWordNumber;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodayPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_today_plan_list, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTodayPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodayPlanListBinding>inflateInternal(inflater, R.layout.activity_today_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodayPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_today_plan_list, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTodayPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTodayPlanListBinding>inflateInternal(inflater, R.layout.activity_today_plan_list, null, false, component);
  }

  @NonNull
  public static ActivityTodayPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityTodayPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type comes from the view's layout id, and the cast assumes
    // activity_today_plan_list.
    return (ActivityTodayPlanListBinding)bind(component, view, R.layout.activity_today_plan_list);
  }
}
