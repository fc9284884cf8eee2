/*
 * Declares the face-verify screen binding, which exposes only the root ConstraintLayout as main.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_face_verify, and bind reaches ViewDataBinding.bind with the same layout. Forms
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityFaceVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  /**
   * A subclass passes the root view here after mapping it. main is set once and never replaced.
   */
  protected ActivityFaceVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root's layout_ attributes are not
    // applied until it is added to a parent.
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, null, false, component);
  }

  public static ActivityFaceVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_face_verify.
    return (ActivityFaceVerifyBinding)bind(component, view, R.layout.activity_face_verify);
  }
}
