/*
 * Holds the eight views of the question-select item layout as public final fields and offers
 * static ways to get an instance. Each inflate call ends in ViewDataBinding.inflateInternal with
 * R.layout.item_question_select, and each bind call ends in ViewDataBinding.bind with the same
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * fields are set once in the constructor, which subclasses call with views already cast from their
 * binding arrays.
 */
package com.pelralia.knowledge.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.knowledge.R;

public abstract class ItemQuestionSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItemHorn;

  @NonNull
  public final ImageView ivItemHornGif;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvItemAnswer;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views must arrive in parameter order; swapping two ImageViews or two TextViews still compiles
   * but puts each view in the other's field.
   */
  protected ItemQuestionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem,
      ImageView ivItemHorn,
      ImageView ivItemHornGif,
      ImageView ivLeftIcon,
      ImageView ivRightIcon,
      TextView tvItemAnswer,
      TextView tvLine,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivItemHorn = ivItemHorn;
    this.ivItemHornGif = ivItemHornGif;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvItemAnswer = tvItemAnswer;
    this.tvLine = tvLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params for the item's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_question_select, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionSelectBinding>inflateInternal(inflater, R.layout.item_question_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_question_select, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the layout's root have no parent to
    // resolve against.
    return ViewDataBinding.<ItemQuestionSelectBinding>inflateInternal(inflater, R.layout.item_question_select, null, false, component);
  }

  @NonNull
  public static ItemQuestionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemQuestionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_question_select; the result is cast to this type.
    return (ItemQuestionSelectBinding)bind(component, view, R.layout.item_question_select);
  }
}
