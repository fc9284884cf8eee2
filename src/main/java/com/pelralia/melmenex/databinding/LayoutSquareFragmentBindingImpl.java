/*
 * Concrete binding for the default layout_square_fragment. mapBindings fills a nineteen-slot array
 * from the root view tree using the id-to-slot map. The private constructor casts the slots into
 * the base class's eighteen view fields and keeps its own root reference. With no variables and no
 * observed fields, a rebind pass changes no view; mDirtyFlags only records whether a pass is
 * pending, and it is touched only inside synchronized(this) blocks.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class LayoutSquareFragmentBindingImpl extends LayoutSquareFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 hold the id'd views and slot 0 the root, giving an array length of 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots rise from 1 in the order of these puts, and the constructor below depends on these
        // exact numbers, not on the base field order.
        sViewsWithIds.put(R.id.nestedScrollView2, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.topBanner, 4);
        sViewsWithIds.put(R.id.bannerIndicator, 5);
        sViewsWithIds.put(R.id.ivParentShare, 6);
        sViewsWithIds.put(R.id.ivClassVideo, 7);
        sViewsWithIds.put(R.id.iv_square_print, 8);
        sViewsWithIds.put(R.id.ivQuestion, 9);
        sViewsWithIds.put(R.id.aliFangYuanTiVFTextView4, 10);
        sViewsWithIds.put(R.id.tvPrint, 11);
        sViewsWithIds.put(R.id.tvRecommendTop, 12);
        sViewsWithIds.put(R.id.layoutSQai, 13);
        sViewsWithIds.put(R.id.ivSqai, 14);
        sViewsWithIds.put(R.id.btnGotoRead, 15);
        sViewsWithIds.put(R.id.tvRecommendBottom, 16);
        sViewsWithIds.put(R.id.rvRecommend, 17);
        sViewsWithIds.put(R.id.tv_recommend_print, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSquareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutSquareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow sorted field-name order while indices come from the map: for example
        // aliFangYuanTiVFTextView4, the first argument, reads slot 10, and nestedScrollView2 reads
        // slot 1. A cast throws ClassCastException if the view at a slot has another type.
        super(bindingComponent, root, 0
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[10]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root, so this cast requires the layout's root element to be a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout marker tag, and setRootTag replaces it with a tag that holds
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding leaves construction dirty with a rebind requested, so hasPendingBindings is
        // true right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables; what matters is that the value is non-zero.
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
        // Nothing is stored for any id, and the result is true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
