/*
 * Exposes the views of activity_kindergarten_bind, namely a back image, a back view, a
 * LinearLayout and a RecyclerView list, as public final fields. Static factories either inflate
 * that layout or attach to an already inflated view. All inflate paths end in inflateInternal with
 * this layout resource. Calls without a component argument supply DataBindingUtil's default
 * component and delegate to the matching overload, and bind casts the base result to this type.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityKindergartenBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Held as a plain View, unlike btnBack, which is typed as an ImageView.
   */
  @NonNull
  public final View icBack;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only the subclass calls this, with views cast from its bindings array and a local field count
   * of 0.
   */
  protected ActivityKindergartenBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      View icBack,
      LinearLayout itemView,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.icBack = icBack;
    this.itemView = itemView;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityKindergartenBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kindergarten_bind, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityKindergartenBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which concrete binding inflateInternal returns.
    return ViewDataBinding.<ActivityKindergartenBindBinding>inflateInternal(inflater, R.layout.activity_kindergarten_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKindergartenBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kindergarten_bind, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityKindergartenBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach returns a root view that the caller must attach itself.
    return ViewDataBinding.<ActivityKindergartenBindBinding>inflateInternal(inflater, R.layout.activity_kindergarten_bind, null, false, component);
  }

  @NonNull
  public static ActivityKindergartenBindBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityKindergartenBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view comes from activity_kindergarten_bind, because the layout
    // id selects the binding class.
    return (ActivityKindergartenBindBinding)bind(component, view, R.layout.activity_kindergarten_bind);
  }
}
