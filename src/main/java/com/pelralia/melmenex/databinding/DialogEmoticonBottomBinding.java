/*
 * Typed handle for the dialog_emoticon_bottom layout, holding a text view, an image view, a
 * ViewPager2 and three controls typed only as View. Instances come from the static inflate and
 * bind methods, whose short overloads pass DataBindingUtil.getDefaultComponent() to the
 * component-taking ones. Those hand this layout id to the data binding library, which builds the
 * concrete subclass and calls the protected constructor with the located views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.melmenex.R;

public abstract class DialogEmoticonBottomBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers can set listeners or visibility but must cast before using any
   * subclass method.
   */
  @NonNull
  public final View ibtClose;

  @NonNull
  public final View ibtLastPage;

  @NonNull
  public final View ibtNextPage;

  @NonNull
  public final ImageView ibtSend;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ViewPager2 vpEmoticon;

  protected DialogEmoticonBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ibtClose,
      View ibtLastPage,
      View ibtNextPage,
      ImageView ibtSend,
      TextView tvNumber,
      ViewPager2 vpEmoticon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtClose = ibtClose;
    this.ibtLastPage = ibtLastPage;
    this.ibtNextPage = ibtNextPage;
    this.ibtSend = ibtSend;
    this.tvNumber = tvNumber;
    this.vpEmoticon = vpEmoticon;
  }

  @NonNull
  public static DialogEmoticonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_emoticon_bottom, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogEmoticonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmoticonBottomBinding>inflateInternal(inflater, R.layout.dialog_emoticon_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmoticonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a window or view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_emoticon_bottom, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogEmoticonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEmoticonBottomBinding>inflateInternal(inflater, R.layout.dialog_emoticon_bottom, null, false, component);
  }

  @NonNull
  public static DialogEmoticonBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static DialogEmoticonBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_emoticon_bottom, since the library locates the
    // binding class through the view's tag.
    return (DialogEmoticonBottomBinding)bind(component, view, R.layout.dialog_emoticon_bottom);
  }
}
