/*
 * Keeps final references to six views of the activity_community_follow layout, including a
 * PageRefreshLayout, a RecyclerView and a CommonTabLayout. It offers static factories to inflate
 * that layout or wrap an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_community_follow.
 * The class is abstract; a subclass passes the located views to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.CommonTabLayout;

public abstract class ActivityCommunityFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTabLayout tlSlide;

  @NonNull
  public final TextView tvContent;

  /**
   * Passes the component, root and observed local field count to ViewDataBinding, then stores the
   * six views unchanged in their final fields.
   */
  protected ActivityCommunityFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseIvBack, ConstraintLayout main, PageRefreshLayout page,
      RecyclerView rv, CommonTabLayout tlSlide, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvBack = baseIvBack;
    this.main = main;
    this.page = page;
    this.rv = rv;
    this.tlSlide = tlSlide;
    this.tvContent = tvContent;
  }

  /**
   * Inflates under the default component. The root provides layout params and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityFollowBinding>inflateInternal(inflater, R.layout.activity_community_follow, root, attachToRoot, component);
  }

  /**
   * Parentless, unattached inflation with the default component; the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static ActivityCommunityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityFollowBinding>inflateInternal(inflater, R.layout.activity_community_follow, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_community_follow, using the default
   * component.
   */
  public static ActivityCommunityFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from activity_community_follow.
   */
  @Deprecated
  public static ActivityCommunityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommunityFollowBinding)bind(component, view, R.layout.activity_community_follow);
  }
}
