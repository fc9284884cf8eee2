/*
 * Declares typed references to the views of the classmate application item layout, together with
 * static inflate and bind entry points. LayoutClassMateMyApplyItemBindingImpl maps the inflated
 * tree and hands each view to the constructor, which stores it in a final field. The inflate
 * overloads create the views from layout_class_mate_my_apply_item, and the bind overloads wrap a
 * view already inflated from it. Overloads without a component use the default one from
 * DataBindingUtil.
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

public abstract class LayoutClassMateMyApplyItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as are clMessageEmoticon and clMessageText, so any widget-specific call
   * needs a cast.
   */
  @NonNull
  public final View circleImageView;

  @NonNull
  public final View clMessageEmoticon;

  @NonNull
  public final View clMessageText;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  /**
   * ivAvater is a separate view from ivAvatar1 and ivAvatar2; the Impl maps it from
   * R.id.iv_avater.
   */
  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivMessageEmoticon;

  @NonNull
  public final TextView tvApplyState;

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
   * The parameter order must match the casts in the Impl constructor. Neighbouring parameters of
   * the same type would swap silently if reordered.
   */
  protected LayoutClassMateMyApplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circleImageView,
      View clMessageEmoticon,
      View clMessageText,
      ImageView ivAvatar1,
      ImageView ivAvatar2,
      ImageView ivAvater,
      ImageView ivMessageEmoticon,
      TextView tvApplyState,
      TextView tvMessageText,
      TextView tvNickname1,
      TextView tvNickname2,
      TextView tvTimestamp1,
      TextView tvTimestamp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.clMessageEmoticon = clMessageEmoticon;
    this.clMessageText = clMessageText;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvater = ivAvater;
    this.ivMessageEmoticon = ivMessageEmoticon;
    this.tvApplyState = tvApplyState;
    this.tvMessageText = tvMessageText;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvTimestamp1 = tvTimestamp1;
    this.tvTimestamp2 = tvTimestamp2;
  }

  @NonNull
  public static LayoutClassMateMyApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_class_mate_my_apply_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutClassMateMyApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutClassMateMyApplyItemBinding>inflateInternal(inflater, R.layout.layout_class_mate_my_apply_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassMateMyApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_class_mate_my_apply_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutClassMateMyApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassMateMyApplyItemBinding>inflateInternal(inflater, R.layout.layout_class_mate_my_apply_item, null, false, component);
  }

  @NonNull
  public static LayoutClassMateMyApplyItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static LayoutClassMateMyApplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts from the shared helper's general return type; the layout id tells it which binding to
    // build.
    return (LayoutClassMateMyApplyItemBinding)bind(component, view, R.layout.layout_class_mate_my_apply_item);
  }
}
