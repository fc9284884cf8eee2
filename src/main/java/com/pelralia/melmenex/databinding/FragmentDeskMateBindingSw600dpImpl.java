/*
 * Binds the sw600dp desk-mate layout into the same base type as the phone binding, using 26 slots
 * instead of 24. The static tables put the root in slot 0, the view holding the included title in
 * slot 1, the title binding in slot 2, and the id-mapped views in 3 to 25. The private constructor
 * casts those slots into base fields, here including two Guidelines from slots 14 and 15. Binding
 * work covers only the included title: invalidation, lifecycle owner and execution are passed on
 * to it. mDirtyFlags tracks the pending work under the instance lock.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDeskMateBindingSw600dpImpl extends FragmentDeskMateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 must equal the size given to mapBindings in the public constructor, and adding a
        // mapped id means raising both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Registers one include inside slot 1. Its binding lands in slot 2, which the constructor
        // reads back as the title binding.
        sIncludes.setIncludes(1, 
            new String[] {"item_dm_home_page_title"},
            new int[] {2},
            new int[] { com.pelralia.melmenex.R.layout.item_dm_home_page_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.melmenex.R.id.bg, 3);
        // Its view fills slot 4.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_back, 4);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivTip, 5);
        // Slot order differs from the phone layout (ivFlowerDetailEntry is 6 here and 10 there),
        // so indices can't be copied between the two classes.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivFlowerDetailEntry, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDelDeskMate, 7);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clBlackBoard, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvBlackBoard, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvCompleteTogetherDays, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvDeskMateDays, 11);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDeskMate, 12);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivGrowTrack, 13);
        // The two guidelines take slots 14 and 15 here. The phone layout maps no such ids and
        // passes null for them.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline11, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.guideline12, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDesk, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layout_my_flower, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvMySelfFlowerCount, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layut_dm_flower, 19);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvDmFlowerCount, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.chaseProgress, 21);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivFindDeskMate, 22);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnRemindRead, 23);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnLeaveMessage, 24);
        // ivMyself is last at 25, so the highest index read is 25 and the array needs 26 entries.
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMyself, 25);
    }

    public FragmentDeskMateBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 26-slot array from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDeskMateBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found in its slot, for example slot 21 holds the
        // ChaseProgressBar and slot 8 a ConstraintLayout. The 1 is the count of observed fields:
        // the included title binding alone.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (com.pelralia.melmenex.view.ChaseProgressBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            );
        // After this, changes in the title binding call onFieldChange with local id 0.
        setContainedBinding(this.includeHomePageTitle);
        this.llBlackBoard.setTag(null);
        this.main.setTag(null);
        // Marks the root as owned by this binding instance.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 with a rebind requested, so the views bind once even if
        // nothing changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits. hasPendingBindings only tests whether the value is
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        includeHomePageTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, such as 0x2 after invalidateAll or 0x1 after a title change,
            // answers true without asking the child.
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
        // Returns true whatever the id or value, since there is no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe under one lifecycle.
        includeHomePageTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The included title binding is local field 0, the only one; other ids fall through to
            // false.
            case 0 :
                return onChangeIncludeHomePageTitle((com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHomePageTitle(com.pelralia.melmenex.databinding.ItemDmHomePageTitleBinding IncludeHomePageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps an earlier 0x2: 0x2 | 0x1 gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child pass, so a change raised during it leaves a new bit behind
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs only the included binding's pending work; this layout has nothing else to bind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeHomePageTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
