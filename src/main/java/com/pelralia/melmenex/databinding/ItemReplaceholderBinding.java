/*
 * Exposes item_replaceholder's root LinearLayout and its refresh image, and offers six static
 * factories. The undeprecated factories fill in DataBindingUtil's default component and forward to
 * the deprecated overloads that take an explicit component. Those overloads end in inflateInternal
 * or the base class's bind.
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

import com.pelralia.melmenex.R;

public abstract class ItemReplaceholderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView refreshImage;

  /**
   * The local field count comes from the subclass and is passed straight to ViewDataBinding.
   */
  protected ItemReplaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      ImageView refreshImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.refreshImage = refreshImage;
  }

  @NonNull
  public static ItemReplaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards instead of calling inflateInternal itself, so the layout id appears in only one
    // overload per path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_replaceholder, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReplaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplaceholderBinding>inflateInternal(inflater, R.layout.item_replaceholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_replaceholder, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReplaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplaceholderBinding>inflateInternal(inflater, R.layout.item_replaceholder, null, false, component);
  }

  @NonNull
  public static ItemReplaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemReplaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for item_replaceholder is an ItemReplaceholderBinding.
    return (ItemReplaceholderBinding)bind(component, view, R.layout.item_replaceholder);
  }
}
