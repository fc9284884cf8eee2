/*
 * Binds R.layout.activity_picture_type and exposes four views, among them a FragmentContainerView
 * and the ConstraintLayout root held in main. ActivityPictureTypeBindingImpl extends this class
 * and supplies the views by array slot. The static inflate and bind methods route through the
 * deprecated overloads, which pass this layout id to ViewDataBinding so that the library can
 * construct that subclass.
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
import androidx.fragment.app.FragmentContainerView;

import com.pelralia.melmenex.R;

public abstract class ActivityPictureTypeBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView6;

    /**
     * Receives the views in a fixed order from the subclass. main is the layout's root, and the
     * other three are views found by id.
     */
    protected ActivityPictureTypeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentContainerView fragmentContainerView, ImageView imageView15, ConstraintLayout main,
            TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
        this.imageView15 = imageView15;
        this.main = main;
        this.textView6 = textView6;
    }

    @NonNull
    public static ActivityPictureTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which is null unless one was registered, and keeps the
        // caller's parent and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPictureTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root immediately. Otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityPictureTypeBinding>inflateInternal(inflater, R.layout.activity_picture_type, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPictureTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPictureTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached tree, so the caller must attach the root view, for example through
        // setContentView.
        return ViewDataBinding.<ActivityPictureTypeBinding>inflateInternal(inflater, R.layout.activity_picture_type, null, false, component);
    }

    public static ActivityPictureTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPictureTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_picture_type, since the binding
        // class is chosen from the layout id passed here.
        return (ActivityPictureTypeBinding)bind(component, view, R.layout.activity_picture_type);
    }
}
