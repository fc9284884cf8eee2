/*
 * Typed view references and the dmState variable for the include_class_apply_widget layout, plus
 * static inflate and bind factories. setDmState is left to a concrete subclass, which stores the
 * value in mDmState and refreshes the views. getDmState reads that field back. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and every overload ends in
 * inflateInternal or bind with the layout id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelralia.melmenex.R;

public abstract class IncludeClassApplyWidgetBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAccept;

  @NonNull
  public final QMUIRoundButton btnDisable;

  @NonNull
  public final QMUIRoundButton btnRefuse;

  @NonNull
  public final ConstraintLayout llDisable;

  @NonNull
  public final ConstraintLayout llNormal;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Last value given to setDmState; it is null until set. The subclasses shown notify property id
   * 3 when it changes.
   */
  @Bindable
  protected Integer mDmState;

  protected IncludeClassApplyWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAccept, QMUIRoundButton btnDisable,
      QMUIRoundButton btnRefuse, ConstraintLayout llDisable, ConstraintLayout llNormal,
      TextView tvAgree, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDisable = btnDisable;
    this.btnRefuse = btnRefuse;
    this.llDisable = llDisable;
    this.llNormal = llNormal;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
  }

  /**
   * The subclasses shown store the value, mark it dirty and schedule a rebind. Null is accepted,
   * and the views then treat it as state 0.
   */
  public abstract void setDmState(@Nullable Integer dmState);

  @Nullable
  public Integer getDmState() {
    // Returns the stored Integer as is, so it may be null even though the views treat null as 0.
    return mDmState;
  }

  @NonNull
  public static IncludeClassApplyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeClassApplyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeClassApplyWidgetBinding>inflateInternal(inflater, R.layout.include_class_apply_widget, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeClassApplyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeClassApplyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeClassApplyWidgetBinding>inflateInternal(inflater, R.layout.include_class_apply_widget, null, false, component);
  }

  public static IncludeClassApplyWidgetBinding bind(@NonNull View view) {
    // For a view already inflated from include_class_apply_widget, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeClassApplyWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeClassApplyWidgetBinding)bind(component, view, R.layout.include_class_apply_widget);
  }
}
