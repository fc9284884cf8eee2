/*
 * Holds typed references to the two views of the fragment_community_example layout: a
 * PageRefreshLayout from the com.drake.brv package and a RecyclerView. inflate creates a new tree
 * from that layout, and bind wraps one that already exists. The overloads without a component pass
 * the default component from DataBindingUtil. A subclass sets both fields once in the constructor,
 * and they never change.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;

public abstract class FragmentCommunityExampleBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  protected FragmentCommunityExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageRefreshLayout page, RecyclerView rv) {
    // The count passed on sizes the base class's store of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCommunityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCommunityExampleBinding>inflateInternal(inflater, R.layout.fragment_community_example, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCommunityExampleBinding>inflateInternal(inflater, R.layout.fragment_community_example, null, false, component);
  }

  public static FragmentCommunityExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_community_example; the general result is cast to
    // this type.
    return (FragmentCommunityExampleBinding)bind(component, view, R.layout.fragment_community_example);
  }
}
