/*
 * Declares the view fields for the activity_community_search layout and the static entry points
 * that create its binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its Object-taking counterpart. That counterpart
 * inflates or binds with R.layout.activity_community_search. A concrete subclass fills every field
 * once through the protected constructor. ActivityCommunitySearchBindingImpl and
 * ActivityCommunitySearchBindingSw600dpImpl are two such subclasses; they differ in whether
 * QMUIRoundLinearLayout5 gets a view.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {
  /**
   * Null when ActivityCommunitySearchBindingImpl built the binding, because that class passes null
   * here. ActivityCommunitySearchBindingSw600dpImpl sets it, so check it for null before use.
   */
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Parameters run in alphabetical order of field name, with the uppercase name first, so
   * subclasses must pass views in this order whatever slots they read them from. Both subclasses
   * pass 0 for _localFieldCount.
   */
  protected ActivityCommunitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout QMUIRoundLinearLayout5,
      ConstraintLayout constraintLayout16, EditText etSearch, ImageView ivBack,
      PageRefreshLayout page, RecyclerView rv, TextView tvSearch, TextView tvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout5 = QMUIRoundLinearLayout5;
    this.constraintLayout16 = constraintLayout16;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.page = page;
    this.rv = rv;
    this.tvSearch = tvSearch;
    this.tvSearchResult = tvSearchResult;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_community_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding cast to this type.
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_community_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, null, false, component);
  }

  public static ActivityCommunitySearchBinding bind(@NonNull View view) {
    // Use for a view tree already inflated from this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCommunitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against this layout id and casts the result, so view must come from
    // activity_community_search for the cast to hold.
    return (ActivityCommunitySearchBinding)bind(component, view, R.layout.activity_community_search);
  }
}
