/*
 * Abstract binding for the add-tutor dialog layout that holds final references to five image views
 * and one text view. All of its static inflate and bind entry points end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_dialog_add_tutor. The overloads
 * without a component parameter pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it. A concrete subclass supplies the views to the protected constructor.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public abstract class ActivityDialogAddTutorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView ivAddTeacher;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  /**
   * The fields are final and set once here from views that the subclass has already found in the
   * inflated hierarchy.
   */
  protected ActivityDialogAddTutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, ImageView ivAddTeacher, ImageView ivClose, ImageView ivQrCode,
      ImageView ivVip, TextView tvContent) {
    // _localFieldCount sizes the parent's table of observed fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.ivAddTeacher = ivAddTeacher;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityDialogAddTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogAddTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityDialogAddTutorBinding>inflateInternal(inflater, R.layout.activity_dialog_add_tutor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogAddTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogAddTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached hierarchy that gets no layout params from
    // any parent.
    return ViewDataBinding.<ActivityDialogAddTutorBinding>inflateInternal(inflater, R.layout.activity_dialog_add_tutor, null, false, component);
  }

  public static ActivityDialogAddTutorBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogAddTutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the lookup matches the view to activity_dialog_add_tutor.
    return (ActivityDialogAddTutorBinding)bind(component, view, R.layout.activity_dialog_add_tutor);
  }
}
