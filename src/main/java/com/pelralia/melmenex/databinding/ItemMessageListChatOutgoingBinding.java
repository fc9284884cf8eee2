/*
 * Gives typed access to the views of the item_message_list_chat_outgoing layout and creates the
 * binding either by inflating that layout or by attaching to a view that already holds it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id,
 * so the layout's views and these fields must stay in step. No bindable variable is declared, so
 * callers fill the exposed views themselves after obtaining the binding.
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

public abstract class ItemMessageListChatOutgoingBinding extends ViewDataBinding {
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
   * A concrete subclass resolves each view and passes it here, and each is stored in its public
   * final field; _localFieldCount tells the base class how many observable fields that subclass
   * tracks.
   */
  protected ItemMessageListChatOutgoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMessageEmoticon, ConstraintLayout clMessageText,
      ImageView ivAvatar1, ImageView ivAvatar2, ImageView ivMessageEmoticon,
      TextView tvMessageText, TextView tvNickname1, TextView tvNickname2, TextView tvTimestamp1,
      TextView tvTimestamp2) {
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
  public static ItemMessageListChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. When attachToRoot is true the inflated tree is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageListChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageListChatOutgoingBinding>inflateInternal(inflater, R.layout.item_message_list_chat_outgoing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageListChatOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageListChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageListChatOutgoingBinding>inflateInternal(inflater, R.layout.item_message_list_chat_outgoing, null, false, component);
  }

  public static ItemMessageListChatOutgoingBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of building a new tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageListChatOutgoingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build for the view, and the result is cast to this
    // type, so the view must come from item_message_list_chat_outgoing.
    return (ItemMessageListChatOutgoingBinding)bind(component, view, R.layout.item_message_list_chat_outgoing);
  }
}
