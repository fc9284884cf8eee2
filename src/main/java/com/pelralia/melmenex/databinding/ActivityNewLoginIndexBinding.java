/*
 * Declares the typed view fields and the bound LoginViewModel slot for the login index layout,
 * plus static factories that inflate or bind that layout. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload calls inflateInternal or bind with R.layout.activity_new_login_index. The concrete
 * subclass supplies the views from its slot array and implements setVm.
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

public abstract class ActivityNewLoginIndexBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor from values the concrete binding supplies
   * and stays the same for the binding's life.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final QMUIRoundButton btnOneClick;

  @NonNull
  public final QMUIRoundButton btnPhone;

  @NonNull
  public final QMUIRoundButton btnWechat;

  @NonNull
  public final QMUIRoundLinearLayout cardContainer;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivTopAnim;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Backing field for getVm. The concrete binding's setVm writes it, and it stays null until a
   * model is set.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Takes the views in a fixed positional order. Several share a type, such as the three
   * QMUIRoundButton parameters, so passing two of them swapped would still compile but bind the
   * wrong views.
   */
  protected ActivityNewLoginIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMore, QMUIRoundButton btnOneClick, QMUIRoundButton btnPhone,
      QMUIRoundButton btnWechat, QMUIRoundLinearLayout cardContainer, CheckBox cbAgree,
      ImageView ivTopAnim, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnOneClick = btnOneClick;
    this.btnPhone = btnPhone;
    this.btnWechat = btnWechat;
    this.cardContainer = cardContainer;
    this.cbAgree = cbAgree;
    this.ivTopAnim = ivTopAnim;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Left abstract so the concrete binding decides what storing a model does.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_login_index against root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityNewLoginIndexBinding>inflateInternal(inflater, R.layout.activity_new_login_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityNewLoginIndexBinding>inflateInternal(inflater, R.layout.activity_new_login_index, null, false, component);
  }

  public static ActivityNewLoginIndexBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding produced for view to belong to this layout.
    return (ActivityNewLoginIndexBinding)bind(component, view, R.layout.activity_new_login_index);
  }
}
