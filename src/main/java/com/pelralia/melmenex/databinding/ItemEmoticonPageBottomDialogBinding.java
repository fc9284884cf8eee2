/*
 * Wraps the emoticon-page item layout, which exposes only a RecyclerView, rvEmoticonPage.
 * Subclasses pass that view through the constructor. The static inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * forms. Those forms inflate or bind R.layout.item_emoticon_page_bottom_dialog through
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ItemEmoticonPageBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvEmoticonPage;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    protected ItemEmoticonPageBottomDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvEmoticonPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEmoticonPage = rvEmoticonPage;
    }

    @NonNull
    public static ItemEmoticonPageBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmoticonPageBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight through; with attachToRoot true, the new view
        // becomes a child of root.
        return ViewDataBinding.<ItemEmoticonPageBottomDialogBinding>inflateInternal(inflater, R.layout.item_emoticon_page_bottom_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmoticonPageBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmoticonPageBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The layout is inflated standalone: it has no parent and is not attached.
        return ViewDataBinding.<ItemEmoticonPageBottomDialogBinding>inflateInternal(inflater, R.layout.item_emoticon_page_bottom_dialog, null, false, bindingComponent);
    }

    public static ItemEmoticonPageBottomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmoticonPageBottomDialogBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The existing view is bound against this layout id, and the result is cast to this type.
        return (ItemEmoticonPageBottomDialogBinding)bind(bindingComponent, view, R.layout.item_emoticon_page_bottom_dialog);
    }
}
