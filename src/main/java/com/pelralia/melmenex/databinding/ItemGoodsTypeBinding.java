/*
 * Wraps the goods-type item layout, whose only exposed view is the AliFangYuanTiVFTextView
 * tvGoodsType, filled by a subclass through the constructor. The inflate and bind overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking forms. Those forms inflate or bind R.layout.item_goods_type through
 * ViewDataBinding.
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
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ItemGoodsTypeBinding extends ViewDataBinding {
    @NonNull
    public final AliFangYuanTiVFTextView tvGoodsType;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ItemGoodsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AliFangYuanTiVFTextView tvGoodsType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoodsType = tvGoodsType;
    }

    @NonNull
    public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; otherwise root is only
        // passed along to inflateInternal.
        return ViewDataBinding.<ItemGoodsTypeBinding>inflateInternal(inflater, R.layout.item_goods_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached.
        return ViewDataBinding.<ItemGoodsTypeBinding>inflateInternal(inflater, R.layout.item_goods_type, null, false, bindingComponent);
    }

    public static ItemGoodsTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is bound against R.layout.item_goods_type, and the result is cast to this type.
        return (ItemGoodsTypeBinding)bind(bindingComponent, view, R.layout.item_goods_type);
    }
}
