/*
 * Gives typed access to the fragment container of the third registration step layout and holds a
 * view model that the concrete subclass stores. The static inflate and bind overloads either fill
 * in the library's default component and hand off to a sibling, or call the library with
 * R.layout.activity_register_step3. The view model is written only through the abstract
 * setViewModel and read back through getViewModel.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

public abstract class ActivityRegisterStep3Binding extends ViewDataBinding {
  /**
   * The container view found in the inflated layout, fixed for the life of the binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The view model stays null until setViewModel is called; the concrete subclass writes it and
   * getViewModel reads it.
   */
  @Bindable
  protected NewRegisterViewModel mViewModel;

  protected ActivityRegisterStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The concrete subclass decides whether storing the model should trigger a rebind.
   */
  public abstract void setViewModel(@Nullable NewRegisterViewModel viewModel);

  @Nullable
  public NewRegisterViewModel getViewModel() {
    // Returns whatever was last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_step3, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<ActivityRegisterStep3Binding>inflateInternal(inflater, R.layout.activity_register_step3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_step3, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout gets no parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityRegisterStep3Binding>inflateInternal(inflater, R.layout.activity_register_step3, null, false, component);
  }

  @NonNull
  public static ActivityRegisterStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityRegisterStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_register_step3, since the result is cast to
    // this type.
    return (ActivityRegisterStep3Binding)bind(component, view, R.layout.activity_register_step3);
  }
}
