/*
 * Binds R.layout.activity_poster_crop and exposes its single UmcCropImageView as cvCropImage.
 * Every factory method ends in ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component argument first add DataBindingUtil.getDefaultComponent(), and the
 * caller decides through the parent arguments whether the inflated root is attached.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.UmcCropImageView;

public abstract class ActivityPosterCropBinding extends ViewDataBinding {

    @NonNull
    public final UmcCropImageView cvCropImage;

    /**
     * The one view is handed in by a subclass and stored once, so cvCropImage never changes after
     * construction.
     */
    protected ActivityPosterCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UmcCropImageView cvCropImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCropImage = cvCropImage;
    }

    @NonNull
    public static ActivityPosterCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards parent and attachToRoot unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPosterCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root right away, while false uses root only for
        // layout parameters.
        return ViewDataBinding.<ActivityPosterCropBinding>inflateInternal(inflater, R.layout.activity_poster_crop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPosterCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPosterCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root is detached, so the caller must place it into a window or container.
        return ViewDataBinding.<ActivityPosterCropBinding>inflateInternal(inflater, R.layout.activity_poster_crop, null, false, component);
    }

    public static ActivityPosterCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPosterCropBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of an activity_poster_crop layout, because the cast
        // relies on the binding the library maps to that layout id.
        return (ActivityPosterCropBinding)bind(component, view, R.layout.activity_poster_crop);
    }
}
