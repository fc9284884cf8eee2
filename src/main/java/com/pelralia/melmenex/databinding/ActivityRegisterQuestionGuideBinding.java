/*
 * Exposes the views of the question-guide screen layout as typed fields and offers static ways to
 * get them. Each overload either fills in the library's default component and hands off to its
 * sibling, or calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_register_question_guide. The object returned is the concrete binding the
 * library builds for that layout, and its constructor finds the views and passes them up to this
 * class.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.SegmentedProgressBar;

public abstract class ActivityRegisterQuestionGuideBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor and point into the inflated hierarchy, so
   * they stay valid only as long as that hierarchy is in use.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final TextView tvSkip;

  protected ActivityRegisterQuestionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ImageView ivBack,
      SegmentedProgressBar progressBar,
      TextView tvSkip) {
    // The int tells the base class how many observable fields it must track; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityRegisterQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_question_guide, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityRegisterQuestionGuideBinding>inflateInternal(inflater, R.layout.activity_register_question_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_question_guide, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<ActivityRegisterQuestionGuideBinding>inflateInternal(inflater, R.layout.activity_register_question_guide, null, false, component);
  }

  @NonNull
  public static ActivityRegisterQuestionGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityRegisterQuestionGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_register_question_guide, since the result is
    // cast to this type.
    return (ActivityRegisterQuestionGuideBinding)bind(component, view, R.layout.activity_register_question_guide);
  }
}
