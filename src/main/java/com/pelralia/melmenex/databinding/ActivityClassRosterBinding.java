/*
 * Holds typed, final references to the five views of the activity_class_roster layout, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_class_roster. The class is abstract, so a subclass supplies the constructor's
 * view arguments.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityClassRosterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RecyclerView rvRoster;

  @NonNull
  public final TextView textView14;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps each view
   * reference exactly as passed in.
   */
  protected ActivityClassRosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ImageView ivBack, ImageView ivMsg, RecyclerView rvRoster,
      TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.ivBack = ivBack;
    this.ivMsg = ivMsg;
    this.rvRoster = rvRoster;
    this.textView14 = textView14;
  }

  /**
   * The root gives the inflated view its layout params and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static ActivityClassRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassRosterBinding>inflateInternal(inflater, R.layout.activity_class_roster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, under the default component.
   */
  @NonNull
  public static ActivityClassRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassRosterBinding>inflateInternal(inflater, R.layout.activity_class_roster, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the overload it calls assumes the view came from
   * activity_class_roster.
   */
  public static ActivityClassRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassRosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassRosterBinding)bind(component, view, R.layout.activity_class_roster);
  }
}
