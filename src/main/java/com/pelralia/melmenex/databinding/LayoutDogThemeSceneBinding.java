/*
 * Holds final references to ten views of layout_dog_theme_scene, each set once by the constructor:
 * the scene container and image, two frame overlays, the unlock-level, name and price texts, a
 * Space, and the buy and use controls. No bindable variable is declared, so the views are read
 * through these fields only. The inflate and bind factories resolve the default component and
 * delegate to deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_dog_theme_scene.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public abstract class LayoutDogThemeSceneBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout btnBuy;

  @NonNull
  public final QMUIRoundButton btnUse;

  @NonNull
  public final ConstraintLayout clDogScene;

  @NonNull
  public final QMUIRoundFrameLayout flDogSceneLock;

  @NonNull
  public final QMUIRoundFrameLayout flNotGet;

  @NonNull
  public final QMUIRadiusImageView ivDogScene;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvDogSceneName;

  @NonNull
  public final TextView tvDogScenePrice;

  @NonNull
  public final TextView tvDogUnlockLevel;

  /**
   * The arguments are positional. Swapping two of the same type, such as the three TextViews or
   * the two QMUIRoundFrameLayouts, still compiles but wires the fields to the wrong views.
   */
  protected LayoutDogThemeSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout btnBuy, QMUIRoundButton btnUse, ConstraintLayout clDogScene,
      QMUIRoundFrameLayout flDogSceneLock, QMUIRoundFrameLayout flNotGet,
      QMUIRadiusImageView ivDogScene, Space space1, TextView tvDogSceneName, TextView tvDogScenePrice,
      TextView tvDogUnlockLevel) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnUse = btnUse;
    this.clDogScene = clDogScene;
    this.flDogSceneLock = flDogSceneLock;
    this.flNotGet = flNotGet;
    this.ivDogScene = ivDogScene;
    this.space1 = space1;
    this.tvDogSceneName = tvDogSceneName;
    this.tvDogScenePrice = tvDogScenePrice;
    this.tvDogUnlockLevel = tvDogUnlockLevel;
  }

  @NonNull
  public static LayoutDogThemeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDogThemeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDogThemeSceneBinding>inflateInternal(inflater, R.layout.layout_dog_theme_scene, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDogThemeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDogThemeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LayoutDogThemeSceneBinding>inflateInternal(inflater, R.layout.layout_dog_theme_scene, null, false, component);
  }

  public static LayoutDogThemeSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDogThemeSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_dog_theme_scene.
    return (LayoutDogThemeSceneBinding)bind(component, view, R.layout.layout_dog_theme_scene);
  }
}
