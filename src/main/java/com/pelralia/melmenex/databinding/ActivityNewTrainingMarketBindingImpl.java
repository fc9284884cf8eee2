/*
 * Connects the views of one inflated layout to the view fields of ActivityNewTrainingMarketBinding
 * and keeps a NewTrainingMarketViewModel reference. The public constructor runs mapBindings over
 * the root with the static id table. The private constructor then casts each resulting slot into
 * the superclass fields and marks everything dirty. A bit set, mDirtyFlags, is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock. executeBindings
 * only clears it and writes to no view, so setting the view model changes nothing on screen.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewTrainingMarketBindingImpl extends ActivityNewTrainingMarketBinding {

    /**
     * Null, so mapBindings has no included layouts to turn into nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 23 because slot
        // 0 holds the root ConstraintLayout, which is why 24 slots are requested below.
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
     * Starts with every bit set, so hasPendingBindings would report true even before the
     * constructor's invalidateAll narrows it to 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewTrainingMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills a 24-slot array keyed by sViewsWithIds;
        // for example, the view with id ivBuyBtn1 lands in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityNewTrainingMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. The casts follow the superclass parameter order, not
        // slot order: bannerFeedback from slot 12 comes first and btn_back from slot 22 second.
        // Swapping two arguments of the same type still compiles but wires the wrong view.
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
        // Clears the root's tag now that mapping is done, so the view carries no mapping marker
        // afterwards.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later lookup on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Runs last because it requests a rebind, which must find every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and executeBindings later resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than binding on the spot.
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
        // Only id 7 is handled, and any other id returns false so a caller can tell this binding
        // has no such variable. A non-null object of another type fails the cast with
        // ClassCastException.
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
        // Stores the model without setting a dirty bit or requesting a rebind, so this call starts
        // no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock so that hasPendingBindings turns false. No view is
            // written because this pass binds no expressions.
            mDirtyFlags = 0;
        }
    }
}
