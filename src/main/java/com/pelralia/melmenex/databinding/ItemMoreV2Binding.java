/*
 * Declares the typed view fields of item_more_v2 and one bindable variable, m of type More, plus
 * factories that inflate the layout or wrap an existing view. A subclass implements setM to store
 * the More in mM and schedule a rebind, while getM reads back that same field. The fields include
 * widgets from the QMUI library and an AchengRatingBar, each reachable as a public final
 * reference.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;

public abstract class ItemMoreV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icVoice;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final AchengRatingBar startRt;

  @NonNull
  public final TextView tvNewWord;

  @NonNull
  public final TextView tvReadState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalWord;

  @NonNull
  public final QMUIRoundFrameLayout vUnLock;

  /**
   * Holds the More last given to setM; the binding pass reads it, and it stays null until a caller
   * sets one.
   */
  @Bindable
  protected More mM;

  /**
   * Receives the resolved views from the subclass in this exact parameter order and stores each
   * one unchanged.
   */
  protected ItemMoreV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icVoice, ConstraintLayout itemView, QMUIRadiusImageView2 ivCover,
      ImageView likeImage, AchengRatingBar startRt, TextView tvNewWord, TextView tvReadState,
      TextView tvTitle, TextView tvTotalWord, QMUIRoundFrameLayout vUnLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icVoice = icVoice;
    this.itemView = itemView;
    this.ivCover = ivCover;
    this.likeImage = likeImage;
    this.startRt = startRt;
    this.tvNewWord = tvNewWord;
    this.tvReadState = tvReadState;
    this.tvTitle = tvTitle;
    this.tvTotalWord = tvTotalWord;
    this.vUnLock = vUnLock;
  }

  /**
   * Implementations store the value in mM and mark the binding dirty so the bound text views
   * refresh on the next pass.
   */
  public abstract void setM(@Nullable More m);

  @Nullable
  public More getM() {
    // Returns what setM last stored, which is null before the first call or after setting null.
    return mM;
  }

  @NonNull
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreV2Binding>inflateInternal(inflater, R.layout.item_more_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoreV2Binding>inflateInternal(inflater, R.layout.item_more_v2, null, false, component);
  }

  public static ItemMoreV2Binding bind(@NonNull View view) {
    // Wraps an existing item_more_v2 view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from item_more_v2.
    return (ItemMoreV2Binding)bind(component, view, R.layout.item_more_v2);
  }
}
