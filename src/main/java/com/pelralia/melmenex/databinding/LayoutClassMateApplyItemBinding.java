/*
 * Declares the typed view fields and the single bindable message for the apply-item layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory passes R.layout.layout_class_mate_apply_item to the data binding library, which returns
 * the concrete binding for the inflated layout. That concrete binding fills these final fields in
 * the constructor and implements setM.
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

import cn.view.CircleImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ApplyToBeMsg;

public abstract class LayoutClassMateApplyItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * Holds the binding of an included layout rather than a view, so its own bound values are set
   * through that binding.
   */
  @NonNull
  public final IncludeClassApplyWidgetBinding include;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View view2;

  /**
   * Only setM in a subclass writes this, and getM returns it unchanged, which is null until the
   * first set.
   */
  @Bindable
  protected ApplyToBeMsg mM;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views must arrive
   * in this parameter order.
   */
  protected LayoutClassMateApplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout, CircleImageView circleImageView,
      IncludeClassApplyWidgetBinding include, LinearLayout linearLayout3, TextView textView16,
      TextView textView17, TextView textView18, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout = QMUIRoundLinearLayout;
    this.circleImageView = circleImageView;
    this.include = include;
    this.linearLayout3 = linearLayout3;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.view2 = view2;
  }

  /**
   * Subclasses store the value, mark it dirty and schedule a rebind, so views update on the next
   * pass rather than at once.
   */
  public abstract void setM(@Nullable ApplyToBeMsg m);

  @Nullable
  public ApplyToBeMsg getM() {
    return mM;
  }

  @NonNull
  public static LayoutClassMateApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassMateApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<LayoutClassMateApplyItemBinding>inflateInternal(inflater, R.layout.layout_class_mate_apply_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassMateApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassMateApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached and gets no parent layout params.
    return ViewDataBinding.<LayoutClassMateApplyItemBinding>inflateInternal(inflater, R.layout.layout_class_mate_apply_item, null, false, component);
  }

  public static LayoutClassMateApplyItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassMateApplyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must come from this layout.
    return (LayoutClassMateApplyItemBinding)bind(component, view, R.layout.layout_class_mate_apply_item);
  }
}
