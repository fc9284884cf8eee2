/*
 * Holds the views of an incoming chat message row inflated from item_message_list_chat_incoming.
 * Static factories inflate that layout or bind an existing view to it. It declares no data
 * variable and no setM, so it only gives typed access to views that callers fill directly. The
 * views come as two sets of avatar, nickname and timestamp, plus a text container with its text
 * view and an emoticon container with its image view.
 */
package com.pelralia.melmenex.databinding;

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

import com.pelralia.melmenex.R;

public abstract class ItemMessageListChatIncomingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessageEmoticon;

  @NonNull
  public final ConstraintLayout clMessageText;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivMessageEmoticon;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvTimestamp1;

  @NonNull
  public final TextView tvTimestamp2;

  /**
   * Takes the views already found and cast by a subclass and stores them in the public final
   * fields; _localFieldCount goes straight to the base class.
   */
  protected ItemMessageListChatIncomingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMessageEmoticon, ConstraintLayout clMessageText,
      ImageView ivAvatar1, ImageView ivAvatar2, ImageView ivMessageEmoticon, TextView tvMessageText,
      TextView tvNickname1, TextView tvNickname2, TextView tvTimestamp1, TextView tvTimestamp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessageEmoticon = clMessageEmoticon;
    this.clMessageText = clMessageText;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivMessageEmoticon = ivMessageEmoticon;
    this.tvMessageText = tvMessageText;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvTimestamp1 = tvTimestamp1;
    this.tvTimestamp2 = tvTimestamp2;
  }

  @NonNull
  public static ItemMessageListChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the row is added to root or
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageListChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageListChatIncomingBinding>inflateInternal(inflater, R.layout.item_message_list_chat_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageListChatIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageListChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemMessageListChatIncomingBinding>inflateInternal(inflater, R.layout.item_message_list_chat_incoming, null, false, component);
  }

  public static ItemMessageListChatIncomingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageListChatIncomingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is item_message_list_chat_incoming.
    return (ItemMessageListChatIncomingBinding)bind(component, view, R.layout.item_message_list_chat_incoming);
  }
}
