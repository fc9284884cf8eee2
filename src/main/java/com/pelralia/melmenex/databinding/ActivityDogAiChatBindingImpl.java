/*
 * Fills the twenty fields of ActivityDogAiChatBinding from an inflated activity_dog_ai_chat tree
 * and tracks whether a rebind is pending. The public constructor collects views into a 21-slot
 * array through the static id-to-slot map. The private one casts each slot into the base
 * constructor's parameter order and keeps the root in mboundView0. mDirtyFlags is set by
 * invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CountdownProgressView;

public class ActivityDogAiChatBindingImpl extends ActivityDogAiChatBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Slots 1 to 20, one for each id; slot 0 is kept for the root.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDogAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty ids above. A mismatch with the map's largest slot
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDogAiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. For example,
        // btnRecord comes first but reads bindings[16], the slot R.id.btn_record maps to, while
        // imageView32 in slot 1 is the eleventh argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (CountdownProgressView) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (Group) bindings[20]
            , (RatingBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            );
        // The root has no field in the base class, so it is kept privately. mapBindings always
        // puts it in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; one bit is enough afterwards because a
                // rebind computes nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
