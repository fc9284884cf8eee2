/*
 * Declares twenty view fields for the activity_dog_ai_chat layout, along with the static inflate
 * and bind entry points that return its binding. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the Object-taking overloads. Those reach
 * ViewDataBinding with R.layout.activity_dog_ai_chat. A concrete subclass such as
 * ActivityDogAiChatBindingImpl looks the views up and passes them to the protected constructor,
 * which stores each in a final field.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CountdownProgressView;

public abstract class ActivityDogAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final CountdownProgressView countdownView;

  @NonNull
  public final ConstraintLayout dmChatBackground;

  @NonNull
  public final ImageView dmChatCancel;

  @NonNull
  public final ImageView dmChatConfirm;

  @NonNull
  public final TextView dmChatConfirmText;

  @NonNull
  public final RecyclerView dmChatRecycler;

  @NonNull
  public final ImageView dmChatRestart;

  @NonNull
  public final TextView dmChatRestartText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout layoutArticle;

  @NonNull
  public final ImageView pictureBookImage;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view the layout lists under
   * it, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group recordBtnGroup;

  @NonNull
  public final RatingBar startRt;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Parameters run in alphabetical order of field name, from btnRecord to tvCountDown, and not in
   * layout order. A subclass must match this order exactly, since several parameters share a type
   * and a swap would still compile.
   */
  protected ActivityDogAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRecord, CountdownProgressView countdownView,
      ConstraintLayout dmChatBackground, ImageView dmChatCancel, ImageView dmChatConfirm,
      TextView dmChatConfirmText, RecyclerView dmChatRecycler, ImageView dmChatRestart,
      TextView dmChatRestartText, FrameLayout frameLayout, ImageView imageView32,
      ImageView ivPlayState, LinearLayout layoutArticle, ImageView pictureBookImage,
      Group recordBtnGroup, RatingBar startRt, TextView tvBookName, TextView tvBottomHint,
      TextView tvChatContent, TextView tvCountDown) {
    // ActivityDogAiChatBindingImpl passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.countdownView = countdownView;
    this.dmChatBackground = dmChatBackground;
    this.dmChatCancel = dmChatCancel;
    this.dmChatConfirm = dmChatConfirm;
    this.dmChatConfirmText = dmChatConfirmText;
    this.dmChatRecycler = dmChatRecycler;
    this.dmChatRestart = dmChatRestart;
    this.dmChatRestartText = dmChatRestartText;
    this.frameLayout = frameLayout;
    this.imageView32 = imageView32;
    this.ivPlayState = ivPlayState;
    this.layoutArticle = layoutArticle;
    this.pictureBookImage = pictureBookImage;
    this.recordBtnGroup = recordBtnGroup;
    this.startRt = startRt;
    this.tvBookName = tvBookName;
    this.tvBottomHint = tvBottomHint;
    this.tvChatContent = tvChatContent;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static ActivityDogAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the inflated tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dog_ai_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDogAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dog_ai_chat under root and casts the binding to this type.
    return ViewDataBinding.<ActivityDogAiChatBinding>inflateInternal(inflater, R.layout.activity_dog_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDogAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dog_ai_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDogAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching set to false, the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityDogAiChatBinding>inflateInternal(inflater, R.layout.activity_dog_ai_chat, null, false, component);
  }

  public static ActivityDogAiChatBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDogAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under this layout id and casts, so view must come from activity_dog_ai_chat for
    // the cast to hold.
    return (ActivityDogAiChatBinding)bind(component, view, R.layout.activity_dog_ai_chat);
  }
}
