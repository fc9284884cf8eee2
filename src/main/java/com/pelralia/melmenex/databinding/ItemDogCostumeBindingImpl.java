/*
 * Builds the dog costume row binding. mapBindings walks the inflated tree and fills a twenty-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 19 are the views listed in sViewsWithIds.
 * The private constructor casts those slots to the parent's field types, passes them on, then
 * marks the binding dirty. With no variables or observed fields, each rebind only clears the dirty
 * flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemDogCostumeBindingImpl extends ItemDogCostumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here do not follow the parent's field order. Adding a view id needs a new
        // slot, a larger array size in the public constructor and a matching argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_dog_costume, 2);
        sViewsWithIds.put(R.id.tv_dog_costume_name, 3);
        sViewsWithIds.put(R.id.iv_dog_costume_tag, 4);
        sViewsWithIds.put(R.id.fl_dog_costume, 5);
        sViewsWithIds.put(R.id.tv_dog_costume_price, 6);
        sViewsWithIds.put(R.id.fl_dog_costume_lock, 7);
        sViewsWithIds.put(R.id.iv_dog_costume_using, 8);
        sViewsWithIds.put(R.id.iv_lock, 9);
        sViewsWithIds.put(R.id.tv_unlock_level1, 10);
        sViewsWithIds.put(R.id.btn_buy, 11);
        sViewsWithIds.put(R.id.btn_negative, 12);
        sViewsWithIds.put(R.id.btn_positive, 13);
        sViewsWithIds.put(R.id.btn_use, 14);
        sViewsWithIds.put(R.id.cl_dog_costume, 15);
        sViewsWithIds.put(R.id.cl_dog_scene, 16);
        sViewsWithIds.put(R.id.iv_dog_scene, 17);
        sViewsWithIds.put(R.id.iv_head, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDogCostumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 for the root plus the 19 ids above, which fill slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemDogCostumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order: btnBuy, the first parameter, comes from slot 11, and
        // container comes from slot 1. Each cast must match the view class in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set every dirty bit, so it narrows them to 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variableId by returning true without storing anything, since the layout has
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable field is registered
        // and none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
