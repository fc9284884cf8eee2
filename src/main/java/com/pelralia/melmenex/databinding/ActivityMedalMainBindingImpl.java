/*
 * Binds the medal screen layout, which includes a QMUI round LinearLayout, a custom medal group
 * view, a RecyclerView, a Space, a toolbar view, an image and a total text. A static table assigns
 * eighteen view ids to slots 1 to 18, and mapBindings fills a nineteen-slot array with the root in
 * slot 0. The private constructor passes slots 1 to 8, in order, to the parent constructor.
 * Nothing is observed, so executeBindings only clears the single dirty flag that invalidateAll
 * sets.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityMedalMainBindingImpl extends ActivityMedalMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the index into the bindings array; the casts in the private
        // constructor depend on the view at that slot having the matching type.
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout6, 1);
        sViewsWithIds.put(R.id.layout_top_item, 2);
        sViewsWithIds.put(R.id.medal_group_view, 3);
        sViewsWithIds.put(R.id.rvMedalList, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_show_more, 7);
        sViewsWithIds.put(R.id.tvTotal, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivMedal, 10);
        sViewsWithIds.put(R.id.llProgress, 11);
        sViewsWithIds.put(R.id.pbProgress, 12);
        sViewsWithIds.put(R.id.rvMedal, 13);
        sViewsWithIds.put(R.id.rvMedalType, 14);
        sViewsWithIds.put(R.id.tvMedalDesc, 15);
        sViewsWithIds.put(R.id.tvMore, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.tvType, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMedalMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 for the root plus the eighteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMedalMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in order 1 through 8; toolbar is typed as a plain View and tv_show_more
        // as an ImageView, so the layout must keep those view types or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelralia.melmenex.view.MedalGroupView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in this binding's mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without keeping the value.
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
            // Clearing the flags is the whole pass, since no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
