/*
 * Declares the typed view fields of the fragment_new_res layout and the static inflate and bind
 * entry points for it. The fields include a banner with its indicator, a search row, numbered
 * LinearLayout rows, two RecyclerViews and several text views. The protected constructor receives
 * the twenty-five views and stores each one in a public final field of the same name. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that call into ViewDataBinding.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.EntryProgressBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class FragmentNewResBinding extends ViewDataBinding {
  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EntryProgressBar entryProcessBar;

  @NonNull
  public final EditText etSearch;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is a virtual
   * helper, not a container that draws content.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final HorizontalScrollView hsvJinGang;

  /**
   * icVoice and layout4 are typed only as View, unlike their neighbours, so callers must cast
   * before using any subclass-specific method.
   */
  @NonNull
  public final View icVoice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final View layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView pageRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvPoemAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Takes the views in field-name order and assigns each one to the field of the same name;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentNewResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectangleIndicator bannerIndicator,
      Button btnConfirm,
      EntryProgressBar entryProcessBar,
      EditText etSearch,
      Flow flow,
      HorizontalScrollView hsvJinGang,
      View icVoice,
      ImageView ivCover,
      LinearLayout layout1,
      LinearLayout layout2,
      LinearLayout layout3,
      View layout4,
      LinearLayout layout5,
      LinearLayout layout6,
      LinearLayout layout7,
      LinearLayout layout8,
      LinearLayout llSearch,
      RecyclerView pageRecycler,
      RecyclerView recyclerView,
      Banner topBanner,
      TextView tvLikesCount,
      TextView tvPoemAuthor,
      TextView tvTime,
      TextView tvTitle,
      TextView tvWatchCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.btnConfirm = btnConfirm;
    this.entryProcessBar = entryProcessBar;
    this.etSearch = etSearch;
    this.flow = flow;
    this.hsvJinGang = hsvJinGang;
    this.icVoice = icVoice;
    this.ivCover = ivCover;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.llSearch = llSearch;
    this.pageRecycler = pageRecycler;
    this.recyclerView = recyclerView;
    this.topBanner = topBanner;
    this.tvLikesCount = tvLikesCount;
    this.tvPoemAuthor = tvPoemAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @NonNull
  public static FragmentNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one; otherwise the result is the
    // same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_res, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_res and returns the binding created for it,
    // typed through the explicit generic argument.
    return ViewDataBinding.<FragmentNewResBinding>inflateInternal(inflater, R.layout.fragment_new_res, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewResBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view tree is not attached anywhere and its root gets no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_res, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewResBinding>inflateInternal(inflater, R.layout.fragment_new_res, null, false, component);
  }

  @NonNull
  public static FragmentNewResBinding bind(@NonNull View view) {
    // Attaches to a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentNewResBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the static ViewDataBinding.bind to this
    // layout's type.
    return (FragmentNewResBinding)bind(component, view, R.layout.fragment_new_res);
  }
}
