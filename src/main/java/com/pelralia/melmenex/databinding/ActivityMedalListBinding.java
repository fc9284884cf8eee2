/*
 * Exposes the views of the medal list layout, and exposes the included title bar as its own
 * LayoutCommonTitleBinding. Static inflate and bind factories are provided for that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and route to
 * inflateInternal or bind with R.layout.activity_medal_list. The concrete class for the inflated
 * layout sets every final field in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityMedalListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final RecyclerView rvMedalList;

  /**
   * This field is a nested binding rather than a view. Its title is set through setTitleName, and
   * its pending work runs as part of this binding's rebind.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWear;

  /**
   * Only subclasses call this constructor. Each argument is stored as given, and _localFieldCount
   * is the number of observable fields the base class must track.
   */
  protected ActivityMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAction, ConstraintLayout constraintLayout21, RecyclerView rvMedalList,
      LayoutCommonTitleBinding toolbar, TextView tvDesc, TextView tvName, TextView tvWear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.constraintLayout21 = constraintLayout21;
    this.rvMedalList = rvMedalList;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvWear = tvWear;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, null, false, component);
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root at once; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast. The view must come from
    // activity_medal_list.
    return (ActivityMedalListBinding)bind(component, view, R.layout.activity_medal_list);
  }
}
