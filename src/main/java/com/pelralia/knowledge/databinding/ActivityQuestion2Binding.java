/*
 * Abstract binding for the second question layout. It keeps the back button, the top progress row,
 * the progress bar, the progress text, the title and a ViewPager2 as final fields. Every inflate
 * and bind overload resolves to ViewDataBinding with R.layout.activity_question2. The overloads
 * without a component parameter fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.knowledge.R;

public abstract class ActivityQuestion2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityQuestion2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llTopProgress, ProgressBar progressBar, TextView tvProgress,
      TextView tvTitle, ViewPager2 viewPager) {
    // The parent records the root and sizes the observed-field table before the six views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTopProgress = llTopProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_question2 into root, attaching it only when attachToRoot
    // is true, and returns this binding type.
    return ViewDataBinding.<ActivityQuestion2Binding>inflateInternal(inflater, R.layout.activity_question2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached, and no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityQuestion2Binding>inflateInternal(inflater, R.layout.activity_question2, null, false, component);
  }

  public static ActivityQuestion2Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestion2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout for the lookup and cast to succeed.
    return (ActivityQuestion2Binding)bind(component, view, R.layout.activity_question2);
  }
}
