/*
 * Declares the scene-and-costume screen binding as a typed set of views, plus the static ways to
 * obtain one. The public final fields are filled once by the protected constructor, which a
 * concrete subclass calls with views already found in the inflated tree. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_dog_scene, and bind ends in
 * ViewDataBinding.bind with the same layout. Callers therefore get back the abstract type
 * whichever subclass was built. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.YSBangBangTiTextView;

public abstract class ActivityDogSceneBinding extends ViewDataBinding {
  /**
   * btnBuy is the first constructor argument, yet it reads slot 22 in both subclass ID tables.
   */
  @NonNull
  public final QMUIRoundButton btnBuy;

  @NonNull
  public final QMUIRoundButton btnDogCostume;

  @NonNull
  public final QMUIRoundButton btnDogScene;

  @NonNull
  public final ConstraintLayout clDogCostumeDetail;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgDogDecoration;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDogScene;

  @NonNull
  public final ImageView ivDogWithCostume;

  @NonNull
  public final QMUIRoundLinearLayout llExperience;

  @NonNull
  public final RecyclerView rvDogCostume;

  @NonNull
  public final RecyclerView rvDogScene;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final AliFangYuanTiVFTextView tvDogCostumeDesc;

  @NonNull
  public final AliFangYuanTiVFTextView tvDogCostumeName;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final YSBangBangTiTextView tvLevel;

  @NonNull
  public final ViewSwitcher vsRecyclerViews;

  /**
   * Takes the views in field-declaration order, not slot order. _localFieldCount is the number of
   * observed fields the base class tracks, which both subclasses pass as 0.
   */
  protected ActivityDogSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnBuy, QMUIRoundButton btnDogCostume, QMUIRoundButton btnDogScene,
      ConstraintLayout clDogCostumeDetail, ConstraintLayout clTopBar, Guideline gl1,
      ImageView ivBack, ImageView ivBgDogDecoration, ImageView ivCrown, ImageView ivDogScene,
      ImageView ivDogWithCostume, QMUIRoundLinearLayout llExperience, RecyclerView rvDogCostume,
      RecyclerView rvDogScene, Space space1, Space space2, Space space3,
      AliFangYuanTiVFTextView tvDogCostumeDesc, AliFangYuanTiVFTextView tvDogCostumeName,
      TextView tvExperience, YSBangBangTiTextView tvLevel, ViewSwitcher vsRecyclerViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnDogCostume = btnDogCostume;
    this.btnDogScene = btnDogScene;
    this.clDogCostumeDetail = clDogCostumeDetail;
    this.clTopBar = clTopBar;
    this.gl1 = gl1;
    this.ivBack = ivBack;
    this.ivBgDogDecoration = ivBgDogDecoration;
    this.ivCrown = ivCrown;
    this.ivDogScene = ivDogScene;
    this.ivDogWithCostume = ivDogWithCostume;
    this.llExperience = llExperience;
    this.rvDogCostume = rvDogCostume;
    this.rvDogScene = rvDogScene;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvDogCostumeDesc = tvDogCostumeDesc;
    this.tvDogCostumeName = tvDogCostumeName;
    this.tvExperience = tvExperience;
    this.tvLevel = tvLevel;
    this.vsRecyclerViews = vsRecyclerViews;
  }

  /**
   * With a non-null root, root supplies layout parameters for the inflated view. attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static ActivityDogSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component object. inflateInternal does
   * both the inflation and the binding for activity_dog_scene.
   */
  @NonNull
  @Deprecated
  public static ActivityDogSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDogSceneBinding>inflateInternal(inflater, R.layout.activity_dog_scene, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's own layout_ attributes are not
   * applied until it is added to a parent.
   */
  @NonNull
  public static ActivityDogSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDogSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDogSceneBinding>inflateInternal(inflater, R.layout.activity_dog_scene, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_dog_scene. The cast assumes ViewDataBinding.bind
   * returns a binding for that layout.
   */
  public static ActivityDogSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated bind and inflate overloads delegate to these deprecated forms, so removing
   * them would break those callers.
   */
  @Deprecated
  public static ActivityDogSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDogSceneBinding)bind(component, view, R.layout.activity_dog_scene);
  }
}
