/*
 * Gives typed access to the views of the fragment_register_step2 layout and holds one
 * NewRegisterViewModel variable. Callers get an instance through the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding and DataBindingUtil. The concrete subclass
 * built there finds the views and passes them to the protected constructor, which stores each one
 * in a final field. The view model lives in mViewModel: subclasses must implement setViewModel,
 * and getViewModel just reads the field back.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AlimamaPHTextView;
import com.pelralia.melmenex.view.SegmentedProgressBar;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

public abstract class FragmentRegisterStep2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout flDatePicker;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTypeNature;

  @NonNull
  public final LinearLayout layoutTypeNormal;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final AlimamaPHTextView tvSubtitleNature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Shared with subclasses, which write it in setViewModel; it stays null until a view model is
   * set, so getViewModel may return null.
   */
  @Bindable
  protected NewRegisterViewModel mViewModel;

  /**
   * Takes views that a subclass has already found, in the order listed here, and keeps each one;
   * _localFieldCount tells the superclass how many observable fields to track, and both
   * implementations in this package pass zero.
   */
  protected FragmentRegisterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatButton btnNext, FrameLayout flDatePicker, LinearLayout layoutTop,
      ConstraintLayout layoutTypeNature, LinearLayout layoutTypeNormal,
      SegmentedProgressBar progressBar, TextView textView45, AlimamaPHTextView tvSubtitleNature,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.flDatePicker = flDatePicker;
    this.layoutTop = layoutTop;
    this.layoutTypeNature = layoutTypeNature;
    this.layoutTypeNormal = layoutTypeNormal;
    this.progressBar = progressBar;
    this.textView45 = textView45;
    this.tvSubtitleNature = tvSubtitleNature;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable NewRegisterViewModel viewModel);

  @Nullable
  public NewRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which may be null, and inflates with
    // no parent, so the root's layout_ attributes get no parent to apply against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the step-two layout detached and binds the new tree; the cast to this abstract type
    // holds because the concrete class is chosen for this layout id.
    return ViewDataBinding.<FragmentRegisterStep2Binding>inflateInternal(inflater, R.layout.fragment_register_step2, null, false, component);
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, root supplies layout params; with attachToRoot true, the inflated tree
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterStep2Binding>inflateInternal(inflater, R.layout.fragment_register_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterStep2Binding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_register_step2.
    return (FragmentRegisterStep2Binding)bind(component, view, R.layout.fragment_register_step2);
  }
}
