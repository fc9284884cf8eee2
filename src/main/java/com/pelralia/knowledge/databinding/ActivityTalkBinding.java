/*
 * Gives typed access to the views of the activity_talk layout, including the nested title-bar
 * binding, and holds a HomeViewModel slot. Every static factory passes R.layout.activity_talk to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and uses DataBindingUtil's default
 * component when the caller gives none. The subclass that the binding runtime chooses supplies the
 * view references through the protected constructor and implements setViewModel. This class only
 * keeps those references and reads mViewModel back.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel;
import jaygoo.widget.wlv.WaveLineView;

public abstract class ActivityTalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Holds the binding object of the included title-bar layout rather than a View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final BaseKnowledgeTitleBarBinding topTitleBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WaveLineView viewWave;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAudio,
      ImageView ivCover,
      ImageView ivRecord,
      BaseKnowledgeTitleBarBinding topTitleBar,
      TextView tvComplete,
      TextView tvRecordTime,
      TextView tvRecordTip,
      TextView tvTip,
      WaveLineView viewWave) {
    // The local field count goes to the base class, which uses it to size its tracking of observed
    // children such as the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAudio = imgAudio;
    this.ivCover = ivCover;
    this.ivRecord = ivRecord;
    this.topTitleBar = topTitleBar;
    this.tvComplete = tvComplete;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTip = tvRecordTip;
    this.tvTip = tvTip;
    this.viewWave = viewWave;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated tree is not added to root; root then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_talk, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTalkBinding>inflateInternal(inflater, R.layout.activity_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_talk, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTalkBinding>inflateInternal(inflater, R.layout.activity_talk, null, false, component);
  }

  @NonNull
  public static ActivityTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, and the cast relies on that id being
    // activity_talk.
    return (ActivityTalkBinding)bind(component, view, R.layout.activity_talk);
  }
}
