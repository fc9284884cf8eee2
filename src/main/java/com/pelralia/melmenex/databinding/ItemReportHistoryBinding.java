/*
 * Declares seven view fields for item_report_history, each set once from the constructor's
 * arguments. Static factories inflate the layout or bind an existing view. The overloads without a
 * component supply DataBindingUtil's default one and forward to the deprecated overloads that hold
 * the inflateInternal or bind call.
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

public abstract class ItemReportHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as plain View, so callers get only View methods without a cast; tabList is held the same
   * way.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View tabList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in this fixed order, which differs from the slot order a subclass reads them
   * in, so a subclass must pass each view to its matching parameter.
   */
  protected ItemReportHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      View ivBack,
      ImageView ivShare,
      View tabList,
      TextView tvDate,
      TextView tvNickname,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tabList = tabList;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_report_history, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportHistoryBinding>inflateInternal(inflater, R.layout.item_report_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_report_history, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportHistoryBinding>inflateInternal(inflater, R.layout.item_report_history, null, false, component);
  }

  @NonNull
  public static ItemReportHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemReportHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportHistoryBinding)bind(component, view, R.layout.item_report_history);
  }
}
