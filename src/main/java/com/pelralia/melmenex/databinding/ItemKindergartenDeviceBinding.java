/*
 * Gives access to the item_kindergarten_device layout, whose one exposed view is the
 * QMUIRoundLinearLayout itemView, and holds the KindDeviceInfo bound to it in mM. Inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal, and bind overloads pass it to
 * ViewDataBinding.bind. A subclass supplies itemView to the protected constructor and implements
 * setM.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.KindDeviceInfo;

public abstract class ItemKindergartenDeviceBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout itemView;

  @Bindable
  protected KindDeviceInfo mM;

  protected ItemKindergartenDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout itemView) {
    // _localFieldCount comes from the subclass and sets how many observable fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  /**
   * Accepts null, per the annotation.
   */
  public abstract void setM(@Nullable KindDeviceInfo m);

  @Nullable
  public KindDeviceInfo getM() {
    // Returns null until an item has been stored.
    return mM;
  }

  @NonNull
  public static ItemKindergartenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKindergartenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKindergartenDeviceBinding>inflateInternal(inflater, R.layout.item_kindergarten_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKindergartenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKindergartenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKindergartenDeviceBinding>inflateInternal(inflater, R.layout.item_kindergarten_device, null, false, component);
  }

  public static ItemKindergartenDeviceBinding bind(@NonNull View view) {
    // The view is expected to be the root of an item_kindergarten_device layout, because that
    // layout id is passed with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKindergartenDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKindergartenDeviceBinding)bind(component, view, R.layout.item_kindergarten_device);
  }
}
