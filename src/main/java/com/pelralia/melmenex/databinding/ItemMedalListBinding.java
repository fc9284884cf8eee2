/*
 * Declares the typed binding for the item_medal_list layout. It exposes the medal row's five views
 * as public final fields and keeps the MedalBean in mM, leaving setM to a concrete subclass. Every
 * static inflate and bind overload ends in inflateInternal or bind with that layout id and casts
 * the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.bean.MedalBean;

@SuppressWarnings("unchecked")
public abstract class ItemMedalListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMedal;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final QMUIRoundLinearLayout ivSelectBg;
    @NonNull
    public final ImageView ivWear;
    @NonNull
    public final QMUIFontFitTextView tvMedalName;
    /**
     * Read by the subclasses' executeBindings when they write the views; stays null until setM is
     * called.
     */
    @Bindable
    protected MedalBean mM;

    /**
     * The subclass passes in views it has already resolved, so the fields are fixed for the
     * binding's lifetime; _localFieldCount tells the base class how many observed objects the
     * subclass may register.
     */
    protected ItemMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView ivMedal, ImageView ivSelect, QMUIRoundLinearLayout ivSelectBg,
                                   ImageView ivWear, QMUIFontFitTextView tvMedalName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMedal = ivMedal;
        this.ivSelect = ivSelect;
        this.ivSelectBg = ivSelectBg;
        this.ivWear = ivWear;
        this.tvMedalName = tvMedalName;
    }

    public MedalBean getM() {
        return mM;
    }

    public abstract void setM(@Nullable MedalBean M);

    @NonNull
    public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMedalListBinding)inflateInternal(inflater, com.pelralia.melmenex.R.layout.item_medal_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMedalListBinding)inflateInternal(inflater, com.pelralia.melmenex.R.layout.item_medal_list, null, false, component);
    }
    @NonNull
    public static ItemMedalListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedalListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMedalListBinding)bind(component, view, com.pelralia.melmenex.R.layout.item_medal_list);
    }
}
