/*
 * Holds typed references to five views of the activity_register_success layout and a nullable
 * RegisterSuccessViewModel slot, all filled in by a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that single layout id, and the bind overloads end in
 * ViewDataBinding.bind with the same id. In both cases the caller receives whichever concrete
 * subclass the data binding library builds for the view. Storing the model is left abstract, while
 * reading it goes straight to the shared mViewModel field.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AlimamaPHTextView;
import com.pelralia.melmenex.viewmodel.RegisterSuccessViewModel;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvThirdDesc;

  @NonNull
  public final AlimamaPHTextView tvTitle;

  @Bindable
  protected RegisterSuccessViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and each view must already be
   * resolved because it lands in a final field.
   */
  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnimation, ImageView ivBackground, TextView tvDesc,
      TextView tvThirdDesc, AlimamaPHTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimation = ivAnimation;
    this.ivBackground = ivBackground;
    this.tvDesc = tvDesc;
    this.tvThirdDesc = tvThirdDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RegisterSuccessViewModel viewModel);

  @Nullable
  public RegisterSuccessViewModel getViewModel() {
    // Null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which can be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view gets no parent layout params
    // and stays detached.
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, null, false, component);
  }

  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding.bind rather than this class's overload,
    // and the cast relies on the view coming from activity_register_success.
    return (ActivityRegisterSuccessBinding)bind(component, view, R.layout.activity_register_success);
  }
}
