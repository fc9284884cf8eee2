/*
 * Abstract binding for the fragment_achievement layout: it holds final references to the radio
 * group and its two buttons, the line chart and its ConstraintLayout, the text views, a guideline
 * and the nested title-bar binding, and offers static inflate and bind factories. Each factory
 * without a component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(). That overload calls ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_achievement. The data binding library then builds the concrete
 * subclass, which fills these fields through the protected constructor.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.knowledge.R;

public abstract class FragmentAchievementBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRbn;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RadioButton monthRbn;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * A binding of the included title-bar layout rather than a View; the concrete subclasses
   * register it as a contained binding, so it rebinds together with this one.
   */
  @NonNull
  public final BaseKnowledgeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclasses shown
   * pass 1, the slot used for titleBar. The view arguments come from the subclass's mapped
   * bindings array and are stored in parameter order, so swapping two casts there would put views
   * into the wrong fields.
   */
  protected FragmentAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRbn, LineChart chart, ConstraintLayout clChart, Guideline guideline2,
      RadioButton monthRbn, TextView nickTv, TextView textView, TextView textView2,
      TextView textView3, BaseKnowledgeTitleBarBinding titleBar, TextView tvTotal,
      RadioGroup typeRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRbn = allRbn;
    this.chart = chart;
    this.clChart = clChart;
    this.guideline2 = guideline2;
    this.monthRbn = monthRbn;
    this.nickTv = nickTv;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.tvTotal = tvTotal;
    this.typeRg = typeRg;
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root's layout parameters are not resolved against
    // any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentAchievementBinding>inflateInternal(inflater, R.layout.fragment_achievement, null, false, component);
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAchievementBinding>inflateInternal(inflater, R.layout.fragment_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAchievementBinding bind(@NonNull View view) {
    // Binds to views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the given layout id and this casts it, so the view must
    // be the root of a fragment_achievement hierarchy.
    return (FragmentAchievementBinding)bind(component, view, R.layout.fragment_achievement);
  }
}
