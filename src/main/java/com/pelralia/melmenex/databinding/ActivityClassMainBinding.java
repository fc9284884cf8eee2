/*
 * Typed holder for the activity_class_main layout: 24 views and the binding of an included
 * LayoutCommonTitleBinding are final fields set once by the protected constructor, and two
 * bindable variables, a ClassInfo and a Boolean isFlowerType, sit in protected fields. Subclasses
 * implement the two abstract setters that store those variables, while the getters only read the
 * fields back. The static inflate and bind overloads create or attach an instance, with the
 * non-deprecated ones adding DataBindingUtil's default component before forwarding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ClassInfo;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.Boolean;

public abstract class ActivityClassMainBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnFlower;

  @NonNull
  public final QMUIRoundButton btnRead;

  /**
   * llRead is typed as a ConstraintLayout, the same class as this field, not as a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  /**
   * Guideline fields only mark positions for constraints; they draw nothing.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivClassUser;

  @NonNull
  public final ImageView ivFlowerDog;

  @NonNull
  public final ImageView ivReadDog;

  @NonNull
  public final ConstraintLayout llRead;

  @NonNull
  public final RecyclerView rvFlower;

  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The included title layout arrives as its own binding object, so its views are reached through
   * titleHead rather than as fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleHead;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvReadDay;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Protected so subclass setters can write it; the getter returns whatever was last stored, or
   * null before any store.
   */
  @Bindable
  protected ClassInfo mClassInfo;

  /**
   * A boxed Boolean, so it can be null as well as true or false; unboxing it in Java while it is
   * null throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsFlowerType;

  /**
   * Parameter order must match the field list; several neighbours share a type, such as the four
   * imageView fields or btnFlower and btnRead, so a swap compiles but wires fields to the wrong
   * views.
   */
  protected ActivityClassMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnFlower,
      QMUIRoundButton btnRead,
      ConstraintLayout constraintLayout,
      View divider,
      Guideline guideline12,
      Guideline guideline13,
      Guideline guideline15,
      ImageView imageView4,
      ImageView imageView5,
      ImageView imageView6,
      ImageView imageView7,
      ImageView ivClassUser,
      ImageView ivFlowerDog,
      ImageView ivReadDog,
      ConstraintLayout llRead,
      RecyclerView rvFlower,
      RecyclerView rvRead,
      TextView textView10,
      TextView textView7,
      TextView textView8,
      TextView textView9,
      LayoutCommonTitleBinding titleHead,
      TextView tvClassName,
      TextView tvReadDay,
      TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlower = btnFlower;
    this.btnRead = btnRead;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline15 = guideline15;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivClassUser = ivClassUser;
    this.ivFlowerDog = ivFlowerDog;
    this.ivReadDog = ivReadDog;
    this.llRead = llRead;
    this.rvFlower = rvFlower;
    this.rvRead = rvRead;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleHead = titleHead;
    this.tvClassName = tvClassName;
    this.tvReadDay = tvReadDay;
    this.tvTeacherName = tvTeacherName;
  }

  /**
   * Abstract, so each subclass supplies the storing logic; the parameter is marked nullable, so
   * null is a legal value.
   */
  public abstract void setClassInfo(@Nullable ClassInfo classInfo);

  @Nullable
  public ClassInfo getClassInfo() {
    return mClassInfo;
  }

  public abstract void setIsFlowerType(@Nullable Boolean isFlowerType);

  @Nullable
  public Boolean getIsFlowerType() {
    // Returns the field directly, which is null unless a value has been stored.
    return mIsFlowerType;
  }

  @NonNull
  public static ActivityClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_class_main, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_class_main under root and returns its binding; with attachToRoot false,
    // root only lends layout params.
    return ViewDataBinding.<ActivityClassMainBinding>inflateInternal(inflater, R.layout.activity_class_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_class_main, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the inflated view has no parent-derived layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ActivityClassMainBinding>inflateInternal(inflater, R.layout.activity_class_main, null, false, component);
  }

  @NonNull
  public static ActivityClassMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityClassMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one; the cast assumes the view came from
    // activity_class_main.
    return (ActivityClassMainBinding)bind(component, view, R.layout.activity_class_main);
  }
}
