/*
 * Holds the six views of the goods-detail item layout: the ConstraintLayout container, the goods
 * and diamond images, and the name, price and exchange text views. A concrete subclass supplies
 * them through the protected constructor, and they stay final and non-null afterwards. The static
 * inflate overloads and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those forms inflate
 * or bind R.layout.item_goods_detail through ViewDataBinding.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ItemGoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clGoodsDetail;
    @NonNull
    public final ImageView ivDiamondPicture;
    @NonNull
    public final ImageView ivGoodsPicture;
    @NonNull
    public final AliFangYuanTiVFTextView tvExchange;
    @NonNull
    public final AliFangYuanTiVFTextView tvGoodsName;
    @NonNull
    public final AliFangYuanTiVFTextView tvGoodsPrice;

    /**
     * The view arguments are stored in declaration order. A subclass must pass them matching these
     * parameter names, because the types alone do not tell the three text views, or the two
     * images, apart.
     */
    protected ItemGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clGoodsDetail, ImageView ivDiamondPicture, ImageView ivGoodsPicture,
            AliFangYuanTiVFTextView tvExchange, AliFangYuanTiVFTextView tvGoodsName,
            AliFangYuanTiVFTextView tvGoodsPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGoodsDetail = clGoodsDetail;
        this.ivDiamondPicture = ivDiamondPicture;
        this.ivGoodsPicture = ivGoodsPicture;
        this.tvExchange = tvExchange;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot controls whether the inflated view is added to root.
        return ViewDataBinding.<ItemGoodsDetailBinding>inflateInternal(inflater, R.layout.item_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Here the layout is inflated without a parent, so nothing is attached.
        return ViewDataBinding.<ItemGoodsDetailBinding>inflateInternal(inflater, R.layout.item_goods_detail, null, false, bindingComponent);
    }

    public static ItemGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is bound against R.layout.item_goods_detail, and the result is cast to this
        // type.
        return (ItemGoodsDetailBinding)bind(bindingComponent, view, R.layout.item_goods_detail);
    }
}
