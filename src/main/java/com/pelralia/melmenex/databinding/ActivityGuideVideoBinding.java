/*
 * Declares the typed binding for the guide-video layout. It holds the video player, step
 * indicator, submit image and the title, subtitle and reminder views as final public fields, plus
 * one bindable view-model slot. The static inflate and bind methods each resolve to
 * inflateInternal or ViewDataBinding.bind with layout activity_guide_video. They return the
 * implementation subclass, which supplies setM and the rebind logic. The overloads that take no
 * component pass DataBindingUtil's default component to the overloads that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.stepview.StepView;
import com.pelralia.melmenex.view.GuideVideoJzvdStd;
import com.pelralia.melmenex.viewmodel.GuideVideoViewModel;

public abstract class ActivityGuideVideoBinding extends ViewDataBinding {
  @NonNull
  public final GuideVideoJzvdStd jzPlayer;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final ImageView submitButton;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setM; it is null until setM is called, and getM returns
   * whatever was last stored.
   */
  @Bindable
  protected GuideVideoViewModel mM;

  /**
   * The caller passes every view already resolved from the layout. _localFieldCount tells the base
   * class how many observable fields it may need to watch.
   */
  protected ActivityGuideVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuideVideoJzvdStd jzPlayer,
      LinearLayout llRemind,
      StepView stepView,
      ImageView submitButton,
      TextView tvRemindTime,
      TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jzPlayer = jzPlayer;
    this.llRemind = llRemind;
    this.stepView = stepView;
    this.submitButton = submitButton;
    this.tvRemindTime = tvRemindTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation decides what storing the model involves.
   */
  public abstract void setM(@Nullable GuideVideoViewModel m);

  @Nullable
  public GuideVideoViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that do not need a custom DataBindingComponent get
    // the same result as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_video, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideVideoBinding>inflateInternal(inflater, R.layout.activity_guide_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and without attaching them, so the caller must add the
    // returned root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_video, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideVideoBinding>inflateInternal(inflater, R.layout.activity_guide_video, null, false, component);
  }

  @NonNull
  public static ActivityGuideVideoBinding bind(@NonNull View view) {
    // Use this when the view tree was already inflated from activity_guide_video, for example by
    // setContentView, and its views need to be wrapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityGuideVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the library creates for this layout id.
    return (ActivityGuideVideoBinding)bind(component, view, R.layout.activity_guide_video);
  }
}
