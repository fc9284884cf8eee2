/*
 * Holds typed references to the main screen's views, a QMUIViewPager, a MyQMUITabSegment tab
 * strip, a middle ConstraintLayout with its image, and a TextView, and supplies the factories that
 * create this binding for R.layout.activity_new_main. Each inflate overload without a component
 * adds the default one, and the component overloads hand off to ViewDataBinding.inflateInternal or
 * bind, which return the concrete subclass.
 */
package com.pelralia.melmenex.databinding;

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

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.tab.MyQMUITabSegment;

/**
 * Abstract, so the id lookup and the rebind logic come from the subclass that inflateInternal or
 * bind picks.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMid;

  @NonNull
  public final ConstraintLayout midView;

  @NonNull
  public final QMUIViewPager pager;

  @NonNull
  public final MyQMUITabSegment tabs;

  @NonNull
  public final TextView textView44;

  /**
   * The subclass supplies views it has already cast; each is stored once in a final field.
   */
  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMid, ConstraintLayout midView, QMUIViewPager pager, MyQMUITabSegment tabs,
      TextView textView44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMid = ivMid;
    this.midView = midView;
    this.pager = pager;
    this.tabs = tabs;
    this.textView44 = textView44;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_main, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which subclass is built and which views fill the fields.
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root, for
    // example through setContentView.
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View view) {
    // Uses the default component and expects the given view to be the root of the main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_new_main.
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }
}
