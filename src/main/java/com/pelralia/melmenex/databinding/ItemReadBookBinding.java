/*
 * Declares the binding for the item_read_book layout: ten final view fields plus the bindable item
 * mM. setM is abstract, and getM returns the last stored item. Inflate and bind overloads without
 * a component forward to their twins with DataBindingUtil's default component. The twins name
 * R.layout.item_read_book, so every path creates a binding for the same layout.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;

public abstract class ItemReadBookBinding extends ViewDataBinding {
  /**
   * Bindable, so a subclass's setM can announce changes through notifyPropertyChanged; may be
   * null.
   */
  @Bindable
  protected More mM;

  public final ImageView icVoice;

  public final ConstraintLayout itemView;

  public final ImageView ivCover;

  public final ImageView likeImage;

  public final AchengRatingBar startRt;

  public final TextView tvNewWord;

  public final TextView tvReadState;

  public final TextView tvTitle;

  public final TextView tvTotalWord;

  public final QMUIRoundFrameLayout vUnLock;

  /**
   * A subclass maps its bindings array onto these parameters by position, so the order here fixes
   * which slot feeds which field.
   */
  protected ItemReadBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icVoice, ConstraintLayout itemView, ImageView ivCover, ImageView likeImage,
      AchengRatingBar startRt, TextView tvNewWord, TextView tvReadState, TextView tvTitle,
      TextView tvTotalWord, QMUIRoundFrameLayout vUnLock) {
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
   * Null is allowed; implementations decide how a change reaches the views.
   */
  public abstract void setM(@Nullable More M);

  @Nullable
  public More getM() {
    return mM;
  }

  @NonNull
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_read_book under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemReadBookBinding>inflateInternal(inflater, R.layout.item_read_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemReadBookBinding>inflateInternal(inflater, R.layout.item_read_book, null, false, component);
  }

  public static ItemReadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_read_book.
    return (ItemReadBookBinding)bind(component, view, R.layout.item_read_book);
  }
}
