/*
 * Binding base for R.layout.activity_country_code, with no view fields and no bindable variable.
 * Its static factories pass the layout id to ViewDataBinding.inflateInternal or to the library's
 * bind, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and local field count through to ViewDataBinding, because
   * there are no view fields to store.
   */
  protected ActivityCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; a null root with false leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_country_code, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates, and the type argument fixes the
    // return type.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_country_code, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, null, false, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against R.layout.activity_country_code and narrows the
    // result to this type.
    return (ActivityCountryCodeBinding)bind(component, view, R.layout.activity_country_code);
  }
}
