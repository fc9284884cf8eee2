/*
 * Holds typed references to the five views of the activity_new_invite_my_award layout, plus static
 * factories that produce them. The inflate overloads build the view tree from the layout resource
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * In both cases the data binding library returns a concrete subclass, which fills the fields
 * through the protected constructor. Overloads without a component argument forward to their
 * deprecated twins with DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.melmenex.R;

public abstract class ActivityNewInviteMyAwardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout awardTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final StateLayout state;

  /**
   * Each of the five view parameters has a different type, so passing views in the wrong order
   * fails to compile instead of linking a field to the wrong view; the views are stored as given,
   * with no null check.
   */
  protected ActivityNewInviteMyAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout awardTab, ImageView ivBack, ConstraintLayout main, RecyclerView rvAward,
      StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardTab = awardTab;
    this.ivBack = ivBack;
    this.main = main;
    this.rvAward = rvAward;
    this.state = state;
  }

  @NonNull
  public static ActivityNewInviteMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument overload below does the actual
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInviteMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivityNewInviteMyAwardBinding>inflateInternal(inflater, R.layout.activity_new_invite_my_award, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewInviteMyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInviteMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view has no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityNewInviteMyAwardBinding>inflateInternal(inflater, R.layout.activity_new_invite_my_award, null, false, component);
  }

  public static ActivityNewInviteMyAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewInviteMyAwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_new_invite_my_award,
    // since ViewDataBinding.bind resolves the concrete subclass from that layout id.
    return (ActivityNewInviteMyAwardBinding)bind(component, view, R.layout.activity_new_invite_my_award);
  }
}
