/*
 * Holds the inflated view tree of R.layout.activity_parent_share and exposes three of its views as
 * final fields. Every static factory ends in either inflateInternal or the base class bind, and
 * each passes this layout id so the binding library can return the concrete binding registered for
 * it. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityParentShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView textView13;

    /**
     * Only subclasses call this, passing views they have already found in the inflated tree. The
     * fields are set once here and never reassigned.
     */
    protected ActivityParentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, RecyclerView rvItems, TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvItems = rvItems;
        this.textView13 = textView13;
    }

    @NonNull
    public static ActivityParentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless the app has registered one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityParentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view to a parent itself.
        return ViewDataBinding.<ActivityParentShareBinding>inflateInternal(inflater, R.layout.activity_parent_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityParentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attachToRoot mean the root view comes back detached and
        // without parent-derived layout parameters.
        return ViewDataBinding.<ActivityParentShareBinding>inflateInternal(inflater, R.layout.activity_parent_share, null, false, component);
    }

    public static ActivityParentShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParentShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_parent_share layout, because
        // the library resolves the binding class from the layout id given here.
        return (ActivityParentShareBinding)bind(component, view, R.layout.activity_parent_share);
    }
}
