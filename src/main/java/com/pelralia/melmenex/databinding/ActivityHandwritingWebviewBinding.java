/*
 * Declares the typed binding for the handwriting-webview layout. Its only state is the
 * HandwritingWebView found in the layout, and it has no bindable variables. The static inflate and
 * bind methods each resolve to inflateInternal or ViewDataBinding.bind with layout
 * activity_handwriting_webview. The overloads that take no component pass DataBindingUtil's
 * default component.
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
import com.pelralia.melmenex.view.HandwritingWebView;

public abstract class ActivityHandwritingWebviewBinding extends ViewDataBinding {
  /**
   * The layout's only referenced view; it is non-null once construction completes.
   */
  @NonNull
  public final HandwritingWebView webView;

  /**
   * _localFieldCount tells the base class how many observable fields it may need to watch.
   */
  protected ActivityHandwritingWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HandwritingWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityHandwritingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the views to root only when attachToRoot is true; otherwise root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_handwriting_webview, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHandwritingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHandwritingWebviewBinding>inflateInternal(inflater, R.layout.activity_handwriting_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandwritingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The views get no parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_handwriting_webview, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHandwritingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandwritingWebviewBinding>inflateInternal(inflater, R.layout.activity_handwriting_webview, null, false, component);
  }

  @NonNull
  public static ActivityHandwritingWebviewBinding bind(@NonNull View view) {
    // Expects a view tree that was already inflated from activity_handwriting_webview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityHandwritingWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding created for this layout id.
    return (ActivityHandwritingWebviewBinding)bind(component, view, R.layout.activity_handwriting_webview);
  }
}
