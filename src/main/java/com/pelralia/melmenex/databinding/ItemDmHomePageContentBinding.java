/*
 * Gives typed access to the views of the item_dm_home_page_content layout: a plain View named
 * dmLayout, three ImageViews and two TextViews. The static inflate and bind methods are the entry
 * points. The overloads without a component add DataBindingUtil's default component and forward to
 * the overloads that take one, which give the layout id to the data binding library. The library
 * creates the concrete subclass and passes the located views to the protected constructor, which
 * stores them in final fields.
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

public abstract class ItemDmHomePageContentBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to reach methods of the layout's actual widget.
   */
  @NonNull
  public final View dmLayout;

  @NonNull
  public final ImageView ivDeskMateFlower;

  @NonNull
  public final ImageView ivMySelfFlower;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvDmName;

  @NonNull
  public final TextView tvTodayTask;

  /**
   * Only subclasses call this; views must arrive in parameter order, and a swap between the three
   * ImageViews would compile but bind the wrong image.
   */
  protected ItemDmHomePageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dmLayout,
      ImageView ivDeskMateFlower,
      ImageView ivMySelfFlower,
      ImageView ivVoice,
      TextView tvDmName,
      TextView tvTodayTask) {
    // The base class is initialised before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dmLayout = dmLayout;
    this.ivDeskMateFlower = ivDeskMateFlower;
    this.ivMySelfFlower = ivMySelfFlower;
    this.ivVoice = ivVoice;
    this.tvDmName = tvDmName;
    this.tvTodayTask = tvTodayTask;
  }

  @NonNull
  public static ItemDmHomePageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component supplies app-wide binding adapters; attachToRoot true adds the tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dm_home_page_content, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDmHomePageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the generated binding for it.
    return ViewDataBinding.<ItemDmHomePageContentBinding>inflateInternal(inflater, R.layout.item_dm_home_page_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDmHomePageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dm_home_page_content, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemDmHomePageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<ItemDmHomePageContentBinding>inflateInternal(inflater, R.layout.item_dm_home_page_content, null, false, component);
  }

  @NonNull
  public static ItemDmHomePageContentBinding bind(@NonNull View view) {
    // For a view already inflated from item_dm_home_page_content; no new tree is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemDmHomePageContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the base bind returns for this layout id.
    return (ItemDmHomePageContentBinding)bind(component, view, R.layout.item_dm_home_page_content);
  }
}
