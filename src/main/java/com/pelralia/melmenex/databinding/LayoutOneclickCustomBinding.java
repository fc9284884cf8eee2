/*
 * Declares the view handles and the LoginViewModel variable for the layout_oneclick_custom layout,
 * plus static factories that inflate or bind it. A concrete subclass finds the nine views, passes
 * them to the protected constructor and implements setVm. getVm here just returns whatever the
 * subclass stored in mVm. Callers inflate or bind first, then assign the view model through setVm
 * or setVariable.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.viewmodel.LoginViewModel;

public abstract class LayoutOneclickCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnOneClick;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnPhone;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnWechat;

  @NonNull
  public final QMUIRoundLinearLayout cardContainer;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivTopAnim;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProtocol;

  @Bindable
  protected LoginViewModel mVm;

  protected LayoutOneclickCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMore, QMUIRoundButton btnOneClick, QMUIRoundButton btnPhone,
      QMUIRoundButton btnWechat, QMUIRoundLinearLayout cardContainer, CheckBox cbAgree,
      ImageView ivTopAnim, TextView tvOther, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnOneClick = btnOneClick;
    this.btnPhone = btnPhone;
    this.btnWechat = btnWechat;
    this.cardContainer = cardContainer;
    this.cbAgree = cbAgree;
    this.ivTopAnim = ivTopAnim;
    this.tvOther = tvOther;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Each concrete subclass supplies the body that stores the view model into mVm.
   */
  public abstract void setVm(@Nullable LoginViewModel Vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutOneclickCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument overload below is the one that
    // actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneclickCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_oneclick_custom and returns the subclass that matches the inflated
    // variant; with attachToRoot false and a non-null root, root only supplies layout params.
    return ViewDataBinding.<LayoutOneclickCustomBinding>inflateInternal(inflater, R.layout.layout_oneclick_custom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOneclickCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneclickCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<LayoutOneclickCustomBinding>inflateInternal(inflater, R.layout.layout_oneclick_custom, null, false, component);
  }

  public static LayoutOneclickCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOneclickCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's root came from layout_oneclick_custom; any other
    // layout yields a different binding type.
    return (LayoutOneclickCustomBinding)bind(component, view, R.layout.layout_oneclick_custom);
  }
}
