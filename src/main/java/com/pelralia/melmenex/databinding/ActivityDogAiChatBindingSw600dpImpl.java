/*
 * Binds the large-screen variant of the AI chat layout to view references. The constructor walks
 * the inflated tree once and puts each view with a listed id into a numbered slot. It then hands
 * those slots to the parent binding in a fixed order. No variables or expressions are bound, so
 * the dirty flag only records whether a rebind was requested, and executeBindings just clears it.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityDogAiChatBindingSw600dpImpl extends ActivityDogAiChatBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // highest slot here, 20, needs an array of 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView32, 1);
        sViewsWithIds.put(R.id.dm_chat_background, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.layoutArticle, 4);
        sViewsWithIds.put(R.id.picture_book_image, 5);
        sViewsWithIds.put(R.id.start_rt, 6);
        sViewsWithIds.put(R.id.tv_book_name, 7);
        sViewsWithIds.put(R.id.dm_chat_recycler, 8);
        sViewsWithIds.put(R.id.tvBottomHint, 9);
        sViewsWithIds.put(R.id.dm_chat_cancel, 10);
        sViewsWithIds.put(R.id.dm_chat_restart, 11);
        sViewsWithIds.put(R.id.dm_chat_restart_text, 12);
        sViewsWithIds.put(R.id.dm_chat_confirm, 13);
        sViewsWithIds.put(R.id.dm_chat_confirm_text, 14);
        sViewsWithIds.put(R.id.tvCountDown, 15);
        sViewsWithIds.put(R.id.btn_record, 16);
        sViewsWithIds.put(R.id.countdownView, 17);
        sViewsWithIds.put(R.id.ivPlayState, 18);
        sViewsWithIds.put(R.id.tv_chat_content, 19);
        sViewsWithIds.put(R.id.recordBtnGroup, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDogAiChatBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must stay one more than the largest slot in sViewsWithIds. A view added with slot
        // 21 would fall outside the array unless this is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDogAiChatBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position and cast from their slots. For example,
        // R.id.btn_record is mapped to slot 16, and bindings[16] becomes the first view argument
        // as an ImageView. A slot holding another view type throws ClassCastException here, while
        // two swapped slots of the same type wire the wrong views without any error. The 0 is the
        // number of observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (com.pelralia.melmenex.view.CountdownProgressView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pending rebind, and requestRebind schedules executeBindings
                // to handle it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and true is returned
        // without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
