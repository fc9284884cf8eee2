/*
 * Declares typed references to the views of the guide video player layout, along with the static
 * entry points that create them. Each public field holds one view from jz_layout_std_guide_video
 * and is assigned once in the constructor, which JzLayoutStdGuideVideoBindingImpl calls after it
 * maps the inflated tree. The inflate overloads build the layout from a LayoutInflater, either
 * under a parent or detached, while the bind overloads wrap a view that is already inflated.
 * Overloads that take no component fall back to the default component from DataBindingUtil.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Abstract because the flag handling and executeBindings live in JzLayoutStdGuideVideoBindingImpl,
 * which extends this class.
 */
public abstract class JzLayoutStdGuideVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomLy;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * JzLayoutStdGuideVideoBindingImpl fills rl from slot 0, so it is the root view of the layout,
   * typed only as View.
   */
  @NonNull
  public final View rl;

  /**
   * The four speed option rows are mapped in the Impl from speed_0_5_x_ly, speed_1_5x_ly,
   * speed_1x_ly and speed_2x_ly.
   */
  @NonNull
  public final LinearLayout speed05XLy;

  @NonNull
  public final LinearLayout speed15xLy;

  @NonNull
  public final LinearLayout speed1xLy;

  @NonNull
  public final LinearLayout speed2xLy;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * Typed only as View, so code that needs container methods must cast it first.
   */
  @NonNull
  public final View surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the Impl passes
   * 0. Parameters are listed alphabetically by field name, and the Impl's casts must follow the
   * same order. Two adjacent views of the same type would still compile if swapped, but each field
   * would then point at the wrong widget.
   */
  protected JzLayoutStdGuideVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ImageView backTiny,
      ImageView batteryLevel,
      LinearLayout batteryTimeLayout,
      ProgressBar bottomProgress,
      SeekBar bottomSeekProgress,
      TextView clarity,
      TextView current,
      ImageView fullscreen,
      ImageView ivSpeed,
      ConstraintLayout layoutBottom,
      LinearLayout layoutBottomLy,
      LinearLayout layoutSpeed,
      RelativeLayout layoutTop,
      ProgressBar loading,
      TextView replayText,
      TextView retryBtn,
      LinearLayout retryLayout,
      View rl,
      LinearLayout speed05XLy,
      LinearLayout speed15xLy,
      LinearLayout speed1xLy,
      LinearLayout speed2xLy,
      TextView speedButton,
      ImageView start,
      LinearLayout startLayout,
      View surfaceContainer,
      ImageView thumb,
      TextView title,
      TextView total,
      TextView videoCurrentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each is assigned exactly once here and never replaced.
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivSpeed = ivSpeed;
    this.layoutBottom = layoutBottom;
    this.layoutBottomLy = layoutBottomLy;
    this.layoutSpeed = layoutSpeed;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rl = rl;
    this.speed05XLy = speed05XLy;
    this.speed15xLy = speed15xLy;
    this.speed1xLy = speed1xLy;
    this.speed2xLy = speed2xLy;
    this.speedButton = speedButton;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  @NonNull
  public static JzLayoutStdGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom DataBindingComponent need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jz_layout_std_guide_video, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static JzLayoutStdGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated tree is added to root; with false, root only
    // supplies layout params for the new tree's top view.
    return ViewDataBinding.<JzLayoutStdGuideVideoBinding>inflateInternal(inflater, R.layout.jz_layout_std_guide_video, root, attachToRoot, component);
  }

  @NonNull
  public static JzLayoutStdGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jz_layout_std_guide_video, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static JzLayoutStdGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the XML root are not resolved against any container.
    return ViewDataBinding.<JzLayoutStdGuideVideoBinding>inflateInternal(inflater, R.layout.jz_layout_std_guide_video, null, false, component);
  }

  @NonNull
  public static JzLayoutStdGuideVideoBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static JzLayoutStdGuideVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns a general ViewDataBinding; the
    // layout id tells it which binding to produce for the view.
    return (JzLayoutStdGuideVideoBinding)bind(component, view, R.layout.jz_layout_std_guide_video);
  }
}
