/*
 * Gives typed access to the item_holo_data_layout layout. It exposes an item LinearLayout, a
 * CustomTextProgressBar and two text views, and keeps one HolographicBean in mM, which a subclass
 * shows through setM. The static inflate helpers go through inflateInternal with this layout's id,
 * and bind goes through the base bind. Each casts the result to this type, and the shorter
 * overloads only add DataBindingUtil's default component.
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
import com.pelralia.melmenex.bean.HolographicBean;
import com.pelralia.melmenex.view.CustomTextProgressBar;

public abstract class ItemHoloDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  /**
   * The progress bar view in this layout, exposed for callers to use directly.
   */
  @NonNull
  public final CustomTextProgressBar textProgress;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  /**
   * Backing field returned by getM. The subclass setM is the one place meant to assign it.
   */
  @Bindable
  protected HolographicBean mM;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected ItemHoloDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, CustomTextProgressBar textProgress, TextView textView27,
      TextView textView30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.textProgress = textProgress;
    this.textView27 = textView27;
    this.textView30 = textView30;
  }

  /**
   * Subclasses must store holoBean in mM and arrange for the views to be rebound.
   */
  public abstract void setM(@Nullable HolographicBean holoBean);

  @Nullable
  public HolographicBean getM() {
    return mM;
  }

  @NonNull
  public static ItemHoloDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoloDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHoloDataLayoutBinding>inflateInternal(inflater, R.layout.item_holo_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHoloDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoloDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to attach the returned root.
    return ViewDataBinding.<ItemHoloDataLayoutBinding>inflateInternal(inflater, R.layout.item_holo_data_layout, null, false, component);
  }

  public static ItemHoloDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHoloDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_holo_data_layout layout.
    return (ItemHoloDataLayoutBinding)bind(component, view, R.layout.item_holo_data_layout);
  }
}
