/*
 * Holds typed references to the views of the item_read_task layout and one bindable NewMore value,
 * m. Callers get an instance from inflate, which builds the view tree from the layout, or from
 * bind, which wraps a tree that is already inflated. In both cases the data binding library
 * creates a concrete subclass, which finds the views, fills these fields and applies m to them.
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

import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.NewMore;

public abstract class ItemReadTaskBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout7;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final AchengRatingBar startRt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBadge;

  @Bindable
  protected NewMore mM;

  protected ItemReadTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout7, QMUIRadiusImageView2 ivCover,
      AchengRatingBar startRt, TextView tvTitle, TextView tvTopBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout7 = QMUIRoundLinearLayout7;
    this.ivCover = ivCover;
    this.startRt = startRt;
    this.tvTitle = tvTitle;
    this.tvTopBadge = tvTopBadge;
  }

  /**
   * The subclass stores m and schedules a rebind rather than writing to the views at once.
   */
  public abstract void setM(@Nullable NewMore m);

  @Nullable
  public NewMore getM() {
    return mM;
  }

  /**
   * Passing a parent lets the inflated root take that parent's layout params, and attachToRoot
   * true also adds the root to the parent.
   */
  @NonNull
  public static ItemReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadTaskBinding>inflateInternal(inflater, R.layout.item_read_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static ItemReadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadTaskBinding>inflateInternal(inflater, R.layout.item_read_task, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_read_task. It passes the default binding
   * component.
   */
  public static ItemReadTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadTaskBinding)bind(component, view, R.layout.item_read_task);
  }
}
