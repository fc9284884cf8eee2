/*
 * Wraps layout_share_grow_record_comm, whose content image and title text become public final
 * fields set by the constructor. The class has the same shape as the grow-curve binding but is
 * tied to its own layout resource, so each inflate and bind call names
 * R.layout.layout_share_grow_record_comm. The overloads without a component add DataBindingUtil's
 * default component and call the full forms. Those in turn use inflateInternal or the
 * ViewDataBinding bind helper.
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

public abstract class LayoutShareGrowRecordCommBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a concrete subclass calls this, passing the views it located in the layout.
   */
  protected LayoutShareGrowRecordCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutShareGrowRecordCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need only the inflater, the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_grow_record_comm, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareGrowRecordCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareGrowRecordCommBinding>inflateInternal(inflater, R.layout.layout_share_grow_record_comm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareGrowRecordCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_grow_record_comm, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareGrowRecordCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent view group and no attachment.
    return ViewDataBinding.<LayoutShareGrowRecordCommBinding>inflateInternal(inflater, R.layout.layout_share_grow_record_comm, null, false, component);
  }

  /**
   * Default-component shortcut for binding a view that is already inflated.
   */
  public static LayoutShareGrowRecordCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShareGrowRecordCommBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by bind to this type.
    return (LayoutShareGrowRecordCommBinding)bind(component, view, R.layout.layout_share_grow_record_comm);
  }
}
