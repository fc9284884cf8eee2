/*
 * Gives typed access to the cancel and confirm buttons, the name EditText and the heading TextView
 * of dialog_dog_name_change, and creates the binding by inflation or by binding an existing view.
 * Each overload without a component adds DataBindingUtil.getDefaultComponent() and calls its
 * deprecated partner. That partner passes the layout id to ViewDataBinding.inflateInternal or to
 * the base bind. All four view fields are final, public and assigned once in the protected
 * constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelralia.melmenex.R;

public abstract class DialogDogNameChangeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final EditText etChangeDogName;

  @NonNull
  public final TextView tvChangeDogName;

  /**
   * Assigns each view argument to the field of the same name. btnCancel and btnConfirm share a
   * type, so swapping them in a subclass call would compile but exchange the buttons.
   */
  protected DialogDogNameChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancel, QMUIRoundButton btnConfirm, EditText etChangeDogName,
      TextView tvChangeDogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etChangeDogName = etChangeDogName;
    this.tvChangeDogName = tvChangeDogName;
  }

  @NonNull
  public static DialogDogNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and then attachToRoot has no parent to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_dog_name_change and returns its binding typed as
    // this class.
    return ViewDataBinding.<DialogDogNameChangeBinding>inflateInternal(inflater, R.layout.dialog_dog_name_change, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDogNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDogNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root view, and its layout
    // parameters are not derived from a container.
    return ViewDataBinding.<DialogDogNameChangeBinding>inflateInternal(inflater, R.layout.dialog_dog_name_change, null, false, component);
  }

  public static DialogDogNameChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDogNameChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_dog_name_change tree. The cast narrows the base result to
    // this type.
    return (DialogDogNameChangeBinding)bind(component, view, R.layout.dialog_dog_name_change);
  }
}
