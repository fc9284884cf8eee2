/*
 * Exposes a back view and two included layouts of activity_kindergarden_login. Each include is
 * held as its own binding object, so callers reach its views through layoutInfo or layoutLogin.
 * The static factories either inflate that layout or bind an existing view; inflate overloads
 * funnel into inflateInternal with the same layout resource, and overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityKindergardenLoginBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View icBack;

  /**
   * Binding of the included info layout; the views inside that include are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final IncludeKindergartenInfoBinding layoutInfo;

  @NonNull
  public final IncludeKindergartenLoginBinding layoutLogin;

  /**
   * The concrete subclass passes 2 for _localFieldCount, one observed field for each included
   * binding.
   */
  protected ActivityKindergardenLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View icBack,
      IncludeKindergartenInfoBinding layoutInfo,
      IncludeKindergartenLoginBinding layoutLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.layoutInfo = layoutInfo;
    this.layoutLogin = layoutLogin;
  }

  @NonNull
  public static ActivityKindergardenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kindergarden_login, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityKindergardenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete binding, including both include bindings, from the layout resource.
    return ViewDataBinding.<ActivityKindergardenLoginBinding>inflateInternal(inflater, R.layout.activity_kindergarden_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKindergardenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kindergarden_login, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityKindergardenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityKindergardenLoginBinding>inflateInternal(inflater, R.layout.activity_kindergarden_login, null, false, component);
  }

  @NonNull
  public static ActivityKindergardenLoginBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityKindergardenLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for view; the cast assumes it is this layout.
    return (ActivityKindergardenLoginBinding)bind(component, view, R.layout.activity_kindergarden_login);
  }
}
