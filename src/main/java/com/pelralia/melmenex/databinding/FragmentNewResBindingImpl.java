/*
 * Holds typed references to the views of one screen layout and tracks whether a rebind is pending.
 * The public constructor has mapBindings walk the root view and fill a 26-slot array using the
 * id-to-slot table below. The private constructor then casts each slot and passes it to the
 * superclass fields. The binding declares no variables and observes no fields, so its single dirty
 * flag is set only by invalidateAll and cleared by executeBindings, and a rebind writes nothing to
 * the views.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class FragmentNewResBindingImpl extends FragmentNewResBinding  {

    /**
     * Null because the layout has no included sub-layouts to resolve during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry names the array slot that mapBindings fills for the view with that id. Slot 0
        // is kept for the root, so the slots run from 1 to 25 with no repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.page_recycler, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.layout2, 6);
        sViewsWithIds.put(R.id.layout4, 7);
        sViewsWithIds.put(R.id.layout3, 8);
        sViewsWithIds.put(R.id.layout5, 9);
        sViewsWithIds.put(R.id.layout6, 10);
        sViewsWithIds.put(R.id.layout7, 11);
        sViewsWithIds.put(R.id.layout8, 12);
        sViewsWithIds.put(R.id.entryProcessBar, 13);
        sViewsWithIds.put(R.id.hsv_jin_gang, 14);
        sViewsWithIds.put(R.id.flow, 15);
        sViewsWithIds.put(R.id.topBanner, 16);
        sViewsWithIds.put(R.id.bannerIndicator, 17);
        sViewsWithIds.put(R.id.icVoice, 18);
        sViewsWithIds.put(R.id.ivCover, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.tvLikesCount, 21);
        sViewsWithIds.put(R.id.tvPoemAuthor, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
        sViewsWithIds.put(R.id.tvTitle, 24);
        sViewsWithIds.put(R.id.tvWatchCount, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the 25 table entries plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentNewResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnConfirm
        // sits in slot 2 but is the second argument, and layout4 in slot 7 is passed after layout3
        // in slot 8 and is typed as a plain View. Each cast must match the view class in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.indicator.RectangleIndicator) bindings[17]
            , (android.widget.Button) bindings[2]
            , (com.pelralia.melmenex.view.EntryProgressBar) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.youth.banner.Banner) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step read from the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Java applies the mDirtyFlags initializer once super returns, so this call replaces the
        // all-ones start value with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined. Assigning it instead of OR-ing it in discards any
                // other bits, including the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. Until that runs, hasPendingBindings
        // reports the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, under the same lock that invalidateAll uses. No view is written,
        // and hasPendingBindings returns false until the next invalidateAll.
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
