/*
 * Abstract binding for the knowledge container layout that keeps the FrameLayout fragmentContainer
 * and the ConstraintLayout main as final fields. All of its static inflate and bind overloads end
 * in inflateInternal or bind with R.layout.activity_knowledge_contain. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;

public abstract class ActivityKnowledgeContainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout main;

  protected ActivityKnowledgeContainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ConstraintLayout main) {
    // The parent sets up the root and an observed-field table sized by _localFieldCount before the
    // two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @NonNull
  public static ActivityKnowledgeContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and in that case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the container layout and returns its binding, attached to root only when asked.
    return ViewDataBinding.<ActivityKnowledgeContainBinding>inflateInternal(inflater, R.layout.activity_knowledge_contain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgeContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view somewhere itself.
    return ViewDataBinding.<ActivityKnowledgeContainBinding>inflateInternal(inflater, R.layout.activity_knowledge_contain, null, false, component);
  }

  public static ActivityKnowledgeContainBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeContainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_knowledge_contain.
    return (ActivityKnowledgeContainBinding)bind(component, view, R.layout.activity_knowledge_contain);
  }
}
