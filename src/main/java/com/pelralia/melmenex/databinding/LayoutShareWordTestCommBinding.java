/*
 * Holds the four id'd views of layout_share_word_test_comm, among them a QMUI round linear layout,
 * and offers inflate and bind factories that return the concrete binding. Every factory routes
 * through ViewDataBinding with R.layout.layout_share_word_test_comm, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). LayoutShareWordTestCommBindingImpl pulls
 * each view out of a slot array and passes the views to the protected constructor in the order
 * forecastLayout, ivContent, tvForecast, tvRank.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public abstract class LayoutShareWordTestCommBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout forecastLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvRank;

  protected LayoutShareWordTestCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout forecastLayout, ImageView ivContent,
      TextView tvForecast, TextView tvRank) {
    // LayoutShareWordTestCommBindingImpl passes 0 here, so this binding watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastLayout = forecastLayout;
    this.ivContent = ivContent;
    this.tvForecast = tvForecast;
    this.tvRank = tvRank;
  }

  @NonNull
  public static LayoutShareWordTestCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWordTestCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareWordTestCommBinding>inflateInternal(inflater, R.layout.layout_share_word_test_comm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareWordTestCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWordTestCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view; add getRoot() to a container
    // before showing it.
    return ViewDataBinding.<LayoutShareWordTestCommBinding>inflateInternal(inflater, R.layout.layout_share_word_test_comm, null, false, component);
  }

  /**
   * Expects a view whose root came from this layout, and wraps it without inflating again.
   */
  public static LayoutShareWordTestCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareWordTestCommBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutShareWordTestCommBinding)bind(component, view, R.layout.layout_share_word_test_comm);
  }
}
