/*
 * Binds R.layout.activity_pdf_preview and exposes six of its views as final fields: a back image,
 * a progress bar, a page RecyclerView, a LinearLayout bar and two text views. The two inflate
 * overloads and the one bind overload that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal or bind with the layout id, and the cast
 * result is whatever concrete subclass the library registered for that id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPages;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvPageInfo;

    /**
     * Subclasses pass the located views in the same order as the parameters. Each one is stored
     * once, so the fields stay fixed for the life of the binding.
     */
    protected ActivityPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, ProgressBar progressBar, RecyclerView rvPages, LinearLayout topBar,
            TextView tvLoading, TextView tvPageInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.rvPages = rvPages;
        this.topBar = topBar;
        this.tvLoading = tvLoading;
        this.tvPageInfo = tvPageInfo;
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's choice of parent and attachToRoot, and adds only the default
        // component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root at once. With false, root only
        // shapes the layout parameters.
        return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root
        // view where it is needed.
        return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, null, false, component);
    }

    public static ActivityPdfPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up an existing binding for view, or creates one for it. The cast assumes view was
        // inflated from activity_pdf_preview.
        return (ActivityPdfPreviewBinding)bind(component, view, R.layout.activity_pdf_preview);
    }
}
