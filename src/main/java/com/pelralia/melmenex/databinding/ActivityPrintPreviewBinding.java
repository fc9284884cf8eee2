/*
 * Gives typed access to the eight views of the activity_print_preview layout: back and print
 * buttons, a strategy switch, a progress bar, a page list, status and title text, and a WebView.
 * Static factories either inflate activity_print_preview or attach to a tree already built from
 * it. Both kinds end in ViewDataBinding, which looks up the views and calls the protected
 * constructor once, so the final fields never change afterwards.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

/**
 * Abstract base; the object the factories return is a concrete subclass that fills these eight
 * final fields.
 */
public abstract class ActivityPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView btnSwitchStrategy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Argument order matches field order, so a subclass must pass the views exactly in this sequence
   * or fields receive the wrong widget types.
   */
  protected ActivityPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnPrint, TextView btnSwitchStrategy, ProgressBar progressBar,
      RecyclerView rvPages, TextView tvStatus, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.btnSwitchStrategy = btnSwitchStrategy;
    this.progressBar = progressBar;
    this.rvPages = rvPages;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree becomes a child of root; root may be null
    // only when attachToRoot is false.
    return ViewDataBinding.<ActivityPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_print_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the form used when an activity sets the returned
    // root view as its content.
    return ViewDataBinding.<ActivityPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_print_preview, null, false, component);
  }

  public static ActivityPrintPreviewBinding bind(@NonNull View view) {
    // Reuses views already on screen, so no second copy of the layout is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the one the view tree came from; the cast narrows the general
    // result to this type.
    return (ActivityPrintPreviewBinding)bind(component, view, R.layout.activity_print_preview);
  }
}
