/*
 * Abstract binding for the item_dm_home_page_title layout, exposing its title LinearLayout and
 * name TextView as final fields filled by the subclass constructor. The static inflate and bind
 * overloads are the entry points. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass the layout id to
 * inflateInternal or ViewDataBinding.bind and return the result typed as this class.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemDmHomePageTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDmName;

  /**
   * Called by a subclass, which finds the two views and passes them in. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ItemDmHomePageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle,
      TextView tvDmName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvDmName = tvDmName;
  }

  @NonNull
  public static ItemDmHomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dm_home_page_title, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDmHomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id lets the library pick the binding class registered for this layout.
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<ItemDmHomePageTitleBinding>inflateInternal(inflater, R.layout.item_dm_home_page_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDmHomePageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dm_home_page_title, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDmHomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ItemDmHomePageTitleBinding>inflateInternal(inflater, R.layout.item_dm_home_page_title, null, false, component);
  }

  @NonNull
  public static ItemDmHomePageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemDmHomePageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDmHomePageTitleBinding)bind(component, view, R.layout.item_dm_home_page_title);
  }
}
