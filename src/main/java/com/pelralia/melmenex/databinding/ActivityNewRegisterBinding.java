/*
 * Holds the registration screen's ViewPager2 and a bindable NewRegisterViewModel slot, plus
 * factories tied to R.layout.activity_new_register. The view model is set through the abstract
 * setViewModel, which the subclass implements, and read back through getViewModel. The inflate and
 * bind overloads all pass the same layout id to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

/**
 * Only the pager is exposed as a view field; the subclass owns the view lookup and variable
 * handling.
 */
public abstract class ActivityNewRegisterBinding extends ViewDataBinding {
  @Bindable
  protected NewRegisterViewModel mViewModel;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityNewRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * Abstract because storing the value and any rebind it needs are up to the subclass.
   */
  public abstract void setViewModel(@Nullable NewRegisterViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has never been called.
   */
  @Nullable
  public NewRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_register, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always matches the registration layout.
    return ViewDataBinding.<ActivityNewRegisterBinding>inflateInternal(inflater, R.layout.activity_new_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the inflated root detached from any container.
    return ViewDataBinding.<ActivityNewRegisterBinding>inflateInternal(inflater, R.layout.activity_new_register, null, false, component);
  }

  @NonNull
  public static ActivityNewRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_new_register for this cast to hold.
    return (ActivityNewRegisterBinding)bind(component, view, R.layout.activity_new_register);
  }
}
