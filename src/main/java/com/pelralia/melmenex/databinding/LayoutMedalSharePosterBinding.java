/*
 * Declares the typed view handles for the medal share poster layout and the static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_medal_share_poster, and both bind overloads end in the static bind of
 * ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view instances through
 * the protected constructor.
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

public abstract class LayoutMedalSharePosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Each view argument is stored as given into a final field, so a subclass must pass views
   * already resolved from the inflated tree. _localFieldCount goes to the superclass as the number
   * of observable fields it tracks.
   */
  protected LayoutMedalSharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedal,
      ImageView ivPoster,
      ImageView ivQrcode,
      TextView tvShareContent,
      TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedal = ivMedal;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @NonNull
  public static LayoutMedalSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_medal_share_poster, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutMedalSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMedalSharePosterBinding>inflateInternal(inflater, R.layout.layout_medal_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMedalSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_medal_share_poster, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutMedalSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMedalSharePosterBinding>inflateInternal(inflater, R.layout.layout_medal_share_poster, null, false, component);
  }

  @NonNull
  public static LayoutMedalSharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static LayoutMedalSharePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to this binding type, so the view should come
    // from the poster layout.
    return (LayoutMedalSharePosterBinding)bind(component, view, R.layout.layout_medal_share_poster);
  }
}
