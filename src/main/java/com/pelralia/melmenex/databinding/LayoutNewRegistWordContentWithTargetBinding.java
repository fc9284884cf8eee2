/*
 * Holds nine TextView handles for the word content layout with targets and offers the static ways
 * to obtain them. Inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.layout_new_regist_word_content_with_target, and bind overloads route to
 * ViewDataBinding's static bind. The component-free variants pass
 * DataBindingUtil.getDefaultComponent(). Field values come only through the protected constructor,
 * which a concrete subclass calls with views taken from the inflated tree.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Fields are public and final, so callers read the views directly and cannot replace them after
 * construction.
 */
public abstract class LayoutNewRegistWordContentWithTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAiSuggest;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvCurrentStage;

  @NonNull
  public final TextView tvNextCount;

  @NonNull
  public final TextView tvNextStage;

  @NonNull
  public final TextView tvStandardAbility;

  @NonNull
  public final TextView tvStandardLiteracy;

  @NonNull
  public final TextView tvStandardReading;

  @NonNull
  public final TextView tvTeacherTip;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order used by the
   * Impl's id table. A caller must match each view to its parameter by name, not by its position
   * in the layout.
   */
  protected LayoutNewRegistWordContentWithTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAiSuggest,
      TextView tvCurrentCount,
      TextView tvCurrentStage,
      TextView tvNextCount,
      TextView tvNextStage,
      TextView tvStandardAbility,
      TextView tvStandardLiteracy,
      TextView tvStandardReading,
      TextView tvTeacherTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAiSuggest = tvAiSuggest;
    this.tvCurrentCount = tvCurrentCount;
    this.tvCurrentStage = tvCurrentStage;
    this.tvNextCount = tvNextCount;
    this.tvNextStage = tvNextStage;
    this.tvStandardAbility = tvStandardAbility;
    this.tvStandardLiteracy = tvStandardLiteracy;
    this.tvStandardReading = tvStandardReading;
    this.tvTeacherTip = tvTeacherTip;
  }

  @NonNull
  public static LayoutNewRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_regist_word_content_with_target, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutNewRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewRegistWordContentWithTargetBinding>inflateInternal(inflater, R.layout.layout_new_regist_word_content_with_target, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root gets no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_regist_word_content_with_target, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LayoutNewRegistWordContentWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewRegistWordContentWithTargetBinding>inflateInternal(inflater, R.layout.layout_new_regist_word_content_with_target, null, false, component);
  }

  @NonNull
  public static LayoutNewRegistWordContentWithTargetBinding bind(@NonNull View view) {
    // Takes an already inflated view; the cast in the two-argument overload assumes the view came
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static LayoutNewRegistWordContentWithTargetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewRegistWordContentWithTargetBinding)bind(component, view, R.layout.layout_new_regist_word_content_with_target);
  }
}
