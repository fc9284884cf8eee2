/*
 * Declares the typed view fields and the view-model slot for the fragment_register_grade layout,
 * plus static entry points that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with that layout id. The shorter overloads fill in DataBindingUtil's default
 * component. The concrete subclass supplies the views through the constructor and implements
 * setViewModel, and getViewModel reads back what it stored.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.SegmentedProgressBar;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

public abstract class FragmentRegisterGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View layoutTypeNature;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGradeList;

  /**
   * Read by getViewModel and written by the subclass's setViewModel. It may be null, both before
   * any set and after a null is passed.
   */
  @Bindable
  protected NewRegisterViewModel mViewModel;

  /**
   * Receives views that the subclass has already found and cast. _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected FragmentRegisterGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      Button btnNext,
      View layoutTypeNature,
      SegmentedProgressBar progressBar,
      RecyclerView rvGradeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutTypeNature = layoutTypeNature;
    this.progressBar = progressBar;
    this.rvGradeList = rvGradeList;
  }

  /**
   * The subclass implements this, and its setVariable routes the view-model variable id here.
   */
  public abstract void setViewModel(@Nullable NewRegisterViewModel viewModel);

  @Nullable
  public NewRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_grade, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentRegisterGradeBinding>inflateInternal(inflater, R.layout.fragment_register_grade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_grade, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentRegisterGradeBinding>inflateInternal(inflater, R.layout.fragment_register_grade, null, false, component);
  }

  @NonNull
  public static FragmentRegisterGradeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentRegisterGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentRegisterGradeBinding)bind(component, view, R.layout.fragment_register_grade);
  }
}
