/*
 * Locates ten identified views of an item layout: two ConstraintLayouts, three ImageViews and five
 * TextViews. It finds them through an id-to-slot table and passes them to the parent class in slot
 * order. Afterwards its only state is mDirtyFlags, guarded by synchronized(this). invalidateAll
 * sets it and schedules executeBindings, which clears it without touching a view because nothing
 * is bound to variables or observed fields.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemMessageListChatIncomingBindingImpl extends ItemMessageListChatIncomingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included; mapBindings then relies on the id table and the root
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 10 in the same order the constructor reads them, so slot n feeds the n-th
        // view argument.
        sViewsWithIds.put(R.id.cl_message_emoticon, 1);
        sViewsWithIds.put(R.id.cl_message_text, 2);
        sViewsWithIds.put(R.id.iv_avatar1, 3);
        sViewsWithIds.put(R.id.iv_avatar2, 4);
        sViewsWithIds.put(R.id.iv_message_emoticon, 5);
        sViewsWithIds.put(R.id.tv_message_text, 6);
        sViewsWithIds.put(R.id.tv_nickname1, 7);
        sViewsWithIds.put(R.id.tv_nickname2, 8);
        sViewsWithIds.put(R.id.tv_timestamp1, 9);
        sViewsWithIds.put(R.id.tv_timestamp2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageListChatIncomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: ten mapped ids plus the root in slot 0; keep it in step with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageListChatIncomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout. For example, cl_message_emoticon in
        // slot 1 must be a ConstraintLayout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag links this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending pass, so hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value with the
                // single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero value, including the all-ones start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success and the value is dropped, as nothing is bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset; sharing the monitor with invalidateAll keeps the two writes
            // ordered.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
