/*
 * Declares the abstract binding for the invite-with-gift rule layout. It exposes a back image, the
 * root ConstraintLayout and a rule image, and it has static factories that inflate or bind
 * R.layout.activity_invite_with_gift_rule through ViewDataBinding. The non-deprecated overloads
 * fill in the default binding component and then delegate to the deprecated overloads.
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

import com.pelralia.melmenex.R;

public abstract class ActivityInviteWithGiftRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rulePic;

  /**
   * Views arrive already resolved by a concrete subclass in the order ivBack, main, rulePic.
   */
  protected ActivityInviteWithGiftRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ConstraintLayout main, ImageView rulePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.main = main;
    this.rulePic = rulePic;
  }

  @NonNull
  public static ActivityInviteWithGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteWithGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<ActivityInviteWithGiftRuleBinding>inflateInternal(inflater, R.layout.activity_invite_with_gift_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteWithGiftRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteWithGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityInviteWithGiftRuleBinding>inflateInternal(inflater, R.layout.activity_invite_with_gift_rule, null, false, component);
  }

  public static ActivityInviteWithGiftRuleBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteWithGiftRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_invite_with_gift_rule.
    return (ActivityInviteWithGiftRuleBinding)bind(component, view, R.layout.activity_invite_with_gift_rule);
  }
}
