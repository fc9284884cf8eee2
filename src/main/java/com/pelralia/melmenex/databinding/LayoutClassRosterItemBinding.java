/*
 * Holds the view handles and the model slot for the class roster item layout, and offers static
 * helpers that inflate layout_class_roster_item or bind to a view already inflated from it.
 * Subclasses supply the final view fields through the constructor and decide in setM how a
 * ClassRosterUserInfo reaches those views. getM only returns what setM last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.view.CircleImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class LayoutClassRosterItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout;

  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MedalTextView medalView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view2;

  /**
   * Holds the model most recently passed to setM, and stays null until setM is called.
   */
  @Bindable
  protected ClassRosterUserInfo mM;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register;
   * the views arrive already resolved and are only stored here.
   */
  protected LayoutClassRosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout, ImageView btnApply,
      CircleImageView circleImageView, ConstraintLayout item, LinearLayout linearLayout3,
      MedalTextView medalView, TextView textView17, TextView textView18, TextView tvName,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout = QMUIRoundLinearLayout;
    this.btnApply = btnApply;
    this.circleImageView = circleImageView;
    this.item = item;
    this.linearLayout3 = linearLayout3;
    this.medalView = medalView;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvName = tvName;
    this.view2 = view2;
  }

  public abstract void setM(@Nullable ClassRosterUserInfo m);

  @Nullable
  public ClassRosterUserInfo getM() {
    return mM;
  }

  @NonNull
  public static LayoutClassRosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is false, the root group is
    // only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutClassRosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassRosterItemBinding>inflateInternal(inflater, R.layout.layout_class_roster_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassRosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutClassRosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassRosterItemBinding>inflateInternal(inflater, R.layout.layout_class_roster_item, null, false, component);
  }

  public static LayoutClassRosterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutClassRosterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_class_roster_item.
    return (LayoutClassRosterItemBinding)bind(component, view, R.layout.layout_class_roster_item);
  }
}
