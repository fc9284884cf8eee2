/*
 * Exposes the six named views of the buy feedback dialog layout, dialog_buy_feedback, as final
 * typed fields. These include a RecyclerView, a confirm ImageView and three
 * AliFangYuanTiVFTextView instances. The inflate overloads lead to ViewDataBinding.inflateInternal
 * with that layout id and the default component when none is passed. The bind overloads wrap a
 * view already inflated from the layout. A subclass maps the tree and passes each view to the
 * protected constructor in parameter order.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class DialogBuyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AliFangYuanTiVFTextView aliFangYuanTiVFTextView2;

  @NonNull
  public final AliFangYuanTiVFTextView aliFangYuanTiVFTextView3;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AliFangYuanTiVFTextView tvAddText;

  /**
   * Views are matched by position. The three AliFangYuanTiVFTextView parameters share a type, so
   * reordering them compiles but swaps which field gets which view.
   */
  protected DialogBuyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFangYuanTiVFTextView aliFangYuanTiVFTextView2,
      AliFangYuanTiVFTextView aliFangYuanTiVFTextView3, ImageView btnConfirm,
      ConstraintLayout constraintLayout7, RecyclerView rvItems,
      AliFangYuanTiVFTextView tvAddText) {
    // The local field count sizes the base class's tracking of observed fields; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliFangYuanTiVFTextView2 = aliFangYuanTiVFTextView2;
    this.aliFangYuanTiVFTextView3 = aliFangYuanTiVFTextView3;
    this.btnConfirm = btnConfirm;
    this.constraintLayout7 = constraintLayout7;
    this.rvItems = rvItems;
    this.tvAddText = tvAddText;
  }

  @NonNull
  public static DialogBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component goes through unchanged and may be null.
    return ViewDataBinding.<DialogBuyFeedbackBinding>inflateInternal(inflater, R.layout.dialog_buy_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyFeedbackBinding>inflateInternal(inflater, R.layout.dialog_buy_feedback, null, false, component);
  }

  public static DialogBuyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from dialog_buy_feedback.
    return (DialogBuyFeedbackBinding)bind(component, view, R.layout.dialog_buy_feedback);
  }
}
