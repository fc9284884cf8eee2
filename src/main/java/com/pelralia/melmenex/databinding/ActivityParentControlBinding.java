/*
 * Declares the view fields for the parent-control settings screen, which pairs a TextView label
 * with a Switch for each option, and the static methods that inflate or bind it. Inflation uses
 * R.layout.activity_parent_control through ViewDataBinding, which chooses the concrete subclass.
 * Two subclasses are shown, and they fill the fields from different slot layouts. One of them
 * leaves pinyinLayout null, so code using this type must handle that field being absent. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityParentControlBinding extends ViewDataBinding {
  public final ImageView ivBack;

  /**
   * Both subclasses shown set this to the root view in slot 0.
   */
  public final ConstraintLayout main;

  /**
   * Null when ActivityParentControlBindingSw600dpImpl builds the binding, because that variant
   * passes null here; check it before use.
   */
  public final ConstraintLayout pinyinLayout;

  public final LinearLayout rvParentControl;

  public final Switch swArticleStyle;

  public final Switch swFindWord;

  public final Switch swLeader;

  public final Switch swPinyin;

  public final Switch swQuestion;

  public final Switch swStory;

  public final Switch swVoiceGuide;

  /**
   * Holds the TextView whose id is textView13.
   */
  public final TextView textView13;

  public final TextView tvArticleStyle;

  public final TextView tvFindWord;

  public final TextView tvLeader;

  public final TextView tvPinyin;

  public final TextView tvQuestion;

  public final TextView tvStory;

  public final TextView tvVoiceGuide;

  /**
   * Parameters are passed in alphabetical field order, not in view-tree order, and subclasses must
   * cast their slots to match this order.
   */
  protected ActivityParentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout main, ConstraintLayout pinyinLayout,
      LinearLayout rvParentControl, Switch swArticleStyle, Switch swFindWord, Switch swLeader,
      Switch swPinyin, Switch swQuestion, Switch swStory, Switch swVoiceGuide, TextView textView13,
      TextView tvArticleStyle, TextView tvFindWord, TextView tvLeader, TextView tvPinyin,
      TextView tvQuestion, TextView tvStory, TextView tvVoiceGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.main = main;
    this.pinyinLayout = pinyinLayout;
    this.rvParentControl = rvParentControl;
    this.swArticleStyle = swArticleStyle;
    this.swFindWord = swFindWord;
    this.swLeader = swLeader;
    this.swPinyin = swPinyin;
    this.swQuestion = swQuestion;
    this.swStory = swStory;
    this.swVoiceGuide = swVoiceGuide;
    this.textView13 = textView13;
    this.tvArticleStyle = tvArticleStyle;
    this.tvFindWord = tvFindWord;
    this.tvLeader = tvLeader;
    this.tvPinyin = tvPinyin;
    this.tvQuestion = tvQuestion;
    this.tvStory = tvStory;
    this.tvVoiceGuide = tvVoiceGuide;
  }

  /**
   * Inflates under root and attaches to it only if attachToRoot is true, using the default
   * component.
   */
  public static ActivityParentControlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component and still inflates through
   * inflateInternal.
   */
  @Deprecated
  public static ActivityParentControlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityParentControlBinding>inflateInternal(inflater, R.layout.activity_parent_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view itself.
   */
  public static ActivityParentControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentControlBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach flag produce a detached tree.
    return ViewDataBinding.<ActivityParentControlBinding>inflateInternal(inflater, R.layout.activity_parent_control, null, false, component);
  }

  /**
   * Wraps an already inflated view by using the default component.
   */
  public static ActivityParentControlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentControlBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from R.layout.activity_parent_control.
    return (ActivityParentControlBinding)bind(component, view, R.layout.activity_parent_control);
  }
}
