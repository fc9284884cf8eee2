/*
 * Declares typed view fields and a view-model slot for the fragment_register_step1 layout, with
 * static entry points that inflate or bind that layout. It has ten views: two avatar images, two
 * selection-stroke views, a nickname field, two type layouts, back and next controls, and a
 * segmented progress bar. Every inflate overload ends in inflateInternal with this layout id, and
 * the shorter overloads fill in DataBindingUtil's default component. The subclass passes the views
 * into the constructor and implements setViewModel, and getViewModel reads the stored value back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.SegmentedProgressBar;
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel;

public abstract class FragmentRegisterStep1Binding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any view class in the layout fits. The same holds for
   * girlSelectStroke and both type layouts.
   */
  @NonNull
  public final View boySelectStroke;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final View girlSelectStroke;

  @NonNull
  public final ImageView ivBoyAvatar;

  @NonNull
  public final ImageView ivGirlAvatar;

  @NonNull
  public final View layoutTypeNature;

  @NonNull
  public final View layoutTypeNormal;

  @NonNull
  public final SegmentedProgressBar progressBar;

  /**
   * Read by getViewModel and written by the subclass's setViewModel. It may be null.
   */
  @Bindable
  protected NewRegisterViewModel mViewModel;

  /**
   * The ten views arrive already cast by the subclass, in the same alphabetical order as the
   * fields. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected FragmentRegisterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View boySelectStroke,
      ImageView btnBack,
      Button btnNext,
      EditText etNickname,
      View girlSelectStroke,
      ImageView ivBoyAvatar,
      ImageView ivGirlAvatar,
      View layoutTypeNature,
      View layoutTypeNormal,
      SegmentedProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boySelectStroke = boySelectStroke;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etNickname = etNickname;
    this.girlSelectStroke = girlSelectStroke;
    this.ivBoyAvatar = ivBoyAvatar;
    this.ivGirlAvatar = ivGirlAvatar;
    this.layoutTypeNature = layoutTypeNature;
    this.layoutTypeNormal = layoutTypeNormal;
    this.progressBar = progressBar;
  }

  /**
   * The subclass implements this, and its setVariable routes the view-model id here.
   */
  public abstract void setViewModel(@Nullable NewRegisterViewModel viewModel);

  @Nullable
  public NewRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_step1, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentRegisterStep1Binding>inflateInternal(inflater, R.layout.fragment_register_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_register_step1, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentRegisterStep1Binding>inflateInternal(inflater, R.layout.fragment_register_step1, null, false, component);
  }

  @NonNull
  public static FragmentRegisterStep1Binding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentRegisterStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding of a view already inflated from this layout and casts it to this type.
    return (FragmentRegisterStep1Binding)bind(component, view, R.layout.fragment_register_step1);
  }
}
