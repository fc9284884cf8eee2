/*
 * Declares the view fields of the activity_dm_history_chat layout and the static ways to obtain
 * its binding. Overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * Object-taking counterparts. Those counterparts inflate R.layout.activity_dm_history_chat, or
 * bind an existing tree, through ViewDataBinding. A concrete subclass passes the six views into
 * the protected constructor, which stores them in final fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityDmHistoryChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView historyChatTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final EditText tvEdit;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass its views
   * in this order no matter which slots it reads them from. The fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected ActivityDmHistoryChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btn, TextView historyChatTitle, RecyclerView recyclerView,
      LinearLayout testLayout, EditText tvEdit) {
    // _localFieldCount tells ViewDataBinding how many observable objects it must track for change
    // events.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btn = btn;
    this.historyChatTitle = historyChatTitle;
    this.recyclerView = recyclerView;
    this.testLayout = testLayout;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ActivityDmHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the inflated tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dm_history_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDmHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dm_history_chat and casts the resulting binding to this type.
    return ViewDataBinding.<ActivityDmHistoryChatBinding>inflateInternal(inflater, R.layout.activity_dm_history_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDmHistoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dm_history_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDmHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attaching means the caller must add the root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityDmHistoryChatBinding>inflateInternal(inflater, R.layout.activity_dm_history_chat, null, false, component);
  }

  public static ActivityDmHistoryChatBinding bind(@NonNull View view) {
    // Use for a tree already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDmHistoryChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under this layout id and casts, so view must come from activity_dm_history_chat
    // for the cast to hold.
    return (ActivityDmHistoryChatBinding)bind(component, view, R.layout.activity_dm_history_chat);
  }
}
