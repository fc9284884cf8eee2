/*
 * Declares the typed binding for the item_medal_type_item layout, exposing the medal image, the
 * progress container, the progress bar and two text views as public final fields. The MedalBean
 * sits in mM, and a concrete subclass supplies setM. The inflate overloads call inflateInternal
 * with that layout id, and the bind overloads call the base bind; each casts the result to this
 * type. The forms without a component argument use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.pelralia.melmenex.bean.MedalBean;

@SuppressWarnings("unchecked")
public abstract class ItemMedalTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMedal;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final QMUIFontFitTextView tvMedalDesc;
    @NonNull
    public final TextView tvMedalProgress;
    /**
     * Holds the bean that the subclass reads when it writes the description and the progress text;
     * it is null until setM is called.
     */
    @Bindable
    protected MedalBean mM;

    /**
     * Views are passed in already resolved and in this fixed order; _localFieldCount goes to the
     * base class unchanged.
     */
    protected ItemMedalTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivMedal, LinearLayout llProgress, ProgressBar progressBar,
                                       QMUIFontFitTextView tvMedalDesc, TextView tvMedalProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMedal = ivMedal;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.tvMedalDesc = tvMedalDesc;
        this.tvMedalProgress = tvMedalProgress;
    }

    public MedalBean getM() {
        return mM;
    }

    public abstract void setM(@Nullable MedalBean M);

    @NonNull
    public static ItemMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal built a binding for item_medal_type_item.
        return (ItemMedalTypeItemBinding)inflateInternal(inflater, com.pelralia.melmenex.R.layout.item_medal_type_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMedalTypeItemBinding)inflateInternal(inflater, com.pelralia.melmenex.R.layout.item_medal_type_item, null, false, component);
    }
    @NonNull
    public static ItemMedalTypeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMedalTypeItemBinding)bind(component, view, com.pelralia.melmenex.R.layout.item_medal_type_item);
    }
}
