/*
 * Binds a MessageContentBean to a message history row, showing its message text and a selected or
 * unselected icon. Unlike the medal bindings it observes the bean: setM registers it as local
 * field 0. A whole-object change notification from the bean then marks the binding dirty through
 * onFieldChange and onChangeM. All these paths set bits in mDirtyFlags, which executeBindings
 * takes and clears under the lock before reading the bean once and updating icSelectMessage and
 * tvMessage. Avatar, name, date and menu views are only located by ID.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ItemMessageHistoryBindingImpl extends ItemMessageHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ID-mapped slots; slots 1 and 2 are icSelectMessage and tvMessage, which carry binding
        // expressions, and slot 0 is the swipe layout root.
        sViewsWithIds.put(R.id.ic_avatar, 4);
        sViewsWithIds.put(R.id.srv_smContentView, 3);
        sViewsWithIds.put(R.id.srv_smMenuView, 7);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.tv_user_name, 5);
    }

    public ItemMessageHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, one for each view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed bean in slot 0, matching updateRegistration(0, M) in setM.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pelralia.melmenex.utils.swipemenu.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.pelralia.melmenex.view.MedalTextView) bindings[5]
            );
        this.icSelectMessage.setTag(null);
        // The swipe layout is the root here, so no separate mboundView0 field is kept.
        this.swipeMenuLayout.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Schedules an initial full bind so the icon and text are set before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale; the 0x3 mask in executeBindings treats it the same
                // as a new m.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.MessageContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.MessageContentBean M) {
        // Swaps the object observed as local field 0 from the previous bean to M before storing
        // it, so only the current bean's notifications reach onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean; any other id is not tracked and reports no change.
                return onChangeM((com.pelralia.melmenex.bean.MessageContentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.MessageContentBean M, int fieldId) {
        // Only a notification for all properties marks the row dirty; a notification naming a
        // single property returns false and triggers no rebind.
        if (fieldId == com.pelralia.melmenex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so flags raised during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMessageContentMessage = null;
        boolean mMessageContentIsSelected = false;
        android.graphics.drawable.Drawable icSelectMessageAndroidDrawableIcMessageSelectedIcSelectMessageAndroidDrawableIcMessageUnselected = null;
        com.pelralia.melmenex.bean.MessageContentBean mMessageContent = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean, isSelected stays false and the message stays null, so the
                // unselected icon is chosen and null is passed to tvMessage.
                if (mMessageContent != null) {
                    // read m.message
                    mMessageContentMessage = mMessageContent.getMessage();
                    // read m.isSelected
                    mMessageContentIsSelected = mMessageContent.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMessageContentIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.isSelected ? @drawable/ic_message_selected : @drawable/ic_message_unselected
                icSelectMessageAndroidDrawableIcMessageSelectedIcSelectMessageAndroidDrawableIcMessageUnselected = ((mMessageContentIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icSelectMessage.getContext(), R.drawable.ic_message_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(icSelectMessage.getContext(), R.drawable.ic_message_unselected)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bean with isSelected true gets ic_message_selected, while false or no
            // bean gets ic_message_unselected, each loaded through AppCompatResources with the
            // icon view's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icSelectMessage, icSelectMessageAndroidDrawableIcMessageSelectedIcSelectMessageAndroidDrawableIcMessageUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, mMessageContentMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
