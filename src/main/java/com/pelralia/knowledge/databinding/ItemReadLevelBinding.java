/*
 * Holds the six views of the read-level item layout as public final fields and offers static
 * inflate and bind helpers. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_read_level, and the bind overloads end in ViewDataBinding.bind with the same id.
 * Versions without a component use DataBindingUtil.getDefaultComponent(). Subclasses call the
 * constructor with views already cast from their binding arrays.
 */
package com.pelralia.knowledge.databinding;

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

import com.pelralia.knowledge.R;

public abstract class ItemReadLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRead;

  /**
   * Parameter order decides which field each view lands in. btnBack, ivLeftIcon and ivStar are all
   * ImageViews, so a swapped argument still compiles.
   */
  protected ItemReadLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ConstraintLayout clItem,
      ImageView ivLeftIcon,
      ImageView ivStar,
      TextView title,
      TextView tvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clItem = clItem;
    this.ivLeftIcon = ivLeftIcon;
    this.ivStar = ivStar;
    this.title = title;
    this.tvRead = tvRead;
  }

  @NonNull
  public static ItemReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only to build the layout params
    // for the item's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_read_level, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadLevelBinding>inflateInternal(inflater, R.layout.item_read_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_read_level, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the layout's root are not applied during
    // inflation.
    return ViewDataBinding.<ItemReadLevelBinding>inflateInternal(inflater, R.layout.item_read_level, null, false, component);
  }

  @NonNull
  public static ItemReadLevelBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_read_level.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemReadLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadLevelBinding)bind(component, view, R.layout.item_read_level);
  }
}
