/*
 * Binds the single TextView tvWeek of item_read_remind_cycle. The static inflate and bind methods
 * go through ViewDataBinding, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores tvWeek after the parent records
 * the component and root.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemReadRemindCycleBinding extends ViewDataBinding {
  /**
   * tvWeek is the only view that this binding exposes.
   */
  @NonNull
  public final TextView tvWeek;

  /**
   * The subclass passes tvWeek after looking it up from the root.
   */
  protected ItemReadRemindCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeek = tvWeek;
  }

  /**
   * attachToRoot adds the inflated view to root only when root is non-null.
   */
  @NonNull
  public static ItemReadRemindCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_read_remind_cycle, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReadRemindCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_read_remind_cycle and returns its binding in one
    // step.
    return ViewDataBinding.<ItemReadRemindCycleBinding>inflateInternal(inflater, R.layout.item_read_remind_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadRemindCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_read_remind_cycle, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReadRemindCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ItemReadRemindCycleBinding>inflateInternal(inflater, R.layout.item_read_remind_cycle, null, false, component);
  }

  @NonNull
  public static ItemReadRemindCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemReadRemindCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, with the layout id choosing the binding type to create.
    return (ItemReadRemindCycleBinding)bind(component, view, R.layout.item_read_remind_cycle);
  }
}
