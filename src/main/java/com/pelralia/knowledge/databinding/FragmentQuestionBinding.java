/*
 * Gives typed access to the views of the fragment_question layout and to the HomeViewModel
 * variable bound to it. The views arrive through the protected constructor from a subclass that
 * has already located them in the inflated tree. setViewModel is left to that subclass, while
 * getViewModel reads the shared mViewModel field. Static inflate and bind overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the overload that
 * takes one.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flBlockClick;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivItemHorn;

  @NonNull
  public final ImageView ivItemHornGif;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivQuestionHorn;

  @NonNull
  public final ImageView ivQuestionHornGif;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final TextView tvItemAnswer;

  @NonNull
  public final TextView tvLine;

  /**
   * Declared with the alpha text view type, so the subclass cast of its slot succeeds only if the
   * layout uses that class.
   */
  @NonNull
  public final QMUIAlphaTextView tvQuestion;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Each view parameter is stored in the field of the same name. Subclasses must pass their found
   * views in exactly this parameter order.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem,
      FrameLayout flBlockClick,
      ImageView ivCover,
      ImageView ivItemHorn,
      ImageView ivItemHornGif,
      ImageView ivLeftIcon,
      ImageView ivQuestionHorn,
      ImageView ivQuestionHornGif,
      ImageView ivRightIcon,
      RecyclerView mRv,
      TextView tvItemAnswer,
      TextView tvLine,
      QMUIAlphaTextView tvQuestion,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.flBlockClick = flBlockClick;
    this.ivCover = ivCover;
    this.ivItemHorn = ivItemHorn;
    this.ivItemHornGif = ivItemHornGif;
    this.ivLeftIcon = ivLeftIcon;
    this.ivQuestionHorn = ivQuestionHorn;
    this.ivQuestionHornGif = ivQuestionHornGif;
    this.ivRightIcon = ivRightIcon;
    this.mRv = mRv;
    this.tvItemAnswer = tvItemAnswer;
    this.tvLine = tvLine;
    this.tvQuestion = tvQuestion;
    this.viewPager = viewPager;
  }

  /**
   * Both implementations in this package store the value in mViewModel, and passing null clears
   * it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_question, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_question and returns the binding the library maps to that
    // layout.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_question, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the root view is returned detached.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_question; the cast relies on the binding the
    // library returns for that layout id.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
