/*
 * Declares the view fields and the bound MedalType for the medal type list layout. It also
 * supplies static factories that inflate item_medal_type_list or bind an existing view to it. The
 * concrete subclass implements setM and the binding logic, while this class only stores the views
 * handed to its constructor and returns the current m.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.MedalType;

public abstract class ItemMedalTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvType;

  /**
   * Written by the subclass's setM and read back by getM; null until a MedalType is set.
   */
  @Bindable
  protected MedalType mM;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * arrive already located and cast.
   */
  protected ItemMedalTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMedal, TextView tvMore, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedal = rvMedal;
    this.tvMore = tvMore;
    this.tvType = tvType;
  }

  public abstract void setM(@Nullable MedalType M);

  @Nullable
  public MedalType getM() {
    return mM;
  }

  @NonNull
  public static ItemMedalTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalTypeListBinding>inflateInternal(inflater, R.layout.item_medal_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemMedalTypeListBinding>inflateInternal(inflater, R.layout.item_medal_type_list, null, false, component);
  }

  public static ItemMedalTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // item_medal_type_list.
    return (ItemMedalTypeListBinding)bind(component, view, R.layout.item_medal_type_list);
  }
}
