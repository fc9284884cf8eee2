/*
 * Binds the activity_read_level layout to the view fields declared in ActivityReadLevelBinding.
 * The constructor collects eighteen identified views and the root ConstraintLayout into a
 * nineteen-slot array, then casts and passes them in the parent's field order, which is not slot
 * order. A HomeViewModel can be set either directly or through setVariable, but no expression
 * reads it. Flag 0x2 is the only one ever raised: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears the whole word.
 */
package com.pelralia.knowledge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.BR;
import com.pelralia.knowledge.R;

public class ActivityReadLevelBindingImpl extends ActivityReadLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so views are placed only by the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers do not follow the parent constructor's order. For example, iv_point1
        // takes slot 1 but is the ninth argument, and btnBack takes slot 13 but is the first.
        sViewsWithIds.put(R.id.iv_point1, 1);
        sViewsWithIds.put(R.id.ivLine1, 2);
        sViewsWithIds.put(R.id.iv_point2, 3);
        sViewsWithIds.put(R.id.ivLine2, 4);
        sViewsWithIds.put(R.id.iv_point3, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.fl_cover, 7);
        sViewsWithIds.put(R.id.ivCover, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvWordNumber, 10);
        sViewsWithIds.put(R.id.fl_report, 11);
        sViewsWithIds.put(R.id.mRv, 12);
        sViewsWithIds.put(R.id.btnBack, 13);
        sViewsWithIds.put(R.id.clItem, 14);
        sViewsWithIds.put(R.id.ivLeftIcon, 15);
        sViewsWithIds.put(R.id.ivStar, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.tvRead, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReadLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: root at 0 plus the eighteen ids mapped at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityReadLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot. For example, slot 12 (mRv) is a
        // RecyclerView and slot 6 (title_bar) a plain View, so a type change in the layout fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root here is a ConstraintLayout, read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag after collection.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Runs last in the constructor, replacing the all-ones start value with 0x2 and scheduling
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag for a full invalidation; the viewModel bit 0x1 stays
                // clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, which after construction means until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a HomeViewModel; null passes
            // the cast.
            setViewModel((com.pelralia.knowledge.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelralia.knowledge.ui.viewmodel.HomeViewModel ViewModel) {
        // Only stores the reference. No dirty bit is raised and no rebind is requested, and
        // executeBindings never reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on the view model, so a rebind only resets every flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
