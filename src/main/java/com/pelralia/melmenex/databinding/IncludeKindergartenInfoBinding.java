/*
 * Gives typed access to the views of the include_kindergarten_info layout: a back button, a
 * LinearLayout container and two text views. The static inflate and bind methods are the entry
 * points. Each short overload adds DataBindingUtil's default component and forwards to the
 * overload that takes one, which passes the layout id to the data binding library. The library
 * builds the concrete subclass for this layout and hands the views it found to the protected
 * constructor, which stores them in the final fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class IncludeKindergartenInfoBinding extends ViewDataBinding {
  /**
   * Marked non-null because the library supplies the view when the binding is created; being
   * final, it never changes afterwards.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout itemViewInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only subclasses call this, with views already found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected IncludeKindergartenInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack,
      LinearLayout itemViewInfo,
      TextView tvName,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.itemViewInfo = itemViewInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static IncludeKindergartenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component carries any binding adapters registered app-wide; with attachToRoot
    // true the new tree is added to root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_kindergarten_info, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static IncludeKindergartenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeKindergartenInfoBinding>inflateInternal(inflater, R.layout.include_kindergarten_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeKindergartenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_kindergarten_info, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static IncludeKindergartenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeKindergartenInfoBinding>inflateInternal(inflater, R.layout.include_kindergarten_info, null, false, component);
  }

  @NonNull
  public static IncludeKindergartenInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_kindergarten_info instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static IncludeKindergartenInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by layout id and returns a general ViewDataBinding, hence
    // the cast.
    return (IncludeKindergartenInfoBinding)bind(component, view, R.layout.include_kindergarten_info);
  }
}
