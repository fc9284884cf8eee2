/*
 * Declares the typed view fields for the activity_dog_grow layout and the static ways to obtain
 * them. The inflate overloads build a new tree from R.layout.activity_dog_grow, and the bind
 * overloads wrap a tree that already exists. An instance receives its views through the protected
 * constructor, and the final fields then stay fixed for the binding's life.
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

public abstract class ActivityDogGrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final RecyclerView rvThings;

  @NonNull
  public final AliFangYuanTiVFTextView tv1;

  /**
   * Stores each view that has already been resolved. _localFieldCount is passed to the base as the
   * number of observed fields.
   */
  protected ActivityDogGrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView38, ImageView imageView39, ImageView imageView40, ImageView ivBack,
      ImageView ivLine1, ImageView ivLine2, ConstraintLayout main, RecyclerView rvPicture,
      RecyclerView rvReward, RecyclerView rvThings, AliFangYuanTiVFTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.ivBack = ivBack;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.main = main;
    this.rvPicture = rvPicture;
    this.rvReward = rvReward;
    this.rvThings = rvThings;
    this.tv1 = tv1;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the new tree is added
   * to root; otherwise root only supplies layout params and the caller attaches the view.
   */
  @NonNull
  public static ActivityDogGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDogGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDogGrowBinding>inflateInternal(inflater, R.layout.activity_dog_grow, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root view has no parent and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityDogGrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less overload, but with an explicit component object instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ActivityDogGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDogGrowBinding>inflateInternal(inflater, R.layout.activity_dog_grow, null, false, component);
  }

  /**
   * Expects a view whose tree was inflated from activity_dog_grow; the lookup goes through the
   * deprecated overload with the default component.
   */
  public static ActivityDogGrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDogGrowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id and casts the result to this type.
    return (ActivityDogGrowBinding)bind(component, view, R.layout.activity_dog_grow);
  }
}
