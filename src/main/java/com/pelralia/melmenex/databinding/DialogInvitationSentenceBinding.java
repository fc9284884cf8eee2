/*
 * Gives typed access to the dialog_invitation_sentence layout: the close, exchange and share views
 * and the content TextView are public final fields. Static factories either inflate that layout or
 * attach to a view already inflated from it. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_invitation_sentence. The constructor is protected; the subclass that calls it
 * finds the views and passes them in.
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

public abstract class DialogInvitationSentenceBinding extends ViewDataBinding {
  @NonNull
  public final View ibtClose;

  @NonNull
  public final View ibtExchange;

  @NonNull
  public final View ibtShare;

  @NonNull
  public final TextView tvContent;

  /**
   * Only stores what it is given, so callers must keep this parameter order. Three parameters are
   * plain View, and swapping any two of them would still compile while filling the wrong fields.
   */
  protected DialogInvitationSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ibtClose,
      View ibtExchange,
      View ibtShare,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtClose = ibtClose;
    this.ibtExchange = ibtExchange;
    this.ibtShare = ibtShare;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogInvitationSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_invitation_sentence, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogInvitationSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationSentenceBinding>inflateInternal(inflater, R.layout.dialog_invitation_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_invitation_sentence, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogInvitationSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container until the
    // caller adds getRoot() to one.
    return ViewDataBinding.<DialogInvitationSentenceBinding>inflateInternal(inflater, R.layout.dialog_invitation_sentence, null, false, component);
  }

  @NonNull
  public static DialogInvitationSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static DialogInvitationSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create. The cast succeeds only when the view is
    // the root of a dialog_invitation_sentence inflation.
    return (DialogInvitationSentenceBinding)bind(component, view, R.layout.dialog_invitation_sentence);
  }
}
