/*
 * Holds typed references to the 23 views of the activity_register_test layout and a nullable
 * RegisterTestViewModel slot. A subclass constructor resolves the views and passes them in; they
 * are then stored once in public final fields for callers to read. Each inflate overload funnels
 * into ViewDataBinding.inflateInternal with activity_register_test, and each bind overload into
 * ViewDataBinding.bind with that id. Storing the model is left abstract, while reading it just
 * returns mViewModel.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.AlimamaPHTextView;
import com.pelralia.melmenex.view.SegmentedProgressBar;
import com.pelralia.melmenex.viewmodel.RegisterTestViewModel;

public abstract class ActivityRegisterTestBinding extends ViewDataBinding {
  /**
   * Declared as a plain LinearLayout, so only LinearLayout methods are reachable through this
   * reference.
   */
  @NonNull
  public final LinearLayout QMUIRoundLinearLayout12;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView btnContinueTest;

  @NonNull
  public final TextView doneTv;

  /**
   * Declared as a RecyclerView, so a caller must attach an adapter and layout manager before it
   * shows items.
   */
  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTypeNature;

  @NonNull
  public final LinearLayout layoutTypeNormal;

  /**
   * nextBtn and preBtn are plain Buttons; any click handling is attached by callers, since this
   * binding sets none.
   */
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button preBtn;

  /**
   * Typed as the app's own SegmentedProgressBar, so its API is available without a cast.
   */
  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView sectionTv;

  /**
   * Typed as a Button even though the name reads like a checkbox, so CompoundButton methods are
   * not available on it.
   */
  @NonNull
  public final Button selectCb;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipTv;

  /**
   * topBar and layoutTypeNature are ConstraintLayouts, while the other containers here are
   * LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final AlimamaPHTextView tvSubtitleNature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's AliFangYuanTiVFTextView, which is distinct from the AlimamaPHTextView used
   * by tvSubtitleNature.
   */
  @NonNull
  public final AliFangYuanTiVFTextView tvUserName;

  @Bindable
  protected RegisterTestViewModel mViewModel;

  /**
   * Parameters run in the same order as the fields. A subclass must pass views whose runtime types
   * match, or its casts fail before this constructor is reached.
   */
  protected ActivityRegisterTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout QMUIRoundLinearLayout12, TextView allTv,
      TextView btnContinueTest, TextView doneTv, RecyclerView gv, ImageView ivCountdown,
      LinearLayout layoutTop, ConstraintLayout layoutTypeNature, LinearLayout layoutTypeNormal,
      Button nextBtn, Button preBtn, SegmentedProgressBar progressBar, TextView resetTv,
      TextView sectionTv, Button selectCb, LinearLayout selectLayout, LinearLayout tipContainer,
      TextView tipTv, ConstraintLayout topBar, TextView tvCountdown,
      AlimamaPHTextView tvSubtitleNature, TextView tvTitle, AliFangYuanTiVFTextView tvUserName) {
    // The local field count goes to ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout12 = QMUIRoundLinearLayout12;
    this.allTv = allTv;
    this.btnContinueTest = btnContinueTest;
    this.doneTv = doneTv;
    this.gv = gv;
    this.ivCountdown = ivCountdown;
    this.layoutTop = layoutTop;
    this.layoutTypeNature = layoutTypeNature;
    this.layoutTypeNormal = layoutTypeNormal;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.progressBar = progressBar;
    this.resetTv = resetTv;
    this.sectionTv = sectionTv;
    this.selectCb = selectCb;
    this.selectLayout = selectLayout;
    this.tipContainer = tipContainer;
    this.tipTv = tipTv;
    this.topBar = topBar;
    this.tvCountdown = tvCountdown;
    this.tvSubtitleNature = tvSubtitleNature;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable RegisterTestViewModel viewModel);

  @Nullable
  public RegisterTestViewModel getViewModel() {
    // Returns null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the inflated view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityRegisterTestBinding>inflateInternal(inflater, R.layout.activity_register_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached view with no parent layout
    // params.
    return ViewDataBinding.<ActivityRegisterTestBinding>inflateInternal(inflater, R.layout.activity_register_test, null, false, component);
  }

  public static ActivityRegisterTestBinding bind(@NonNull View view) {
    // Delegates with the default component, so it shares the cast rule of the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterTestBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call is ViewDataBinding.bind. The cast assumes the view was inflated
    // from activity_register_test, otherwise a ClassCastException follows.
    return (ActivityRegisterTestBinding)bind(component, view, R.layout.activity_register_test);
  }
}
