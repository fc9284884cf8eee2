/*
 * Defines the typed data-binding class for the activity_class_apply layout, which holds 22 views.
 * It covers three RecyclerView lists, each paired with a StateLayout, and a PageRefreshLayout
 * around the message list. It also holds a ViewFlipper, two avatar, nickname and timestamp pairs,
 * and the text and emoticon message views. The short inflate and bind overloads forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component, and those call
 * inflateInternal or bind with R.layout.activity_class_apply.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.pelralia.melmenex.R;

public abstract class ActivityClassApplyBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so code that needs layout-specific methods must cast it itself. The type
   * here must match what the concrete binding passes in.
   */
  @NonNull
  public final View clMessageEmoticon;

  @NonNull
  public final View clMessageText;

  /**
   * The avatar, nickname and timestamp fields come in pairs, 1 and 2, and each numbered set forms
   * one entry shown on screen.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessageEmoticon;

  /**
   * Comes from the drake BRV library and wraps the message list for paged refresh and load-more.
   * It is declared here only as a final view reference.
   */
  @NonNull
  public final PageRefreshLayout pageMessage;

  /**
   * Each of the three lists pairs with the StateLayout of matching name: rvApply with stateApply,
   * rvMessage with stateMessage, and rvMyApply with stateMyApply.
   */
  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvMyApply;

  /**
   * These drake StateLayout views switch their list between content, empty, error and loading
   * displays; callers drive them directly.
   */
  @NonNull
  public final StateLayout stateApply;

  @NonNull
  public final StateLayout stateMessage;

  @NonNull
  public final StateLayout stateMyApply;

  /**
   * These two TextViews are the tab labels for the mate-apply list and the user's own applies.
   */
  @NonNull
  public final TextView tvMateApply;

  @NonNull
  public final TextView tvMessageList;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMyApply;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvTimestamp1;

  @NonNull
  public final TextView tvTimestamp2;

  /**
   * Holds the child views it flips between. The field is only a reference and sets no flip
   * interval.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The 22 view parameters must stay in this exact order, because the concrete binding passes its
   * looked-up views by position. A swap between two views of the same type would compile but wire
   * the wrong widget.
   */
  protected ActivityClassApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clMessageEmoticon,
      View clMessageText,
      ImageView ivAvatar1,
      ImageView ivAvatar2,
      ImageView ivBack,
      ImageView ivMessageEmoticon,
      PageRefreshLayout pageMessage,
      RecyclerView rvApply,
      RecyclerView rvMessage,
      RecyclerView rvMyApply,
      StateLayout stateApply,
      StateLayout stateMessage,
      StateLayout stateMyApply,
      TextView tvMateApply,
      TextView tvMessageList,
      TextView tvMessageText,
      TextView tvMyApply,
      TextView tvNickname1,
      TextView tvNickname2,
      TextView tvTimestamp1,
      TextView tvTimestamp2,
      ViewFlipper viewFlipper) {
    // The superclass stores the root, the component and the local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessageEmoticon = clMessageEmoticon;
    this.clMessageText = clMessageText;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivBack = ivBack;
    this.ivMessageEmoticon = ivMessageEmoticon;
    this.pageMessage = pageMessage;
    this.rvApply = rvApply;
    this.rvMessage = rvMessage;
    this.rvMyApply = rvMyApply;
    this.stateApply = stateApply;
    this.stateMessage = stateMessage;
    this.stateMyApply = stateMyApply;
    this.tvMateApply = tvMateApply;
    this.tvMessageList = tvMessageList;
    this.tvMessageText = tvMessageText;
    this.tvMyApply = tvMyApply;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvTimestamp1 = tvTimestamp1;
    this.tvTimestamp2 = tvTimestamp2;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static ActivityClassApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_class_apply, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityClassApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityClassApplyBinding>inflateInternal(inflater, R.layout.activity_class_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_class_apply, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityClassApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassApplyBinding>inflateInternal(inflater, R.layout.activity_class_apply, null, false, component);
  }

  @NonNull
  public static ActivityClassApplyBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityClassApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an activity_class_apply layout.
    return (ActivityClassApplyBinding)bind(component, view, R.layout.activity_class_apply);
  }
}
