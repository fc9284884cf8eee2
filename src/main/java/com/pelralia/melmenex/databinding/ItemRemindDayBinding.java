/*
 * Declares the typed view fields and the RemindDay variable m for item_remind_day, with static
 * ways to inflate or bind that layout. The subclass fills the fields and implements setM.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RemindDay;

public abstract class ItemRemindDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvDay;

  /**
   * Written by the subclass's setM and returned by getM; it is null until a day is set.
   */
  @Bindable
  protected RemindDay mM;

  protected ItemRemindDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMain, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.tvDay = tvDay;
  }

  public abstract void setM(@Nullable RemindDay m);

  @Nullable
  public RemindDay getM() {
    return mM;
  }

  @NonNull
  public static ItemRemindDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRemindDayBinding>inflateInternal(inflater, R.layout.item_remind_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRemindDayBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from item_remind_day, cast to this type.
    return (ItemRemindDayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_remind_day);
  }
}
