/*
 * Holds the two views of the emoticon bottom-dialog item layout, an ImageView and an
 * AliFangYuanTiVFTextView, for a concrete subclass to fill through the constructor. The static
 * inflate and bind overloads that take no component supply DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that take one. Those in turn call ViewDataBinding.inflateInternal
 * or bind with R.layout.item_emoticon_bottom_dialog.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ItemEmoticonBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEmoticon;
    @NonNull
    public final AliFangYuanTiVFTextView tvText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * unchanged to ViewDataBinding.
     */
    protected ItemEmoticonBottomDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivEmoticon, AliFangYuanTiVFTextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmoticon = ivEmoticon;
        this.tvText = tvText;
    }

    @NonNull
    public static ItemEmoticonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmoticonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null only
        // when attachToRoot is false.
        return ViewDataBinding.<ItemEmoticonBottomDialogBinding>inflateInternal(inflater, R.layout.item_emoticon_bottom_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmoticonBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmoticonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the root view gets no layout params from a
        // container.
        return ViewDataBinding.<ItemEmoticonBottomDialogBinding>inflateInternal(inflater, R.layout.item_emoticon_bottom_dialog, null, false, bindingComponent);
    }

    public static ItemEmoticonBottomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmoticonBottomDialogBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view is bound against this layout id, and the result is cast to this binding type.
        return (ItemEmoticonBottomDialogBinding)bind(bindingComponent, view, R.layout.item_emoticon_bottom_dialog);
    }
}
