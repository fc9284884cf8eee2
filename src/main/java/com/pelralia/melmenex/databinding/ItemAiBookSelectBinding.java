/*
 * Gives callers typed references to five views of the item_ai_book_select layout, plus static
 * factories that create a binding for that layout or attach one to an existing view. Each inflate
 * overload without a component passes DataBindingUtil's default component to its four- or
 * two-argument counterpart, which calls inflateInternal with the layout id. The bind overloads
 * take the same route into ViewDataBinding.bind, so every path returns whatever concrete subclass
 * is registered for this layout. The view fields are final and set once, in the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;

public abstract class ItemAiBookSelectBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final QMUIRoundFrameLayout ivUnGet;

  @NonNull
  public final RatingBar startRt;

  @NonNull
  public final TextView tvUnGet;

  /**
   * The base constructor runs first and records the root and the local field count; each view is
   * then stored in declared order, so a subclass must pass its views in this exact sequence.
   */
  protected ItemAiBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 bookImage, TextView bookTitle, QMUIRoundFrameLayout ivUnGet,
      RatingBar startRt, TextView tvUnGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.ivUnGet = ivUnGet;
    this.startRt = startRt;
    this.tvUnGet = tvUnGet;
  }

  @NonNull
  public static ItemAiBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemAiBookSelectBinding>inflateInternal(inflater, R.layout.item_ai_book_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the root's layout attributes have no parent to
    // resolve against, and the caller must add the view itself.
    return ViewDataBinding.<ItemAiBookSelectBinding>inflateInternal(inflater, R.layout.item_ai_book_select, null, false, component);
  }

  public static ItemAiBookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_ai_book_select hierarchy; the cast narrows the base
    // class's general result.
    return (ItemAiBookSelectBinding)bind(component, view, R.layout.item_ai_book_select);
  }
}
