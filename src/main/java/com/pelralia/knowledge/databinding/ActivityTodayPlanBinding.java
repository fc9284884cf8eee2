/*
 * Gives typed access to the start-read button, two images and three text views of the
 * activity_today_plan layout, plus a HomeViewModel slot. Each static inflate or bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_today_plan, and DataBindingUtil's default component is used when the caller
 * passes none. A concrete subclass supplies the views through the protected constructor and
 * implements setViewModel. This class keeps the references and returns the stored model.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

public abstract class ActivityTodayPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartRead;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgX;

  @NonNull
  public final TextView tvFontNum;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView tvThemeMonth;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored, or null if no
   * model was set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityTodayPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartRead,
      ImageView imgContent,
      ImageView imgX,
      TextView tvFontNum,
      TextView tvStoryName,
      TextView tvThemeMonth) {
    // The count goes to the base class; the subclass passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartRead = btnStartRead;
    this.imgContent = imgContent;
    this.imgX = imgX;
    this.tvFontNum = tvFontNum;
    this.tvStoryName = tvStoryName;
    this.tvThemeMonth = tvThemeMonth;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the inflated tree is returned
    // unattached and root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_today_plan, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTodayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodayPlanBinding>inflateInternal(inflater, R.layout.activity_today_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_today_plan, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTodayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTodayPlanBinding>inflateInternal(inflater, R.layout.activity_today_plan, null, false, component);
  }

  @NonNull
  public static ActivityTodayPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityTodayPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the class from the view's layout id, and this cast assumes
    // activity_today_plan.
    return (ActivityTodayPlanBinding)bind(component, view, R.layout.activity_today_plan);
  }
}
