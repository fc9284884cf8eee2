/*
 * Wires the views of the square activity item layout into typed fields of its binding class. A
 * static table gives each view id a slot number. The constructor has mapBindings fill an array of
 * that size from the inflated tree, casts each slot to its widget type and passes it up to the
 * parent binding. The layout binds no variables or expressions, so the dirty-flag methods only
 * track whether a pass is pending, and executeBindings only clears that flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemSquareActivityV2BindingImpl extends ItemSquareActivityV2Binding  {

    /**
     * Null because no included layouts are resolved while this tree is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is the view id and the value is its slot in the array that mapBindings fills;
        // slot 0 is left for the root. For example, R.id.btnAction lands in slot 17, which the
        // constructor below casts to QMUIRoundButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivParentShare, 1);
        sViewsWithIds.put(R.id.ivClassVideo, 2);
        sViewsWithIds.put(R.id.ivQuestion, 3);
        sViewsWithIds.put(R.id.iv_square_print, 4);
        sViewsWithIds.put(R.id.btnGotoRead, 5);
        sViewsWithIds.put(R.id.rvRecommend, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tv_recommend_print, 9);
        sViewsWithIds.put(R.id.topBanner, 10);
        sViewsWithIds.put(R.id.tvRecommendTop, 11);
        sViewsWithIds.put(R.id.tvRecommendBottom, 12);
        sViewsWithIds.put(R.id.layoutSQai, 13);
        sViewsWithIds.put(R.id.ivSqai, 14);
        sViewsWithIds.put(R.id.bannerIndicator, 15);
        sViewsWithIds.put(R.id.ivContent, 16);
        sViewsWithIds.put(R.id.btnAction, 17);
        sViewsWithIds.put(R.id.tv_user_tag, 18);
        sViewsWithIds.put(R.id.tv_remaining_quantity, 19);
        sViewsWithIds.put(R.id.tvCountDown, 20);
        sViewsWithIds.put(R.id.itemView, 21);
        sViewsWithIds.put(R.id.btn_close, 22);
        sViewsWithIds.put(R.id.btn_use_app, 23);
        sViewsWithIds.put(R.id.tv_copy_name, 24);
        sViewsWithIds.put(R.id.tv_explain, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSquareActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must cover the highest slot number, 25, plus one for the root, which
        // gives 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemSquareActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched. Each cast must match
        // the widget type of that id in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.youth.banner.indicator.RectangleIndicator) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // The root LinearLayout has no entry in the id table; it occupies slot 0 and is kept only
        // in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view now that the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so invalidating means setting 0x1. The lock keeps this
                // write consistent with the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as a pending rebind, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and the method returns true for every
        // id.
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
            // Nothing is bound from data, so a pass only clears the flags under the lock; after
            // that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
