/*
 * Builds the community fragment binding from an inflated view. A static table gives each of the
 * twenty-one view ids a slot from 1 to 21, and mapBindings fills a 22-slot array with the root
 * ConstraintLayout in slot 0. The constructor then casts each slot to the type the base class
 * expects. There are no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentNewCommunityBindingImpl extends FragmentNewCommunityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the array mapBindings returns. If one changes here, the
        // matching index in the constructor's casts must change too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout14, 1);
        sViewsWithIds.put(R.id.textView30, 2);
        sViewsWithIds.put(R.id.ivNotify, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.llNotifyDot, 5);
        sViewsWithIds.put(R.id.tvNotifyNum, 6);
        sViewsWithIds.put(R.id.textView32, 7);
        sViewsWithIds.put(R.id.textView31, 8);
        sViewsWithIds.put(R.id.textView33, 9);
        sViewsWithIds.put(R.id.tvLikeNum, 10);
        sViewsWithIds.put(R.id.tvMyFollowNum, 11);
        sViewsWithIds.put(R.id.tvFollowerNum, 12);
        sViewsWithIds.put(R.id.dmBannerImg, 13);
        sViewsWithIds.put(R.id.dmBannerShimmer, 14);
        sViewsWithIds.put(R.id.layoutMayKnowUser, 15);
        sViewsWithIds.put(R.id.textView34, 16);
        sViewsWithIds.put(R.id.ivKnowUserMore, 17);
        sViewsWithIds.put(R.id.rvConnections, 18);
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout4, 19);
        sViewsWithIds.put(R.id.tabLayoutCommunity, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, so slots are taken out of order. For
        // example, slot 19 (QMUIRoundLinearLayout4) comes first and slot 1 (constraintLayout14)
        // comes second.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[13]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.pelralia.melmenex.utils.CommonTabLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[12]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[10]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[21]
            );
        // Slot 0 is the layout's root, kept here as mboundView0 because the base class has no
        // field for it. Its tag is cleared, and the binding itself is then recorded on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value is replaced; executeBindings later resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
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
}
