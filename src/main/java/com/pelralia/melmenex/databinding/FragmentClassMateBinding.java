/*
 * Declares typed access to the views of the fragment_class_mate layout, with one public final
 * field per view so callers reach each view without a lookup. The static inflate methods build a
 * new view tree from R.layout.fragment_class_mate, while bind wraps a tree that already exists.
 * The overloads without a component forward the default component from DataBindingUtil to the
 * deprecated overloads. A subclass supplies every view once through the constructor, so no field
 * changes after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.HarmonyTextView;

public abstract class FragmentClassMateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout VoiceLayout;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassEntry;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final ImageView ivDmEntry;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ConstraintLayout llNotice;

  @NonNull
  public final HarmonyTextView tvApplyMsg;

  @NonNull
  public final TextView tvVoiceMessage;

  protected FragmentClassMateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout VoiceLayout, Guideline guideline10, Guideline guideline8,
      Guideline guideline9, ImageView imageView10, ImageView imageView3, ImageView imageView8,
      ImageView ivBack, ImageView ivClassEntry, ImageView ivDialog, ImageView ivDmEntry,
      ImageView ivTips, ConstraintLayout llNotice, HarmonyTextView tvApplyMsg,
      TextView tvVoiceMessage) {
    // The count passed here sizes the base class's store of observed fields; both implementations
    // in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored in parameter order, so subclass constructors must pass their arguments
    // in exactly this sequence: many parameters share a type, and a swap would compile yet point a
    // field at the wrong view.
    this.VoiceLayout = VoiceLayout;
    this.guideline10 = guideline10;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imageView8 = imageView8;
    this.ivBack = ivBack;
    this.ivClassEntry = ivClassEntry;
    this.ivDialog = ivDialog;
    this.ivDmEntry = ivDmEntry;
    this.ivTips = ivTips;
    this.llNotice = llNotice;
    this.tvApplyMsg = tvApplyMsg;
    this.tvVoiceMessage = tvVoiceMessage;
  }

  @NonNull
  public static FragmentClassMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentClassMateBinding>inflateInternal(inflater, R.layout.fragment_class_mate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentClassMateBinding>inflateInternal(inflater, R.layout.fragment_class_mate, null, false, component);
  }

  public static FragmentClassMateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassMateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_class_mate tree; the base bind returns a general
    // binding that is cast to this type.
    return (FragmentClassMateBinding)bind(component, view, R.layout.fragment_class_mate);
  }
}
