/*
 * Declares the views and the bound MessageContentBean for a message history row whose root is a
 * SwipeMenuLayout. Static factories inflate item_message_history or bind an existing view to it.
 * Besides the swipe layout, the row has a content container, a menu container with a delete label,
 * and avatar, selection icon, name, date and message views. The subclass implements setM and the
 * binding, while this class stores the views from its constructor and exposes m through getM.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.MessageContentBean;
import com.pelralia.melmenex.utils.swipemenu.SwipeMenuLayout;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class ItemMessageHistoryBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icAvatar;

  @NonNull
  public final ImageView icSelectMessage;

  @NonNull
  public final ConstraintLayout srvSmContentView;

  @NonNull
  public final LinearLayout srvSmMenuView;

  /**
   * The root view of the layout: the subclass passes binding slot 0 here.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  /**
   * A MedalTextView rather than a plain TextView; the binding subclass sets no text on it.
   */
  @NonNull
  public final MedalTextView tvUserName;

  /**
   * Set by the subclass's setM, which also registers it for change notifications; read back by
   * getM.
   */
  @Bindable
  protected MessageContentBean mM;

  /**
   * The nine views arrive already located and cast by the subclass; this constructor only stores
   * them.
   */
  protected ItemMessageHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 icAvatar, ImageView icSelectMessage, ConstraintLayout srvSmContentView,
      LinearLayout srvSmMenuView, SwipeMenuLayout swipeMenuLayout, TextView tvDate,
      TextView tvDelete, TextView tvMessage, MedalTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAvatar = icAvatar;
    this.icSelectMessage = icSelectMessage;
    this.srvSmContentView = srvSmContentView;
    this.srvSmMenuView = srvSmMenuView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  public abstract void setM(@Nullable MessageContentBean M);

  @Nullable
  public MessageContentBean getM() {
    return mM;
  }

  @NonNull
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root supplies layout parameters and, if
    // attachToRoot is true, becomes the parent the row is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageHistoryBinding>inflateInternal(inflater, R.layout.item_message_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is inflated detached and gets no layout parameters from a container.
    return ViewDataBinding.<ItemMessageHistoryBinding>inflateInternal(inflater, R.layout.item_message_history, null, false, component);
  }

  public static ItemMessageHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_message_history; the cast fails if the view came
    // from another layout.
    return (ItemMessageHistoryBinding)bind(component, view, R.layout.item_message_history);
  }
}
