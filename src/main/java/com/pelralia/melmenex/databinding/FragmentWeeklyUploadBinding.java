/*
 * Holds typed references to the fourteen views of the fragment_weekly_upload layout and offers the
 * static entry points that produce them. Every inflate and bind overload ends in ViewDataBinding,
 * which inflates or scans the layout and returns a concrete subclass. That subclass collects the
 * views and passes each one into the protected constructor here, which fills the final fields
 * once. Callers then read the fields directly instead of looking views up by id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.stepview.StepProgressView;

public abstract class FragmentWeeklyUploadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final QMUIRadiusImageView2 ivExampleImage;

  @NonNull
  public final ImageView ivStepTitle;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final QMUIRadiusImageView2 ivUploadImg;

  @NonNull
  public final LinearLayout llReviewFailed;

  @NonNull
  public final LinearLayout llReviewPassed;

  @NonNull
  public final LinearLayout llUploadButton;

  @NonNull
  public final LinearLayout llUploadFailed;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final LinearLayout llUploading;

  @NonNull
  public final StepProgressView shareStepView;

  @NonNull
  public final FrameLayout uploadContainer;

  /**
   * Subclasses must pass views in exactly this parameter order. Several parameters share a type
   * (six LinearLayouts, three ImageViews), so swapping two of them still compiles and binds the
   * wrong view to a field. _localFieldCount goes to ViewDataBinding as the number of observed
   * local fields.
   */
  protected FragmentWeeklyUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseContainer, ImageView ivArrow, QMUIRadiusImageView2 ivExampleImage,
      ImageView ivStepTitle, ImageView ivUploadIcon, QMUIRadiusImageView2 ivUploadImg,
      LinearLayout llReviewFailed, LinearLayout llReviewPassed, LinearLayout llUploadButton,
      LinearLayout llUploadFailed, LinearLayout llUploadSuccess, LinearLayout llUploading,
      StepProgressView shareStepView, FrameLayout uploadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.ivArrow = ivArrow;
    this.ivExampleImage = ivExampleImage;
    this.ivStepTitle = ivStepTitle;
    this.ivUploadIcon = ivUploadIcon;
    this.ivUploadImg = ivUploadImg;
    this.llReviewFailed = llReviewFailed;
    this.llReviewPassed = llReviewPassed;
    this.llUploadButton = llUploadButton;
    this.llUploadFailed = llUploadFailed;
    this.llUploadSuccess = llUploadSuccess;
    this.llUploading = llUploading;
    this.shareStepView = shareStepView;
    this.uploadContainer = uploadContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the view is added to root at once.
   */
  @NonNull
  public static FragmentWeeklyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_weekly_upload and returns the binding the data
    // binding library creates for it. The generic type argument lets the result come back without
    // a cast here.
    return ViewDataBinding.<FragmentWeeklyUploadBinding>inflateInternal(inflater, R.layout.fragment_weekly_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentWeeklyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyUploadBinding>inflateInternal(inflater, R.layout.fragment_weekly_upload, null, false, component);
  }

  /**
   * For a view already inflated from fragment_weekly_upload.
   */
  public static FragmentWeeklyUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for the view, which holds only
    // when the view came from this layout.
    return (FragmentWeeklyUploadBinding)bind(component, view, R.layout.fragment_weekly_upload);
  }
}
