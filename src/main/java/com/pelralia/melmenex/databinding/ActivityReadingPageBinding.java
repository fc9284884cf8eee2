/*
 * Gives typed access to the nine views of the activity_reading_page layout, whose root is a
 * PageRefreshLayout wrapping a ConstraintLayout, a header image and name, back and action images,
 * a title and a list. Static factories inflate activity_reading_page or attach to an already
 * inflated tree, all through ViewDataBinding with one layout id. The two Impl classes call the
 * protected constructor with views they look up by id, so this class fixes the field order they
 * must follow.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;

/**
 * Abstract; two subclasses in this package fill the fields, and either can stand behind this type.
 */
public abstract class ActivityReadingPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReadGrow;

  @NonNull
  public final ImageView ivReadStart;

  /**
   * main is an inner ConstraintLayout, not the root: both subclasses pass the view at slot 1 here
   * and the root, slot 0, as pageRefreshLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Receives the root view itself, so refreshing and paging wrap the whole screen content.
   */
  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final AppCompatTextView tvHeadName;

  @NonNull
  public final TextView tvReadTitle;

  /**
   * Both subclasses pass views in exactly this order; adding or reordering a parameter means
   * updating both calls.
   */
  protected ActivityReadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHead, ImageView ivReadGrow, ImageView ivReadStart,
      ConstraintLayout main, PageRefreshLayout pageRefreshLayout, RecyclerView rvRead,
      AppCompatTextView tvHeadName, TextView tvReadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivReadGrow = ivReadGrow;
    this.ivReadStart = ivReadStart;
    this.main = main;
    this.pageRefreshLayout = pageRefreshLayout;
    this.rvRead = rvRead;
    this.tvHeadName = tvHeadName;
    this.tvReadTitle = tvReadTitle;
  }

  @NonNull
  public static ActivityReadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityReadingPageBinding>inflateInternal(inflater, R.layout.activity_reading_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, the form used when an activity sets it as content.
    return ViewDataBinding.<ActivityReadingPageBinding>inflateInternal(inflater, R.layout.activity_reading_page, null, false, component);
  }

  public static ActivityReadingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already built from activity_reading_page instead of inflating again; the cast
    // narrows the general result.
    return (ActivityReadingPageBinding)bind(component, view, R.layout.activity_reading_page);
  }
}
