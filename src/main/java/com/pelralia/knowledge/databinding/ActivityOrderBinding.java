/*
 * Abstract binding for the order list layout. It exposes the included title bar as its own
 * BaseKnowledgeTitleBarBinding alongside the RecyclerView rvOrder. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_order, and the overloads without a component use
 * the default component.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.knowledge.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final BaseKnowledgeTitleBarBinding baseTitleBar;

  @NonNull
  public final RecyclerView rvOrder;

  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseKnowledgeTitleBarBinding baseTitleBar, RecyclerView rvOrder) {
    // The subclass passes the nested title-bar binding that was already built from the include,
    // not a raw view.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to activity_order before the cast.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
