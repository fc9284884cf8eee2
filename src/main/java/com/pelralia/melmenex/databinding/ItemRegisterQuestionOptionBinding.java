/*
 * Gives typed access to the three views of the item_register_question_option layout: a card, a
 * main title of the custom AliFangYuanTiVFTextView type and a subtitle. No bindable variable is
 * declared, so the views are changed only through these fields. inflate builds the tree from the
 * layout and bind wraps one already built. The data binding library supplies the subclass that
 * finds the views.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ItemRegisterQuestionOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView optionCard;

  @NonNull
  public final AliFangYuanTiVFTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Stores the views found by the subclass; each final field keeps the same view for the life of
   * the binding.
   */
  protected ItemRegisterQuestionOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView optionCard, AliFangYuanTiVFTextView tvMainTitle,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCard = optionCard;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * A parent supplies layout params for the root, and attachToRoot true also adds the root to that
   * parent.
   */
  @NonNull
  public static ItemRegisterQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument inflate passes the default component here.
   */
  @NonNull
  @Deprecated
  public static ItemRegisterQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterQuestionOptionBinding>inflateInternal(inflater, R.layout.item_register_question_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root where needed.
   */
  @NonNull
  public static ItemRegisterQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterQuestionOptionBinding>inflateInternal(inflater, R.layout.item_register_question_option, null, false, component);
  }

  /**
   * For a view already inflated from item_register_question_option, using the default component.
   */
  public static ItemRegisterQuestionOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegisterQuestionOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRegisterQuestionOptionBinding)bind(component, view, R.layout.item_register_question_option);
  }
}
