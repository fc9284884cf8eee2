/*
 * Exposes the views of the medal main layout through final fields, among them a MedalGroupView, a
 * rounded QMUI linear layout and a RecyclerView. Static factories either inflate
 * R.layout.activity_medal_main or wrap a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which
 * pass the layout id to inflateInternal or to bind. Unlike ActivityMedalListBinding, toolbar here
 * is a plain View, so no nested binding is reached through it.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.MedalGroupView;

public abstract class ActivityMedalMainBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout6;

  @NonNull
  public final LinearLayout layoutTopItem;

  @NonNull
  public final MedalGroupView medalGroupView;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final Space space;

  /**
   * Only a View reference. There is no nested binding and no setTitleName call through this field,
   * unlike the toolbar of ActivityMedalListBinding.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final ImageView tvShowMore;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only subclasses call this constructor. Every view is stored as passed, and _localFieldCount
   * sets how many observable fields the base class tracks.
   */
  protected ActivityMedalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout6, LinearLayout layoutTopItem,
      MedalGroupView medalGroupView, RecyclerView rvMedalList, Space space, View toolbar,
      ImageView tvShowMore, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout6 = QMUIRoundLinearLayout6;
    this.layoutTopItem = layoutTopItem;
    this.medalGroupView = medalGroupView;
    this.rvMedalList = rvMedalList;
    this.space = space;
    this.toolbar = toolbar;
    this.tvShowMore = tvShowMore;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityMedalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any container.
    return ViewDataBinding.<ActivityMedalMainBinding>inflateInternal(inflater, R.layout.activity_medal_main, null, false, component);
  }

  @NonNull
  public static ActivityMedalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMedalMainBinding>inflateInternal(inflater, R.layout.activity_medal_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast to this type. The view
    // must come from activity_medal_main.
    return (ActivityMedalMainBinding)bind(component, view, R.layout.activity_medal_main);
  }
}
