/*
 * Exposes the four views of the activity_idcard_bind layout, a confirm button, two text inputs and
 * a back image, as public final fields. Static factories either inflate that layout or bind a view
 * that is already inflated. Every inflate overload ends in inflateInternal with the same layout
 * resource. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the overload that takes one, and bind casts the base class result to
 * this type.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityIdcardBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the concrete subclass calls this, passing views cast from its bindings array;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityIdcardBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText etCard,
      EditText etName,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCard = etCard;
    this.etName = etName;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityIdcardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_idcard_bind, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityIdcardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdcardBindBinding>inflateInternal(inflater, R.layout.activity_idcard_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdcardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; it reaches the same inflateInternal call as the
    // two-argument component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_idcard_bind, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityIdcardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a root view with no parent, which the caller must
    // add to a hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityIdcardBindBinding>inflateInternal(inflater, R.layout.activity_idcard_bind, null, false, component);
  }

  @NonNull
  public static ActivityIdcardBindBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityIdcardBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for view, and the cast relies on that id
    // being this layout.
    return (ActivityIdcardBindBinding)bind(component, view, R.layout.activity_idcard_bind);
  }
}
