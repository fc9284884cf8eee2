/*
 * Implements the post-registration quest binding by finding its ten id-tagged views in one pass
 * over the view tree and assigning them to the base class fields. The static table fixes a slot
 * for each id, and the public constructor fills an 11-slot array with mapBindings. The private
 * constructor then casts each slot into the parameter where the base class expects it. The layout
 * has no variables, so the dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityRegisterAfterQuestBindingImpl extends ActivityRegisterAfterQuestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the field names. For example, tvTitle takes slot 2, yet its
        // parameter comes last in the base constructor.
        sViewsWithIds.put(R.id.bubble_container, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tv_first_desc, 3);
        sViewsWithIds.put(R.id.tv_second_desc, 4);
        sViewsWithIds.put(R.id.ivBubbleBottomLeft, 5);
        sViewsWithIds.put(R.id.ivBubbleBottomRight, 6);
        sViewsWithIds.put(R.id.ivBubbleCenter, 7);
        sViewsWithIds.put(R.id.ivBubbleLeft, 8);
        sViewsWithIds.put(R.id.ivBubbleRight, 9);
        sViewsWithIds.put(R.id.ivBubbleTopRight, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterAfterQuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterAfterQuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. Slot 1 goes to
        // bubbleContainer and slots 5 to 10 to the six bubble images. Slots 3, 4 and 2 then go to
        // the first description, the second description and the title text view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view, cast to LinearLayout as the layout's outermost element.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
