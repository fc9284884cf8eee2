/*
 * Exposes the views of the dialog_square_receive layout, with the same nine field names and types
 * as the add-teacher dialog binding: an add-teacher View, a use Button, two ImageViews and five
 * TextViews. Instances come from the static factories, which inflate the layout or bind an already
 * inflated root. Any overload called without a component looks up
 * DataBindingUtil.getDefaultComponent() and delegates, so the final call always carries
 * R.layout.dialog_square_receive. The protected constructor only assigns the views it is given.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class DialogSquareReceiveBinding extends ViewDataBinding {
  @NonNull
  public final View btnAddTeacher;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarning;

  /**
   * Order matters: the five TextView parameters, tvAppName to tvWarning, cannot be told apart by
   * type, so a caller must pass them exactly as declared.
   */
  protected DialogSquareReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnAddTeacher,
      Button btnUse,
      ImageView ivAvatar,
      ImageView ivQrCode,
      TextView tvAppName,
      TextView tvPhone,
      TextView tvTeacherName,
      TextView tvType,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTeacher = btnAddTeacher;
    this.btnUse = btnUse;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.tvAppName = tvAppName;
    this.tvPhone = tvPhone;
    this.tvTeacherName = tvTeacherName;
    this.tvType = tvType;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static DialogSquareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_square_receive, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogSquareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and later view lookup both key on R.layout.dialog_square_receive, which keeps this
    // binding class paired with that layout.
    return ViewDataBinding.<DialogSquareReceiveBinding>inflateInternal(inflater, R.layout.dialog_square_receive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSquareReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_square_receive, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogSquareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<DialogSquareReceiveBinding>inflateInternal(inflater, R.layout.dialog_square_receive, null, false, component);
  }

  @NonNull
  public static DialogSquareReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static DialogSquareReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a dialog_square_receive inflation.
    return (DialogSquareReceiveBinding)bind(component, view, R.layout.dialog_square_receive);
  }
}
