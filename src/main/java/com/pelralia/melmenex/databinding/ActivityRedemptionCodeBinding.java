/*
 * Gives typed access to the nine views of the activity_redemption_code layout: an app bar with a
 * toolbar, an edit container holding a code input, a confirm button, an image and three text
 * views. Static factories inflate activity_redemption_code or attach to an existing tree from it,
 * all through ViewDataBinding with that one layout id. A concrete subclass then passes the
 * looked-up views to the protected constructor, which stores each once.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelralia.melmenex.R;

/**
 * Abstract; the factories hand back a concrete subclass that fills these final fields.
 */
public abstract class ActivityRedemptionCodeBinding extends ViewDataBinding {
  /**
   * The field name keeps its capitalised form, so code that reads this view refers to it as
   * ABLayout.
   */
  @NonNull
  public final AppBarLayout ABLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * A plain EditText; whatever the user types is read from here, and the binding itself holds no
   * copy of the text.
   */
  @NonNull
  public final EditText etRedemptionCode;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MaterialToolbar tbReturn;

  @NonNull
  public final TextView tvRedemption;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  /**
   * Parameter order matches field order; a subclass must supply all nine views in this sequence,
   * and _localFieldCount is handed to ViewDataBinding as is.
   */
  protected ActivityRedemptionCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout ABLayout, Button btnConfirm, ConstraintLayout clEdit,
      EditText etRedemptionCode, ImageView ivVip, MaterialToolbar tbReturn, TextView tvRedemption,
      TextView tvWarning1, TextView tvWarning2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ABLayout = ABLayout;
    this.btnConfirm = btnConfirm;
    this.clEdit = clEdit;
    this.etRedemptionCode = etRedemptionCode;
    this.ivVip = ivVip;
    this.tbReturn = tbReturn;
    this.tvRedemption = tvRedemption;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless DataBindingUtil.setDefaultComponent was
    // called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root; false uses root only to compute layout
    // parameters.
    return ViewDataBinding.<ActivityRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_redemption_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds a detached tree, the form used when an activity sets the
    // binding's root as content.
    return ViewDataBinding.<ActivityRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_redemption_code, null, false, component);
  }

  public static ActivityRedemptionCodeBinding bind(@NonNull View view) {
    // Attaches to an already inflated tree and reuses its views instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedemptionCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view tree must come from activity_redemption_code; the cast narrows the general result
    // returned by ViewDataBinding.bind.
    return (ActivityRedemptionCodeBinding)bind(component, view, R.layout.activity_redemption_code);
  }
}
