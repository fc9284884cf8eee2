/*
 * Gives typed access to the thirteen views of fragment_read_detail and to its HomeViewModel
 * variable. A subclass locates the views, passes them through the protected constructor in
 * parameter order and implements setViewModel, while getViewModel reads mViewModel. Static inflate
 * and bind overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the overload that takes one, which works on the fragment_read_detail layout id.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

public abstract class FragmentReadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdjustVolume;

  @NonNull
  public final ImageView ivAdjustVolume;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRePlay;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final LinearLayout llFlippingPage;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Every view parameter is copied to the field with the same name. _localFieldCount tells
   * ViewDataBinding how many observables the subclass tracks.
   */
  protected FragmentReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdjustVolume,
      ImageView ivAdjustVolume,
      ImageView ivCover,
      ImageView ivPlay,
      ImageView ivRePlay,
      ImageView ivTouch,
      LinearLayout llFlippingPage,
      RecyclerView mRv,
      SeekBar sbVolume,
      TextView tvAdd,
      TextView tvContent,
      TextView tvSub,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdjustVolume = clAdjustVolume;
    this.ivAdjustVolume = ivAdjustVolume;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivRePlay = ivRePlay;
    this.ivTouch = ivTouch;
    this.llFlippingPage = llFlippingPage;
    this.mRv = mRv;
    this.sbVolume = sbVolume;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvSub = tvSub;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implementation decides whether storing the model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null before any view model is set, and after null has been passed.
    return mViewModel;
  }

  @NonNull
  public static FragmentReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_read_detail, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_read_detail and returns the binding mapped to that layout.
    return ViewDataBinding.<FragmentReadDetailBinding>inflateInternal(inflater, R.layout.fragment_read_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_read_detail, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentReadDetailBinding>inflateInternal(inflater, R.layout.fragment_read_detail, null, false, component);
  }

  @NonNull
  public static FragmentReadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentReadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_read_detail; the cast relies on the binding returned
    // for that layout id.
    return (FragmentReadDetailBinding)bind(component, view, R.layout.fragment_read_detail);
  }
}
