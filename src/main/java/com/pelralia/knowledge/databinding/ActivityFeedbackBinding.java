/*
 * Exposes nine views of R.layout.activity_feedback as public final fields, together with a
 * bindable EmptyViewModel. These are a back image, a commit text, an input and a contact field, a
 * grid, a top bar and its image, a layout container and a title. The static inflate and bind
 * overloads pass that layout id to ViewDataBinding.inflateInternal or to the library's bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass supplies
 * the views through the protected constructor and stores the view model through the abstract
 * setViewModel.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.EmptyViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView commitImage;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final EditText textContact;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setViewModel writes it, and getViewModel returns it without
   * change.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * The nine view parameters follow the field names alphabetically, so the caller passes them in
   * that order and each lands in the field of the same name.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      TextView commitImage,
      LinearLayout feedbackLayout,
      GridView gridView,
      EditText textContact,
      EditText textInput,
      ConstraintLayout topBar,
      ImageView topImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.commitImage = commitImage;
    this.feedbackLayout = feedbackLayout;
    this.gridView = gridView;
    this.textContact = textContact;
    this.textInput = textInput;
    this.topBar = topBar;
    this.topImage = topImage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations keep the value in mViewModel, and null is allowed.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; otherwise root, when not null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class the library creates, and the type argument fixes the
    // return type.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root view for the caller to place.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.activity_feedback and narrows the result
    // to this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
