/*
 * Declares the view fields and factory methods for the activity_read_level layout, along with a
 * HomeViewModel slot that subclasses fill through setViewModel. A concrete subclass passes every
 * view to the protected constructor, which stores them in public final fields for callers to use
 * directly. The static inflate and bind methods obtain an instance from the ViewDataBinding
 * machinery for R.layout.activity_read_level. Overloads without a component argument forward to
 * the overloads that take one, passing DataBindingUtil's default component.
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

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

/**
 * Subclasses must implement setViewModel; the remaining members are shared.
 */
public abstract class ActivityReadLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flReport;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivStar;

  /**
   * A RecyclerView field; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Holds whatever the last setViewModel call stored. It is null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The views arrive in this exact parameter order, so a subclass must cast and pass them in the
   * same order or the fields will hold the wrong views.
   */
  protected ActivityReadLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ConstraintLayout clItem,
      FrameLayout flCover,
      FrameLayout flReport,
      ImageView ivCover,
      ImageView ivLeftIcon,
      ImageView ivLine1,
      ImageView ivLine2,
      ImageView ivPoint1,
      ImageView ivPoint2,
      ImageView ivPoint3,
      ImageView ivStar,
      RecyclerView mRv,
      TextView title,
      View titleBar,
      TextView tvRead,
      TextView tvTitle,
      TextView tvWordNumber) {
    // The local field count tells the base class how many observable fields to track; subclasses
    // decide the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clItem = clItem;
    this.flCover = flCover;
    this.flReport = flReport;
    this.ivCover = ivCover;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivStar = ivStar;
    this.mRv = mRv;
    this.title = title;
    this.titleBar = titleBar;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.tvWordNumber = tvWordNumber;
  }

  /**
   * Subclasses decide whether setting the model also marks the binding dirty or schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns the stored reference, or null if setViewModel has not been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_level, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_read_level into root and returns the binding built for it. The result type
    // is asserted through the type argument.
    return ViewDataBinding.<ActivityReadLevelBinding>inflateInternal(inflater, R.layout.activity_read_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument overload inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_level, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReadLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is not attached
    // anywhere yet.
    return ViewDataBinding.<ActivityReadLevelBinding>inflateInternal(inflater, R.layout.activity_read_level, null, false, component);
  }

  @NonNull
  public static ActivityReadLevelBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityReadLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for a view already inflated from activity_read_level. The cast
    // assumes the view belongs to that layout.
    return (ActivityReadLevelBinding)bind(component, view, R.layout.activity_read_level);
  }
}
