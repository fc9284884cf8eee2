/*
 * Concrete binding for the feedback screen. Ids in the static table fill slots 1 to 8, slot 0 is
 * the root LinearLayout stored as feedbackLayout, and the constructor casts the slots into the
 * parent's fields. The class accepts one variable, viewModel, through setVariable and
 * setViewModel. No expression reads that variable, so executeBindings only clears the dirty bits:
 * bit 0 belongs to viewModel and bit 1 is the one invalidateAll sets.
 */
package com.pelralia.knowledge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.BR;
import com.pelralia.knowledge.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because the root holds slot 0, which is why mapBindings is asked for 9
        // slots (the root plus eight ids).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.top_image, 4);
        sViewsWithIds.put(R.id.text_input, 5);
        sViewsWithIds.put(R.id.gridView, 6);
        sViewsWithIds.put(R.id.text_contact, 7);
        sViewsWithIds.put(R.id.commit_image, 8);
    }

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: btn_back from slot 3 comes first,
        // commit_image from slot 8 is cast as a TextView, and the root from slot 0 is cast as a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.GridView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is itself a bound field here, so its tag is cleared through feedbackLayout
        // rather than through a separate root field.
        this.feedbackLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the flag mapped to null below, and leaves the viewModel bit
                // clear.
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
        // BR.viewModel is the only id matched; any other id returns false so the caller knows the
        // value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelralia.knowledge.ui.viewmodel.EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.knowledge.ui.viewmodel.EmptyViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so the views do
        // not change when it is called.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits at once, because no expressions depend on them.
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
