/*
 * Builds the same weekly share binding through an identical id-to-slot table, so every base field
 * receives the same view as in the other implementation. The mapBindings step fills 22 slots, with
 * the root at 0 and 21 ids at 1 to 21, and the private constructor casts each slot into its base
 * field. With no variables or observed fields, the dirty flag only marks a pending rebind.
 * invalidateAll sets that flag and asks for a rebind, and executeBindings resets it to 0.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityWeeklyShareBindingSw600dpImpl extends ActivityWeeklyShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the table holds every mapped view.
        sIncludes = null;
        // As an example, R.id.weeklyStepView takes slot 12, which is cast to StepProgressView and
        // stored as weeklyStepView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icActivityImg, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.textView41, 3);
        sViewsWithIds.put(R.id.scrollContainer, 4);
        sViewsWithIds.put(R.id.textView42, 5);
        sViewsWithIds.put(R.id.btnRule, 6);
        sViewsWithIds.put(R.id.shareContainLayout, 7);
        sViewsWithIds.put(R.id.imageView44, 8);
        sViewsWithIds.put(R.id.ivStepOne, 9);
        sViewsWithIds.put(R.id.ivStepTwo, 10);
        sViewsWithIds.put(R.id.ivStepThree, 11);
        sViewsWithIds.put(R.id.weeklyStepView, 12);
        sViewsWithIds.put(R.id.fragmentContainer, 13);
        sViewsWithIds.put(R.id.activity_countdown, 14);
        sViewsWithIds.put(R.id.icAddRemind, 15);
        sViewsWithIds.put(R.id.icSetRemind, 16);
        sViewsWithIds.put(R.id.layoutShare, 17);
        sViewsWithIds.put(R.id.btnShareNow, 18);
        sViewsWithIds.put(R.id.tvShareNow, 19);
        sViewsWithIds.put(R.id.icFirstShareTips, 20);
        sViewsWithIds.put(R.id.tvFirstShare, 21);
    }

    public ActivityWeeklyShareBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 22 must stay one above the highest slot in the table, which is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWeeklyShareBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not the slot order. For example, btnRule comes
        // from slot 6 and btnShareNow from slot 18; the 0 says no observed fields exist.
        super(bindingComponent, root, 0
            , (com.pelralia.melmenex.view.ActivityCountdownView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (com.pelralia.melmenex.utils.stepview.StepProgressView) bindings[12]
            );
        // The tag on the root is cleared after the mapping step has consumed it.
        this.main.setTag(null);
        // The root keeps a reference to this binding, so lookups from the view return it.
        setRootTag(root);
        // By now the field initializer has set every bit, and this narrows the flag to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing more fine-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locking here pairs with the writers, so a flag raised on another thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method reports true regardless, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does; until the next invalidateAll,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
