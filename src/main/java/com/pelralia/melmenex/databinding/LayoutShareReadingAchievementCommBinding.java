/*
 * Exposes the five views of the layout_share_reading_achievement_comm layout as public final
 * fields, and gives static ways to get them: inflating the layout, or wrapping a view already
 * inflated from it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.layout_share_reading_achievement_comm, and that helper builds the concrete subclass.
 * The protected constructor only stores the views that the subclass hands in. Overloads without a
 * component fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class LayoutShareReadingAchievementCommBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected LayoutShareReadingAchievementCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, ImageView ivStar, LinearLayout linearLayout8,
      TextView tvContent, TextView tvTitle) {
    // The superclass keeps the root view and the local field count; the view fields set below are
    // final, so they stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivStar = ivStar;
    this.linearLayout8 = linearLayout8;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutShareReadingAchievementCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareReadingAchievementCommBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<LayoutShareReadingAchievementCommBinding>inflateInternal(inflater, R.layout.layout_share_reading_achievement_comm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareReadingAchievementCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareReadingAchievementCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back unattached, and the layout params on its root
    // element are not applied.
    return ViewDataBinding.<LayoutShareReadingAchievementCommBinding>inflateInternal(inflater, R.layout.layout_share_reading_achievement_comm, null, false, component);
  }

  public static LayoutShareReadingAchievementCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareReadingAchievementCommBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper looks up the binding by layout id, and the cast narrows its ViewDataBinding
    // result to this type.
    return (LayoutShareReadingAchievementCommBinding)bind(component, view, R.layout.layout_share_reading_achievement_comm);
  }
}
