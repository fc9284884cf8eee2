/*
 * Wires the same layout views into ActivityNewTrainingMarketBinding in the same way as
 * ActivityNewTrainingMarketBindingImpl, with an identical id table, slot numbering and dirty-flag
 * handling. Construction maps the root into 24 slots, casts them into the superclass fields in
 * parameter order, tags the root with this binding and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. The view model
 * is only stored, and no binding pass writes to any view.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewTrainingMarketBindingSw600dpImpl extends ActivityNewTrainingMarketBinding {

    /**
     * No included layouts are declared, so no nested bindings are created during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0; the highest slot,
        // 23, plus the root gives the 24 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ivImage1, 2);
        sViewsWithIds.put(R.id.ivBuyBtn1, 3);
        sViewsWithIds.put(R.id.tvBuyText1, 4);
        sViewsWithIds.put(R.id.ivImage2, 5);
        sViewsWithIds.put(R.id.ivImage3, 6);
        sViewsWithIds.put(R.id.ivBuyBtn2, 7);
        sViewsWithIds.put(R.id.tvBuyText2, 8);
        sViewsWithIds.put(R.id.ivImage4, 9);
        sViewsWithIds.put(R.id.clFeedback, 10);
        sViewsWithIds.put(R.id.ivFeedbackTitle, 11);
        sViewsWithIds.put(R.id.bannerFeedback, 12);
        sViewsWithIds.put(R.id.clBuyers, 13);
        sViewsWithIds.put(R.id.ivBuyersBack, 14);
        sViewsWithIds.put(R.id.tvTodayPurchaseCount, 15);
        sViewsWithIds.put(R.id.rvBuyers, 16);
        sViewsWithIds.put(R.id.ivBuyersBottom, 17);
        sViewsWithIds.put(R.id.ivFaq, 18);
        sViewsWithIds.put(R.id.rvFaq, 19);
        sViewsWithIds.put(R.id.tvBuyText3, 20);
        sViewsWithIds.put(R.id.ivBottom, 21);
        sViewsWithIds.put(R.id.btn_back, 22);
        sViewsWithIds.put(R.id.ivBuyBtn3, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with a single bit
     * before any binding pass can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewTrainingMarketBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 24 must cover the largest slot in sViewsWithIds, 23, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityNewTrainingMarketBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor exactly. For example, the fifth
        // argument is ivBottom, taken from slot 21, not from slot 5.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[4]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[8]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag after mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view reuse it.
        setRootTag(root);
        // Comes after every field is set, because it triggers a rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero value so that hasPendingBindings reports work until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Asks for a deferred binding pass instead of running executeBindings right away.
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
        // Id 7 routes to setViewModel, and every other id yields false. A wrong object type throws
        // during the cast.
        if (7 == variableId) {
            setViewModel((com.pelralia.melmenex.viewmodel.NewTrainingMarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.melmenex.viewmodel.NewTrainingMarketViewModel ViewModel) {
        // Assignment only: no dirty bit and no rebind request follow, so nothing on screen reacts
        // to the new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false. There are no bound
            // expressions, so no view is touched.
            mDirtyFlags = 0;
        }
    }
}
