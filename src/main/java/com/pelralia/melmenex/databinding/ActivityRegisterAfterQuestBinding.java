/*
 * Declares the typed view references for the post-registration quest layout, along with the static
 * factories that create a binding for it. Each inflate variant inflates the layout through
 * ViewDataBinding.inflateInternal. Each bind variant attaches to a view that is already inflated,
 * and the forms without a component argument supply DataBindingUtil's default component. A
 * subclass fills the final view fields through the protected constructor, so they are set once at
 * construction.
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

import com.pelralia.melmenex.R;

public abstract class ActivityRegisterAfterQuestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubbleContainer;

  @NonNull
  public final ImageView ivBubbleBottomLeft;

  @NonNull
  public final ImageView ivBubbleBottomRight;

  @NonNull
  public final ImageView ivBubbleCenter;

  @NonNull
  public final ImageView ivBubbleLeft;

  @NonNull
  public final ImageView ivBubbleRight;

  @NonNull
  public final ImageView ivBubbleTopRight;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, so a subclass may pass its view slots out
   * of index order. _localFieldCount is forwarded so the base class can size its tracking of
   * observable fields.
   */
  protected ActivityRegisterAfterQuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bubbleContainer,
      ImageView ivBubbleBottomLeft,
      ImageView ivBubbleBottomRight,
      ImageView ivBubbleCenter,
      ImageView ivBubbleLeft,
      ImageView ivBubbleRight,
      ImageView ivBubbleTopRight,
      TextView tvFirstDesc,
      TextView tvSecondDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.ivBubbleBottomLeft = ivBubbleBottomLeft;
    this.ivBubbleBottomRight = ivBubbleBottomRight;
    this.ivBubbleCenter = ivBubbleCenter;
    this.ivBubbleLeft = ivBubbleLeft;
    this.ivBubbleRight = ivBubbleRight;
    this.ivBubbleTopRight = ivBubbleTopRight;
    this.tvFirstDesc = tvFirstDesc;
    this.tvSecondDesc = tvSecondDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRegisterAfterQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any app-wide DataBindingComponent set through
    // DataBindingUtil also applies to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_after_quest, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterAfterQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterAfterQuestBinding>inflateInternal(inflater, R.layout.activity_register_after_quest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterAfterQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false. The caller must attach the returned root
    // view itself, and the root's layout parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_register_after_quest, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterAfterQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterAfterQuestBinding>inflateInternal(inflater, R.layout.activity_register_after_quest, null, false, component);
  }

  @NonNull
  public static ActivityRegisterAfterQuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityRegisterAfterQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's resource id. The cast expects the
    // view to have been inflated from activity_register_after_quest.
    return (ActivityRegisterAfterQuestBinding)bind(component, view, R.layout.activity_register_after_quest);
  }
}
