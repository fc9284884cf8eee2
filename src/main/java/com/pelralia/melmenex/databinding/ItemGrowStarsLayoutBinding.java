/*
 * Gives typed access to the item_grow_stars_layout layout. It exposes a detail button, the row
 * container and four text views, and keeps one OtherUser in mM for a subclass to show through
 * setM. The static inflate and bind helpers cast the result to this type. inflate goes through
 * inflateInternal with this layout's id, and bind goes through the base bind. The shorter
 * overloads only add DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.OtherUser;

public abstract class ItemGrowStarsLayoutBinding extends ViewDataBinding {
  /**
   * Has no bound expression; callers reach it through this field, for example to set a click
   * listener.
   */
  @NonNull
  public final QMUIRoundButton btnDetail;

  @NonNull
  public final QMUIRoundLinearLayout itemView;

  /**
   * Shows the age. The subclass writes it as a decimal string.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  /**
   * Filled from totalKnownWord in the subclass, while tvReadWords gets totalReadNum.
   */
  @NonNull
  public final TextView tvReadChars;

  @NonNull
  public final TextView tvReadWords;

  /**
   * Backing field for getM. The subclass setM assigns it, then calls notifyPropertyChanged and
   * queues a rebind.
   */
  @Bindable
  protected OtherUser mM;

  /**
   * The grow stars subclasses pass 0 for _localFieldCount, because they register no listener on
   * the OtherUser.
   */
  protected ItemGrowStarsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnDetail, QMUIRoundLinearLayout itemView, TextView tvAge, TextView tvName,
      TextView tvReadChars, TextView tvReadWords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.itemView = itemView;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvReadChars = tvReadChars;
    this.tvReadWords = tvReadWords;
  }

  public abstract void setM(@Nullable OtherUser otherUser);

  @Nullable
  public OtherUser getM() {
    return mM;
  }

  @NonNull
  public static ItemGrowStarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true, the new row is added to root as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowStarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGrowStarsLayoutBinding>inflateInternal(inflater, R.layout.item_grow_stars_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowStarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowStarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemGrowStarsLayoutBinding>inflateInternal(inflater, R.layout.item_grow_stars_layout, null, false, component);
  }

  public static ItemGrowStarsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrowStarsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_grow_stars_layout layout.
    return (ItemGrowStarsLayoutBinding)bind(component, view, R.layout.item_grow_stars_layout);
  }
}
