/*
 * Declares the views of the class reading rank item and one bindable variable, m, which holds a
 * ReadFlowerRank. setM is implemented in LayoutClassReadItemBindingImpl; it registers the value
 * for change tracking and schedules a pass that fills the like icon and the nickname text from it.
 * The static inflate and bind overloads create or wrap views of layout_class_read_item, using the
 * default component from DataBindingUtil when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ReadFlowerRank;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class LayoutClassReadItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline15;

  /**
   * The Impl fills itemView from slot 0, so it is the root of the layout.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivCup;

  /**
   * ivLike and textView11 are the only views the Impl writes on each pass: ivLike gets the like
   * drawable and textView11 gets the nickname.
   */
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final MedalTextView medalView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankContent;

  /**
   * Written only by setM and read by the Impl in executeBindings; getM returns it as is. Null is
   * allowed.
   */
  @Bindable
  protected ReadFlowerRank mM;

  /**
   * The parameter order must match the Impl's casts. The Impl passes 1 for _localFieldCount
   * because m is observed.
   */
  protected LayoutClassReadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout2,
      ConstraintLayout constraintLayout4,
      Guideline guideline12,
      Guideline guideline13,
      Guideline guideline15,
      ConstraintLayout itemView,
      ImageView ivCup,
      ImageView ivLike,
      MedalTextView medalView,
      TextView textView11,
      TextView tvLike,
      TextView tvRank,
      TextView tvRankContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline15 = guideline15;
    this.itemView = itemView;
    this.ivCup = ivCup;
    this.ivLike = ivLike;
    this.medalView = medalView;
    this.textView11 = textView11;
    this.tvLike = tvLike;
    this.tvRank = tvRank;
    this.tvRankContent = tvRankContent;
  }

  /**
   * The Impl stores the value in mM, registers it for change notifications and schedules a rebind.
   */
  public abstract void setM(@Nullable ReadFlowerRank m);

  @Nullable
  public ReadFlowerRank getM() {
    // Returns the last value passed to setM, or null if setM has not been called.
    return mM;
  }

  @NonNull
  public static LayoutClassReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_class_read_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutClassReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutClassReadItemBinding>inflateInternal(inflater, R.layout.layout_class_read_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_class_read_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutClassReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassReadItemBinding>inflateInternal(inflater, R.layout.layout_class_read_item, null, false, component);
  }

  @NonNull
  public static LayoutClassReadItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static LayoutClassReadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts from the shared helper's general return type; the layout id tells it which binding to
    // build.
    return (LayoutClassReadItemBinding)bind(component, view, R.layout.layout_class_read_item);
  }
}
