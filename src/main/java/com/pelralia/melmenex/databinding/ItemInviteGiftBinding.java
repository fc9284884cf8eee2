/*
 * Gives final access to the one identified view of item_invite_gift, a TextView, along with static
 * methods that inflate the layout or bind a view already built from it. Overloads without a
 * component fetch DataBindingUtil's default one and forward to the overloads that take it. Those
 * call ViewDataBinding with the layout id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Abstract; a subclass locates tvCondition and passes it to the protected constructor.
 */
public abstract class ItemInviteGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCondition;

  /**
   * Stores the supplied view as given; the count goes to ViewDataBinding for tracking observed
   * fields.
   */
  protected ItemInviteGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCondition = tvCondition;
  }

  @NonNull
  public static ItemInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only provides layout parameters and the caller
    // attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invite_gift, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout that is inflated and the binding ViewDataBinding
    // returns.
    return ViewDataBinding.<ItemInviteGiftBinding>inflateInternal(inflater, R.layout.item_invite_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflate, equivalent to passing null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invite_gift, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInviteGiftBinding>inflateInternal(inflater, R.layout.item_invite_gift, null, false, component);
  }

  @NonNull
  public static ItemInviteGiftBinding bind(@NonNull View view) {
    // Meant for a view inflated from item_invite_gift; the cast in the component overload relies
    // on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemInviteGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInviteGiftBinding)bind(component, view, R.layout.item_invite_gift);
  }
}
