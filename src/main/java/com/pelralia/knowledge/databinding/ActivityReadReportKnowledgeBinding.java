/*
 * Declares the view fields and factory methods for the activity_read_report_knowledge layout,
 * along with a HomeViewModel slot that subclasses fill through setViewModel. A concrete subclass
 * passes fourteen views to the protected constructor, which stores them in public final fields for
 * direct use. The static inflate and bind methods create or find an instance for
 * R.layout.activity_read_report_knowledge. Each overload without a component argument forwards to
 * the one that takes it, passing DataBindingUtil's default component.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;

/**
 * Only setViewModel is abstract; storage and factories are shared by every subclass.
 */
public abstract class ActivityReadReportKnowledgeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout field, so ConstraintLayout methods can be called without a cast.
   */
  @NonNull
  public final ConstraintLayout clPlayVoice;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPlayGif;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalArticleNum;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Holds the reference given to setViewModel; it stays null until a subclass stores one.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Subclasses must pass views in this parameter order, since each argument is assigned by
   * position to the field of the same name.
   */
  protected ActivityReadReportKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlayVoice,
      FrameLayout flShare,
      ImageView imgAudio,
      ImageView ivBack,
      ImageView ivFinish,
      ImageView ivHeader,
      ImageView ivPlayGif,
      TextView tvContent,
      TextView tvInteraction,
      TextView tvTime,
      TextView tvTip,
      TextView tvTitle,
      TextView tvTotalArticleNum,
      TextView tvWordCount) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayVoice = clPlayVoice;
    this.flShare = flShare;
    this.imgAudio = imgAudio;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.ivHeader = ivHeader;
    this.ivPlayGif = ivPlayGif;
    this.tvContent = tvContent;
    this.tvInteraction = tvInteraction;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalArticleNum = tvTotalArticleNum;
    this.tvWordCount = tvWordCount;
  }

  /**
   * Each subclass decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityReadReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_report_knowledge, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReadReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_read_report_knowledge into root, optionally attaching it, and returns the
    // matching binding.
    return ViewDataBinding.<ActivityReadReportKnowledgeBinding>inflateInternal(inflater, R.layout.activity_read_report_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_report_knowledge, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReadReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false returns a root view that is not yet attached.
    return ViewDataBinding.<ActivityReadReportKnowledgeBinding>inflateInternal(inflater, R.layout.activity_read_report_knowledge, null, false, component);
  }

  @NonNull
  public static ActivityReadReportKnowledgeBinding bind(@NonNull View view) {
    // Passes the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityReadReportKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_read_report_knowledge; any other layout
    // produces a different binding type.
    return (ActivityReadReportKnowledgeBinding)bind(component, view, R.layout.activity_read_report_knowledge);
  }
}
