/*
 * Binds the sw600dp top layout, which has 8 tagged views, using a 9-slot array with the root at
 * slot 0. The private constructor passes null for guideline29 and layoutHeader, which is why those
 * parent fields are nullable. It casts the remaining slots in parameter order. Dirty-flag handling
 * matches the other binding classes: invalidateAll sets the flag and executeBindings clears it.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class LayoutRegistWordTopBindingSw600dpImpl extends LayoutRegistWordTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers shift because layoutHeader is absent. For example, tv_nick_name is 3 here
        // against 4 in the default table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        sViewsWithIds.put(R.id.aliFangYuanTiVFTextView5, 6);
        sViewsWithIds.put(R.id.tv_rank_percent, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRegistWordTopBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest index, 8, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRegistWordTopBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guideline29 and layoutHeader receive null because this layout lacks those views. The
        // other arguments must follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) null
            , (com.pelralia.melmenex.view.GradientBorderImageView) bindings[2]
            , (android.widget.LinearLayout) null
            , (com.pelralia.melmenex.view.TriangleProgressBar) bindings[8]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[4]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[3]
            , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[7]
            , (com.pelralia.melmenex.view.AlimamaPHTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock and schedules a rebind, so hasPendingBindings returns
     * true until executeBindings runs.
     */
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
        // No variables exist, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
