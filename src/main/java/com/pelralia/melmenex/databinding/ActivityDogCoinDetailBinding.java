/*
 * Holds the one root view reference for the coin detail layout and provides static inflate and
 * bind factories. All of them reach ViewDataBinding with R.layout.activity_dog_coin_detail. The
 * overloads without a component argument pass the default component from DataBindingUtil; the
 * deprecated ones take it explicitly.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityDogCoinDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout main;

    /**
     * A concrete subclass supplies main, which is stored exactly as passed with no null check.
     */
    protected ActivityDogCoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
    }

    @NonNull
    public static ActivityDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent installed, or null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dog_coin_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDogCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so nothing is attached and the root element's XML layout parameters
        // are not resolved against a parent.
        return ViewDataBinding.<ActivityDogCoinDetailBinding>inflateInternal(inflater, R.layout.activity_dog_coin_detail, null, false, component);
    }

    @NonNull
    public static ActivityDogCoinDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDogCoinDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_dog_coin_detail.
        return (ActivityDogCoinDetailBinding)bind(component, view, R.layout.activity_dog_coin_detail);
    }
}
