/*
 * Binds the phone desk-mate layout. The two static tables give each layout slot its content: the
 * root, the view holding the included title layout, the title's own binding, and each view with an
 * id. The public constructor walks the inflated tree into a 24-slot array, and the private
 * constructor casts those slots into the base-class fields. The layout has no variables or
 * expressions of its own, so its only binding work is passing invalidation, lifecycle owner and
 * rebinds on to the included title binding. mDirtyFlags is the shared state: invalidateAll sets
 * 0x2, a title change sets 0x1, executeBindings clears both, always under the instance lock.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDeskMateBindingImpl extends FragmentDeskMateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and must equal the size passed to mapBindings. Slot 0 is the
        // root, 1 the view holding the include, 2 the included binding, and 3 to 23 the id-mapped
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The include sits inside the view in slot 1, and its item_dm_home_page_title binding goes
        // to slot 2, which the constructor passes on as the included title binding.
        sIncludes.setIncludes(1, 
            new String[] {"item_dm_home_page_title"},
            new int[] {2},
            new int[] { com.pelralia.melmenex.R.layout.item_dm_home_page_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot index, and the private constructor reads the same indices,
        // so changing one side without the other casts the wrong view.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.bg, 3);
        // Its view fills slot 4.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_back, 4);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivTip, 5);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clBlackBoard, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvBlackBoard, 7);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvCompleteTogetherDays, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvDeskMateDays, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivFlowerDetailEntry, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDelDeskMate, 11);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDesk, 12);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMyself, 13);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDeskMate, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivGrowTrack, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layout_my_flower, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvMySelfFlowerCount, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layut_dm_flower, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvDmFlowerCount, 19);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.chaseProgress, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivFindDeskMate, 21);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnRemindRead, 22);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnLeaveMessage, 23);
    }

    public FragmentDeskMateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[24] from the inflated tree, using sIncludes for slot 2 and
        // sViewsWithIds for slots 3 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDeskMateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included title binding, watched
        // under local id 0. The two null arguments sit where the sw600dp class passes Guidelines
        // from slots 14 and 15, so those base fields stay null with this layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.pelralia.melmenex.view.ChaseProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , null
            , (com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[16]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[19]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[17]
            );
        // Registers the included binding so its change notifications reach onFieldChange with
        // local id 0.
        setContainedBinding(this.includeHomePageTitle);
        // Drops the tags the layout put on the slot-1 view and the root, which mapBindings has
        // already used to place them.
        this.llBlackBoard.setTag(null);
        this.main.setTag(null);
        // Tags the root with this binding so the data binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 bit is replaced: 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so one call marks the whole tree for rebinding.
        includeHomePageTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; when they are 0, the answer rests on the included
            // binding alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomePageTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHomePageTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, the included title binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHomePageTitle((com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHomePageTitle(com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding IncludeHomePageTitle, int fieldId) {
        // Only field id 0 sets 0x1 and reports a change; other field ids leave mDirtyFlags as it
        // was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound; the pass only pushes pending work into the included
        // binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeHomePageTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
