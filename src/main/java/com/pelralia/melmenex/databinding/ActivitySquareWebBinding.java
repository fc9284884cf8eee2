/*
 * Declares the typed handle for the activity_square_web layout: two image views and a WebView held
 * as final fields, plus static factories that either inflate the layout or attach to an already
 * inflated view. Every overload without a component argument forwards to one that takes
 * DataBindingUtil.getDefaultComponent(). Those end in ViewDataBinding.inflateInternal or the
 * library bind call, which build the concrete subclass for this layout id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivitySquareWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final WebView webView;

  protected ActivitySquareWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseIvBack,
      ImageView ivAction,
      WebView webView) {
    // The field count passed up tells the base class how many observable fields it must track; the
    // concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvBack = baseIvBack;
    this.ivAction = ivAction;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySquareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_square_web, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySquareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySquareWebBinding>inflateInternal(inflater, R.layout.activity_square_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySquareWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_square_web, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySquareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied, and the
    // caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivitySquareWebBinding>inflateInternal(inflater, R.layout.activity_square_web, null, false, component);
  }

  @NonNull
  public static ActivitySquareWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivitySquareWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_square_web, since the library picks
    // the binding class from the view's tag.
    return (ActivitySquareWebBinding)bind(component, view, R.layout.activity_square_web);
  }
}
