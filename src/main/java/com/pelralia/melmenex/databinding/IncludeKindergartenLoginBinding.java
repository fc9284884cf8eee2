/*
 * Gives typed access to the views of the include_kindergarten_login layout: a login button,
 * account and password EditTexts, and a LinearLayout container. Callers use the static inflate or
 * bind methods. The overloads without a component add DataBindingUtil's default component and
 * forward to the overloads that take one, and those pass R.layout.include_kindergarten_login to
 * the data binding library. The library creates the concrete subclass and gives the located views
 * to the protected constructor, which keeps them in the final fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class IncludeKindergartenLoginBinding extends ViewDataBinding {
  /**
   * Non-null and final: the library sets it once while the binding is built.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout itemViewLogin;

  /**
   * Called only from a subclass; the arguments must be the views found in the inflated tree, in
   * this parameter order.
   */
  protected IncludeKindergartenLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText etAccount,
      EditText etPassword,
      LinearLayout itemViewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.itemViewLogin = itemViewLogin;
  }

  @NonNull
  public static IncludeKindergartenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to resolve layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_kindergarten_login, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static IncludeKindergartenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library generated for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<IncludeKindergartenLoginBinding>inflateInternal(inflater, R.layout.include_kindergarten_login, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeKindergartenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root view still has to be added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_kindergarten_login, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static IncludeKindergartenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeKindergartenLoginBinding>inflateInternal(inflater, R.layout.include_kindergarten_login, null, false, component);
  }

  @NonNull
  public static IncludeKindergartenLoginBinding bind(@NonNull View view) {
    // For a view already inflated from include_kindergarten_login; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static IncludeKindergartenLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding chosen by layout id to this type.
    return (IncludeKindergartenLoginBinding)bind(component, view, R.layout.include_kindergarten_login);
  }
}
