/*
 * Typed holder for dialog_save_record_remind, whose close view and cancel and confirm TextViews
 * are public final fields. Callers get an instance by inflating the layout, attached to a parent
 * or not, or by binding a view already inflated from it. The overloads that omit a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it, which pass
 * R.layout.dialog_save_record_remind to ViewDataBinding. A subclass supplies the views through the
 * protected constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class DialogSaveRecordRemindBinding extends ViewDataBinding {
  @NonNull
  public final View ibtClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it;
   * the subclass passes 0.
   */
  protected DialogSaveRecordRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ibtClose,
      TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtClose = ibtClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSaveRecordRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_save_record_remind, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogSaveRecordRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveRecordRemindBinding>inflateInternal(inflater, R.layout.dialog_save_record_remind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveRecordRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_save_record_remind, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogSaveRecordRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSaveRecordRemindBinding>inflateInternal(inflater, R.layout.dialog_save_record_remind, null, false, component);
  }

  @NonNull
  public static DialogSaveRecordRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static DialogSaveRecordRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only when view is the root of a
    // dialog_save_record_remind inflation.
    return (DialogSaveRecordRemindBinding)bind(component, view, R.layout.dialog_save_record_remind);
  }
}
