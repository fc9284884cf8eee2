/*
 * Gives typed access to the four views of the base_knowledge_title_bar layout, along with static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding, and the concrete subclass then fills the final view
 * fields through the protected constructor.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public abstract class BaseKnowledgeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView baseIvMore;

  @NonNull
  public final View baseTopBar;

  @NonNull
  public final TextView baseTvTitle;

  /**
   * Subclasses pass in the views they have already found in the inflated tree, and each view
   * argument is stored in the field of the same name. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected BaseKnowledgeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseIvBack,
      ImageView baseIvMore,
      View baseTopBar,
      TextView baseTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvBack = baseIvBack;
    this.baseIvMore = baseIvMore;
    this.baseTopBar = baseTopBar;
    this.baseTvTitle = baseTvTitle;
  }

  @NonNull
  public static BaseKnowledgeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.base_knowledge_title_bar, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static BaseKnowledgeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseKnowledgeTitleBarBinding>inflateInternal(inflater, R.layout.base_knowledge_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseKnowledgeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.base_knowledge_title_bar, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static BaseKnowledgeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<BaseKnowledgeTitleBarBinding>inflateInternal(inflater, R.layout.base_knowledge_title_bar, null, false, component);
  }

  @NonNull
  public static BaseKnowledgeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static BaseKnowledgeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was already inflated from base_knowledge_title_bar; the cast relies on
    // the binding the library returns for that layout id.
    return (BaseKnowledgeTitleBarBinding)bind(component, view, R.layout.base_knowledge_title_bar);
  }
}
