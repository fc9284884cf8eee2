/*
 * Gives typed access to the views of the item_new_word layout through ten public final fields,
 * which are filled once in the constructor. The static factories either inflate the layout or
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that counterpart hands
 * R.layout.item_new_word to ViewDataBinding. ItemNewWordBindingImpl supplies the views when it
 * calls the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemNewWordBinding extends ViewDataBinding {
  /**
   * Callers read these views directly instead of calling findViewById; each one is already
   * resolved when the binding is returned.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAfterReadNewWordCount;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvClickKnownWordCount;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvLevelCompletion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * The views arrive already looked up. The subclass takes each one from the array that
   * mapBindings filled, so this parameter order must match the order that subclass passes.
   */
  protected ItemNewWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvAfterReadNewWordCount,
      TextView tvArticleTitle,
      TextView tvClickKnownWordCount,
      TextView tvComma,
      TextView tvLevelCompletion,
      TextView tvName,
      TextView tvTime,
      TextView tvTitle,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAfterReadNewWordCount = tvAfterReadNewWordCount;
    this.tvArticleTitle = tvArticleTitle;
    this.tvClickKnownWordCount = tvClickKnownWordCount;
    this.tvComma = tvComma;
    this.tvLevelCompletion = tvLevelCompletion;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  /**
   * attachToRoot follows LayoutInflater rules. With a null root nothing is attached, and no layout
   * params are taken from a parent.
   */
  @NonNull
  public static ItemNewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_word, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemNewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it. The component may be null.
    return ViewDataBinding.<ItemNewWordBinding>inflateInternal(inflater, R.layout.item_new_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_new_word, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemNewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemNewWordBinding>inflateInternal(inflater, R.layout.item_new_word, null, false, component);
  }

  @NonNull
  public static ItemNewWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemNewWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view, so the view is
    // expected to come from item_new_word.
    return (ItemNewWordBinding)bind(component, view, R.layout.item_new_word);
  }
}
