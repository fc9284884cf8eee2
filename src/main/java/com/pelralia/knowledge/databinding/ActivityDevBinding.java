/*
 * Exposes ten views of R.layout.activity_dev as public final fields: four buttons, three edit
 * fields, a back image and two text views. There is no bindable variable. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout, and the bind overloads end in
 * the library's bind with the same id. DataBindingUtil.getDefaultComponent() is supplied where no
 * component is given. A concrete subclass passes the views into the protected constructor.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public abstract class ActivityDevBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnJumpArticle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etArticleId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  /**
   * The ten view parameters follow the field names in alphabetical order, and each is stored in
   * the field of the same name, so the caller must pass them in that order.
   */
  protected ActivityDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClean,
      Button btnGet,
      Button btnJumpArticle,
      Button btnSave,
      EditText etArticleId,
      EditText etPhone,
      EditText etUserId,
      ImageView ivBack,
      TextView tvTitle,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    this.btnGet = btnGet;
    this.btnJumpArticle = btnJumpArticle;
    this.btnSave = btnSave;
    this.etArticleId = etArticleId;
    this.etPhone = etPhone;
    this.etUserId = etUserId;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with a null root and false it
    // is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class the library creates for the view, and the type
    // argument sets the return type.
    return ViewDataBinding.<ActivityDevBinding>inflateInternal(inflater, R.layout.activity_dev, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityDevBinding>inflateInternal(inflater, R.layout.activity_dev, null, false, component);
  }

  @NonNull
  public static ActivityDevBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityDevBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.activity_dev and casts the
    // ViewDataBinding result to this type.
    return (ActivityDevBinding)bind(component, view, R.layout.activity_dev);
  }
}
