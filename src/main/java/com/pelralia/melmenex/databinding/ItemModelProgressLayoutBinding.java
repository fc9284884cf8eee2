/*
 * Exposes the five views of item_model_progress_layout, one of them a ProgressBar, as typed
 * fields, and builds the binding by inflating that layout or by wrapping an existing view. With no
 * bindable variable, callers set progress and text on the fields directly.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemModelProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUnlock;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMedalProgress;

  /**
   * Stores the view references resolved by a subclass; the counts and order of these parameters
   * must match what that subclass passes.
   */
  protected ItemModelProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnUnlock, ImageView ivMedal, ProgressBar progressBar,
      TextView tvDesc, TextView tvMedalProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.ivMedal = ivMedal;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvMedalProgress = tvMedalProgress;
  }

  @NonNull
  public static ItemModelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping the attach
    // semantics of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelProgressLayoutBinding>inflateInternal(inflater, R.layout.item_model_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so layout parameters from a container are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelProgressLayoutBinding>inflateInternal(inflater, R.layout.item_model_progress_layout, null, false, component);
  }

  public static ItemModelProgressLayoutBinding bind(@NonNull View view) {
    // Builds the binding around a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view tree matches item_model_progress_layout.
    return (ItemModelProgressLayoutBinding)bind(component, view, R.layout.item_model_progress_layout);
  }
}
