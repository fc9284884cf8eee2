/*
 * Abstract binding for fragment_knowledge_home. It holds final references to the back and avatar
 * images, the counter texts and labels, the theme-month row, the classify and article lists, the
 * refresh layout with its footer, and the unread marker, plus a bindable HomeViewModel variable.
 * Factories without a component forward to deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), which inflate or bind R.layout.fragment_knowledge_home.
 * The concrete subclass fills the fields through the protected constructor and implements
 * setViewModel; getViewModel returns whatever was last stored in mViewModel.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrarex.lib_wenchang.widget.rlv.smartrefresh.SmartRefreshLayout;
import com.lorrarex.lib_wenchang.widget.rlv.smartrefresh.internal.RecyclerFooterView;
import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

public abstract class FragmentKnowledgeHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToApp;

  @NonNull
  public final RecyclerFooterView footerView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGrowthRecord;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivThemeMonth;

  @NonNull
  public final LinearLayout llGrowthRecord;

  @NonNull
  public final LinearLayout llMoonRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAllArticle;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyNumber;

  @NonNull
  public final TextView tvThemeMonth;

  @NonNull
  public final TextView tvThemeMonthRight;

  @NonNull
  public final TextView tvUnreadArticle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordNumber;

  @NonNull
  public final View unreadRedView;

  /**
   * Holds the value last passed to setViewModel. BR.viewModel is the id that setVariable in the
   * subclass matches against to reach it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because no observable field is tracked. Arguments
   * are stored in declaration order, so the subclass's casts must follow the same order to put
   * each view into the right field.
   */
  protected FragmentKnowledgeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnToApp, RecyclerFooterView footerView, ShapeableImageView ivAvatar,
      ImageView ivBack, ImageView ivGrowthRecord, ImageView ivSex, ImageView ivThemeMonth,
      LinearLayout llGrowthRecord, LinearLayout llMoonRight, SmartRefreshLayout refreshLayout,
      RecyclerView rvArticle, RecyclerView rvClassify, TextView textView4, TextView tvAge,
      TextView tvAllArticle, TextView tvMinute, TextView tvMinuteNumber, TextView tvName,
      TextView tvStudy, TextView tvStudyNumber, TextView tvThemeMonth, TextView tvThemeMonthRight,
      TextView tvUnreadArticle, TextView tvWord, TextView tvWordNumber, View unreadRedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToApp = btnToApp;
    this.footerView = footerView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGrowthRecord = ivGrowthRecord;
    this.ivSex = ivSex;
    this.ivThemeMonth = ivThemeMonth;
    this.llGrowthRecord = llGrowthRecord;
    this.llMoonRight = llMoonRight;
    this.refreshLayout = refreshLayout;
    this.rvArticle = rvArticle;
    this.rvClassify = rvClassify;
    this.textView4 = textView4;
    this.tvAge = tvAge;
    this.tvAllArticle = tvAllArticle;
    this.tvMinute = tvMinute;
    this.tvMinuteNumber = tvMinuteNumber;
    this.tvName = tvName;
    this.tvStudy = tvStudy;
    this.tvStudyNumber = tvStudyNumber;
    this.tvThemeMonth = tvThemeMonth;
    this.tvThemeMonthRight = tvThemeMonthRight;
    this.tvUnreadArticle = tvUnreadArticle;
    this.tvWord = tvWord;
    this.tvWordNumber = tvWordNumber;
    this.unreadRedView = unreadRedView;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Null until setViewModel, or setVariable with BR.viewModel, has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the hierarchy is detached; the caller adds
    // binding.getRoot() to a container.
    return ViewDataBinding.<FragmentKnowledgeHomeBinding>inflateInternal(inflater, R.layout.fragment_knowledge_home, null, false, component);
  }

  @NonNull
  public static FragmentKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters whether or not the
    // views are attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root immediately; false only uses root to
    // resolve layout parameters.
    return ViewDataBinding.<FragmentKnowledgeHomeBinding>inflateInternal(inflater, R.layout.fragment_knowledge_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnowledgeHomeBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKnowledgeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_knowledge_home hierarchy, because the result of the
    // base bind is cast to this type.
    return (FragmentKnowledgeHomeBinding)bind(component, view, R.layout.fragment_knowledge_home);
  }
}
