/*
 * Gives typed access to the four views of the activity_print_select layout, three images and a
 * title, and offers static factories that inflate that layout or attach to an inflated tree. Each
 * overload passes the same layout id into ViewDataBinding, so every path yields an instance whose
 * view fields are fixed once in the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Abstract, so factory calls return a concrete subclass that supplies the four views.
 */
public abstract class ActivityPrintSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final ImageView ivMyWorksIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * View arguments are taken in field order and stored once; _localFieldCount goes to the parent
   * untouched.
   */
  protected ActivityPrintSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView ivEntry, ImageView ivMyWorksIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivEntry = ivEntry;
    this.ivMyWorksIcon = ivMyWorksIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPrintSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set, so this overload and
    // the deprecated one behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only shapes the layout
    // parameters.
    return ViewDataBinding.<ActivityPrintSelectBinding>inflateInternal(inflater, R.layout.activity_print_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is built detached, ready to be set as activity content.
    return ViewDataBinding.<ActivityPrintSelectBinding>inflateInternal(inflater, R.layout.activity_print_select, null, false, component);
  }

  public static ActivityPrintSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree; the cast narrows the general ViewDataBinding result to this
    // type.
    return (ActivityPrintSelectBinding)bind(component, view, R.layout.activity_print_select);
  }
}
