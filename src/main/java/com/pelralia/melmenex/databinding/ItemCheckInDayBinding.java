/*
 * Gives typed, final references to the two text views and the background image of the
 * item_check_in_day layout, plus static factories that inflate or bind it. Inflate overloads
 * lacking a component supply DataBindingUtil's default component and delegate to overloads that
 * call inflateInternal with the layout id. Both bind overloads end in ViewDataBinding.bind, which
 * returns the subclass registered for this layout.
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

import com.pelralia.melmenex.R;

public abstract class ItemCheckInDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ImageView viewBg;

  /**
   * The base class records the root and field count first; views follow in parameter order, which
   * a subclass must respect.
   */
  protected ItemCheckInDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay, TextView tvWeek, ImageView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCheckInDayBinding>inflateInternal(inflater, R.layout.item_check_in_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root and supply its layout
    // parameters.
    return ViewDataBinding.<ItemCheckInDayBinding>inflateInternal(inflater, R.layout.item_check_in_day, null, false, component);
  }

  public static ItemCheckInDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_check_in_day; the cast narrows the general binding
    // returned by the base class.
    return (ItemCheckInDayBinding)bind(component, view, R.layout.item_check_in_day);
  }
}
