/*
 * Concrete binding used when layout_square_fragment comes from its sw600dp variant. It carries the
 * same id-to-slot map and the same casts as LayoutSquareFragmentBindingImpl, so both give
 * LayoutSquareFragmentBinding identical field assignments. The public constructor has mapBindings
 * collect the root and the id'd views into a nineteen-slot array; the private one casts and stores
 * them, tags the root and marks a pass pending. Rebinding only resets mDirtyFlags, because the
 * layout has no variables or observed fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class LayoutSquareFragmentBindingSw600dpImpl extends LayoutSquareFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The sw600dp layout must keep all 18 ids with the same view types, or a cast in the
     * constructor fails at inflation.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Changing a slot here means changing the matching index in the constructor below, and, to
        // keep the variants aligned, in LayoutSquareFragmentBindingImpl as well.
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

    public LayoutSquareFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 19: root at slot 0 plus 18 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutSquareFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are read from the map above: for example tvRecommendPrint, the seventeenth
        // argument, reads slot 18 (tv_recommend_print), and tvRecommendTop, the last, reads slot
        // 12.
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
        // The sw600dp root element must also be a ConstraintLayout for this cast to hold.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag from the root; setRootTag then stores this binding on it, which
        // is how DataBindingUtil.getBinding finds the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with one pass scheduled, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass pending; with no variables, bit 0 is the only
                // flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read sits inside the same lock as the writes in invalidateAll and
            // executeBindings, so it sees a finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is handled; the call stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with a field count of 0, so false is the only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists of clearing the flags; the views are left as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
