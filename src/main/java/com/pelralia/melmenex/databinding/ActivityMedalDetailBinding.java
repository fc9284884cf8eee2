/*
 * Holds direct references to the views of the medal detail layout. Static factories either inflate
 * that layout or wrap a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. Those overloads
 * hand R.layout.activity_medal_detail to ViewDataBinding.inflateInternal or to bind. The concrete
 * subclass for the inflated layout fills every field once in its constructor, so callers read
 * views from these fields rather than looking them up by id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnShareModel;

  /**
   * Null when the inflated layout has no poster area. ActivityMedalDetailBindingImpl passes null
   * here and for ivPoster and ivQrcode, while ActivityMedalDetailBindingSw600dpImpl passes real
   * views, so callers must null-check these three fields.
   */
  @Nullable
  public final ConstraintLayout clPosters;

  @NonNull
  public final ImageView ivMedal;

  @Nullable
  public final ImageView ivPoster;

  @Nullable
  public final ImageView ivQrcode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only subclasses call this constructor. Each view argument is stored unchanged in its final
   * field, and _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnShareModel, ConstraintLayout clPosters, ImageView ivMedal, ImageView ivPoster,
      ImageView ivQrcode, ProgressBar progressBar, RecyclerView rvModel, TextView textView36,
      TextView textView38, TextView tvMedalDesc, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareModel = btnShareModel;
    this.clPosters = clPosters;
    this.ivMedal = ivMedal;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.progressBar = progressBar;
    this.rvModel = rvModel;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.tvMedalDesc = tvMedalDesc;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this overload and the deprecated one below build
    // the same result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any container.
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, null, false, component);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root at once; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast to this type. The view
    // passed in must come from activity_medal_detail.
    return (ActivityMedalDetailBinding)bind(component, view, R.layout.activity_medal_detail);
  }
}
