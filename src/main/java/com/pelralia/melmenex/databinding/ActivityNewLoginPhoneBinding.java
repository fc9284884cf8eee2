/*
 * Holds typed references to the views of the phone-login layout and offers static entry points
 * that either inflate that layout or attach to an already inflated view. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_new_login_phone, and those calls pick the concrete subclass. Callers then
 * reach the phone field, the code field, the send-code button, the agreement checkbox and the
 * other views through the public final fields, with no findViewById lookups.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

/**
 * Abstract because view lookup and rebinding are left to subclasses; this class only fixes the
 * field set and the factory methods.
 */
public abstract class ActivityNewLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final QMUIRoundButton btnSendCode;

  @NonNull
  public final QMUIRoundLinearLayout cardContainer;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivTopAnim;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvOneClickLogin;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Only subclasses call this, passing views already cast from their lookup array; each field is
   * assigned exactly once and cannot be replaced later.
   */
  protected ActivityNewLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatButton btnLogin, QMUIRoundButton btnSendCode,
      QMUIRoundLinearLayout cardContainer, CheckBox cbAgree, EditText etCode, EditText etPhone,
      ImageView ivTopAnim, LinearLayout layoutCode, LinearLayout layoutPhone, TextView tvCountryCode,
      TextView tvOneClickLogin, TextView tvOther, TextView tvProtocol) {
    // The component, root view and local field count must reach ViewDataBinding before the fields
    // are set, because the base class tracks observable fields and rebinds through them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.cardContainer = cardContainer;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivTopAnim = ivTopAnim;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvOther = tvOther;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Fills in the default DataBindingComponent so callers never need to supply one.
   */
  @NonNull
  public static ActivityNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_login_phone, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding returned always matches this layout; root and
    // attachToRoot work as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityNewLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_new_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityNewLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_new_login_phone, null, false, component);
  }

  /**
   * Use this when the view already exists, for example one set through setContentView; it must be
   * the root of this same layout.
   */
  @NonNull
  public static ActivityNewLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the cast depends
    // on that id matching this class.
    return (ActivityNewLoginPhoneBinding)bind(component, view, R.layout.activity_new_login_phone);
  }
}
