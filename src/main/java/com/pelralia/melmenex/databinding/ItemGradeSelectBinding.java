/*
 * Gives typed access to the item_grade_select layout. It exposes the itemView row container and
 * keeps one GradeItemModel in mM, which a subclass pushes into the views through setM. Each static
 * helper ends in the data binding library and casts the result to this type: inflate goes through
 * inflateInternal and bind goes through the base bind. The shorter overloads only add
 * DataBindingUtil's default component.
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
import com.pelralia.melmenex.bean.GradeItemModel;

public abstract class ItemGradeSelectBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout itemView;

  @Bindable
  protected GradeItemModel mM;

  /**
   * _localFieldCount is the number of observable slots a subclass will register. The grade item
   * subclasses pass 1, for the model.
   */
  protected ItemGradeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public abstract void setM(@Nullable GradeItemModel gradeItem);

  @Nullable
  public GradeItemModel getM() {
    return mM;
  }

  @NonNull
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers need not pass one. attachToRoot follows LayoutInflater
    // rules: when it is true, the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeSelectBinding>inflateInternal(inflater, R.layout.item_grade_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new view gets no layout params from a
    // parent and is attached nowhere.
    return ViewDataBinding.<ItemGradeSelectBinding>inflateInternal(inflater, R.layout.item_grade_select, null, false, component);
  }

  public static ItemGradeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_grade_select layout, since the base bind
    // looks it up by that layout id.
    return (ItemGradeSelectBinding)bind(component, view, R.layout.item_grade_select);
  }
}
