/*
 * Declares typed fields for the fragment_register_question_select layout's button, option list and
 * title, with static entry points that inflate or bind that layout. Each inflate overload ends in
 * inflateInternal with this layout id, and the shorter overloads pass DataBindingUtil's default
 * component. This type has no bindable variable, so the subclass only supplies the three views.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class FragmentRegisterQuestionSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Takes the views already found and cast by the subclass. _localFieldCount is how many observed
   * fields the base class tracks.
   */
  protected FragmentRegisterQuestionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      RecyclerView rvOptions,
      TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvOptions = rvOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @NonNull
  public static FragmentRegisterQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_question_select, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentRegisterQuestionSelectBinding>inflateInternal(inflater, R.layout.fragment_register_question_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterQuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_question_select, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentRegisterQuestionSelectBinding>inflateInternal(inflater, R.layout.fragment_register_question_select, null, false, component);
  }

  @NonNull
  public static FragmentRegisterQuestionSelectBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentRegisterQuestionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding of a view already inflated from this layout and casts it to this type.
    return (FragmentRegisterQuestionSelectBinding)bind(component, view, R.layout.fragment_register_question_select);
  }
}
