/*
 * Binds R.layout.activity_poster_make and exposes seven of its views, among them a
 * com.youth.banner Banner, four ImageViews and the ConstraintLayout root as main. Two subclasses,
 * ActivityPosterMakeBindingImpl and ActivityPosterMakeBindingSw600dpImpl, fill these fields from
 * identical slot tables. The static factories pass the layout id to ViewDataBinding, and the
 * library picks the subclass registered for the inflated layout, so callers see only this abstract
 * type.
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

import com.youth.banner.Banner;
import com.pelralia.melmenex.R;

public abstract class ActivityPosterMakeBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView btnMake;

    @NonNull
    public final ImageView imageView39;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView41;

    /**
     * Both subclasses pass views in this order, taking main from slot 0 and the rest from their id
     * tables. The fields are final and set only here.
     */
    protected ActivityPosterMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, ImageView btnMake, ImageView imageView39, ImageView ivBack, ImageView ivSwitch,
            ConstraintLayout main, TextView textView41) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnMake = btnMake;
        this.imageView39 = imageView39;
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.main = main;
        this.textView41 = textView41;
    }

    @NonNull
    public static ActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which may be null, and keeps the caller's parent settings.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned root is
        // not yet in the hierarchy.
        return ViewDataBinding.<ActivityPosterMakeBinding>inflateInternal(inflater, R.layout.activity_poster_make, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attachToRoot return a detached tree for the caller to attach.
        return ViewDataBinding.<ActivityPosterMakeBinding>inflateInternal(inflater, R.layout.activity_poster_make, null, false, component);
    }

    public static ActivityPosterMakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPosterMakeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from activity_poster_make. Either subclass satisfies
        // it, because both extend this class.
        return (ActivityPosterMakeBinding)bind(component, view, R.layout.activity_poster_make);
    }
}
