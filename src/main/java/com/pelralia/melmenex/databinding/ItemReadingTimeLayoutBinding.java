/*
 * Exposes typed references to the eight views of the item_reading_time_layout layout and declares
 * no bound variables. inflate builds the view tree from the layout, and bind wraps a tree that is
 * already inflated. Both return a concrete subclass created by the data binding library; that
 * subclass locates the views and passes them to the constructor here. The fields are final, so
 * each keeps the same view for the life of the binding.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ItemReadingTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final RecyclerView rvRemindCycle;

  @NonNull
  public final ConstraintLayout srvSmContentView;

  @NonNull
  public final LinearLayout srvSmMenuView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdate;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; both subclasses
   * shown here pass 0.
   */
  protected ItemReadingTimeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView2, Switch enableSwitch, RecyclerView rvRemindCycle,
      ConstraintLayout srvSmContentView, LinearLayout srvSmMenuView, TextView tvDelete,
      TextView tvTime, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.enableSwitch = enableSwitch;
    this.rvRemindCycle = rvRemindCycle;
    this.srvSmContentView = srvSmContentView;
    this.srvSmMenuView = srvSmMenuView;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvUpdate = tvUpdate;
  }

  /**
   * A non-null parent supplies layout params for the root, and attachToRoot true also adds the
   * root to that parent.
   */
  @NonNull
  public static ItemReadingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The three-argument form calls it with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemReadingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadingTimeLayoutBinding>inflateInternal(inflater, R.layout.item_reading_time_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static ItemReadingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadingTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadingTimeLayoutBinding>inflateInternal(inflater, R.layout.item_reading_time_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_reading_time_layout, using the default component.
   */
  public static ItemReadingTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadingTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadingTimeLayoutBinding)bind(component, view, R.layout.item_reading_time_layout);
  }
}
