/*
 * Gives typed access to four views of the item_record_work_simple layout: a rounded cover image
 * and three text views. There is no bindable variable, so nothing here writes to the views.
 * Instances come from inflate, which builds the view tree, or from bind, which wraps a tree
 * already inflated; in both cases the data binding library creates the subclass that fills the
 * fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelralia.melmenex.R;

public abstract class ItemRecordWorkSimpleBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views already found by the subclass. The fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected ItemRecordWorkSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView ivCover, TextView tvName, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * A parent supplies the root's layout params, and attachToRoot true also adds the root to that
   * parent.
   */
  @NonNull
  public static ItemRecordWorkSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordWorkSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordWorkSimpleBinding>inflateInternal(inflater, R.layout.item_record_work_simple, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root to a container.
   */
  @NonNull
  public static ItemRecordWorkSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordWorkSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordWorkSimpleBinding>inflateInternal(inflater, R.layout.item_record_work_simple, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_record_work_simple, using the default binding
   * component.
   */
  public static ItemRecordWorkSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordWorkSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordWorkSimpleBinding)bind(component, view, R.layout.item_record_work_simple);
  }
}
