/*
 * Binds R.layout.activity_pdf_test and exposes eleven of its views as final fields, including
 * three buttons, an EditText, a progress bar and three text views. Callers read and write these
 * views directly, because the binding holds no observable variables. Each factory method reaches
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument insert DataBindingUtil.getDefaultComponent() first, so both paths end in the same
 * deprecated method.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityPdfTestBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomButtons;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnGeneratePdf;

    @NonNull
    public final Button btnLoadArticle;

    @NonNull
    public final Button btnPreviewPdf;

    @NonNull
    public final EditText etArticleId;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order must match the order in which a subclass supplies views. A mismatch
     * would not compile for differing types, but it would silently swap same-typed views such as
     * the three Buttons or the three TextViews.
     */
    protected ActivityPdfTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomButtons, ImageView btnBack, Button btnGeneratePdf, Button btnLoadArticle,
            Button btnPreviewPdf, EditText etArticleId, ProgressBar progressBar, LinearLayout topBar,
            TextView tvContent, TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.btnBack = btnBack;
        this.btnGeneratePdf = btnGeneratePdf;
        this.btnLoadArticle = btnLoadArticle;
        this.btnPreviewPdf = btnPreviewPdf;
        this.etArticleId = etArticleId;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPdfTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards parent and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPdfTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_pdf_test through DataBindingUtil and returns
        // the binding for its root, typed by the generic argument.
        return ViewDataBinding.<ActivityPdfTestBinding>inflateInternal(inflater, R.layout.activity_pdf_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPdfTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned detached. Its
        // layout parameters come only from whatever container it is later added to.
        return ViewDataBinding.<ActivityPdfTestBinding>inflateInternal(inflater, R.layout.activity_pdf_test, null, false, component);
    }

    public static ActivityPdfTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPdfTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that view be the root of an activity_pdf_test layout. Any other view
        // yields a binding of a different class.
        return (ActivityPdfTestBinding)bind(component, view, R.layout.activity_pdf_test);
    }
}
