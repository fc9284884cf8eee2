/*
 * Maps the reading fragment's inflated view tree into a typed binding. The static block records
 * that one layout is included and which view ids sit at which slot of an 86-entry array. The
 * public constructor has mapBindings fill that array from the root, and the private constructor
 * hands the slots to the superclass and adopts slot 3 as netErrorLayout. After that, the only
 * state is mDirtyFlags, a bit set guarded by synchronizing on this. invalidateAll and
 * onChangeNetErrorLayout set bits, executeBindings clears them, and each rebind or lifecycle
 * change is passed on to netErrorLayout.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no binding expressions of its own, so each override either updates the dirty bits or
 * forwards the call to the included netErrorLayout binding.
 */
public class FragmentNewReadBindingImpl extends FragmentNewReadBinding  {

    /**
     * Describes the one included layout. The 86 is the slot count and must equal the size passed
     * to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(86);
        // The include sits inside the view in slot 0, the root ConstraintLayout. Its binding
        // object is stored in slot 3, which the private constructor later casts to
        // ItemReplaceholderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_replaceholder"},
            new int[] {3},
            new int[] {com.pelralia.melmenex.R.layout.item_replaceholder});
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 3 are absent here
        // because they are found through the root, a tagged view and the include rather than by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cloud_top_layout, 2);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.refresh_view, 4);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.mainScrollView, 5);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView14, 6);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.top_item_container, 7);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvTitle, 8);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivWenchangEntry, 9);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clDogGiftMsg, 10);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flDog, 11);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDog, 12);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.viewDivider1, 13);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flGift, 14);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivGift, 15);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.viewDivider2, 16);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flMsg, 17);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMsg, 18);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMsgRedDot, 19);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clDogGiftMsgSmall, 20);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flWenchangSmall, 21);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivWenchangSmall, 22);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivCanRead, 23);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.readProgressBar, 24);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvReadPercent, 25);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.viewDivider0Small, 26);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flDogSmall, 27);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivDogSmall, 28);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.viewDivider1Small, 29);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flGiftSmall, 30);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivGiftSmall, 31);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.viewDivider2Small, 32);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flMsgSmall, 33);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMsgSmall, 34);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivMsgRedDotSmall, 35);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cl_banner, 36);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivReadPageBanner, 37);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView9, 38);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView13, 39);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView11, 40);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_read_page_banner_title, 41);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.readProcessView, 42);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutUserReport, 43);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutCloudRead, 44);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.reverse_cl, 45);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvCloudUsers, 46);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tv_reverse_count, 47);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btnToCloudRead, 48);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cloud_time_cl, 49);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.cloud_time_tv, 50);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.ivYydBanner, 51);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layoutReadTasks, 52);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.clTabSwitch, 53);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvTabTask, 54);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvTabRecent, 55);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvTabMore, 56);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.flTaskTabContent, 57);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvTasks, 58);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvRecent, 59);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.shi_tuan_banner, 60);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.fl_event_banner, 61);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_event_banner_close, 62);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_event_banner, 63);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.buy_layout, 64);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.buy_image, 65);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.buy_image_market, 66);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_parent_banner, 67);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.btn_add_teacher, 68);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.imageView12, 69);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.tvMoreBooks, 70);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.spinnerLayout, 71);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.spinnerLaberl, 72);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.recommendStateLayout, 73);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rvBooks, 74);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.goTest_ll, 75);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.home_school_image_first, 76);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.test_tv, 77);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.test_btn, 78);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.remind_layout, 79);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rest_layout, 80);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.rest_close_image, 81);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_get_gift, 82);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.layout_suspend_activity, 83);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_close_suspend_activity, 84);
        sViewsWithIds.put(com.pelralia.melmenex.R.id.iv_suspend_activity, 85);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Inflation has already happened. mapBindings walks root once, using sIncludes and
     * sViewsWithIds, and returns the 86 slots that the private constructor unpacks.
     */
    public FragmentNewReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot index is cast to a fixed view type. If the layout changes a view's class or moves
     * it to another slot, construction fails with a ClassCastException.
     */
    private FragmentNewReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single netErrorLayout case
        // in onFieldChange. The remaining arguments must follow the superclass constructor's
        // parameter order exactly, because each is matched by position, not by name.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[68]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (com.pelralia.melmenex.view.RedTextView) bindings[23]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (com.pelralia.melmenex.view.MessageBadgeTextView) bindings[19]
            , (com.pelralia.melmenex.view.MessageBadgeTextView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.pelralia.melmenex.databinding.ItemReplaceholderBinding) bindings[3]
            , (com.pelralia.melmenex.view.ReadProcessViewV2) bindings[42]
            , (android.widget.ProgressBar) bindings[24]
            , (com.drake.statelayout.StateLayout) bindings[73]
            , (com.drake.brv.PageRefreshLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.ImageView) bindings[60]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[72]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[71]
            , (android.widget.Button) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[32]
            );
        // Slots 0 and 1 have no id entry, so they are kept as private fields here, and their tags
        // are set to null once they have been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child of this one, so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.netErrorLayout);
        // Links the root view to this binding object, so the binding can be looked up later from
        // the view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces those bits
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of netErrorLayout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. That is
                // harmless because bit 0x2 already stands for rebinding everything.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately;
        // otherwise its views would not refresh.
        netErrorLayout.invalidateAll();
        // Only schedules executeBindings and does not run it here, so several invalidations before
        // the next pass lead to a single pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or its included binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock used by its writers. For example, a value of 0x1
        // set by onChangeNetErrorLayout returns true here before the child is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (netErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored, and true is returned for every variableId, so a caller setting any
     * variable sees it as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Keeps the included binding on the same LifecycleOwner as this one, because the superclass
     * call updates only this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        netErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is netErrorLayout, per the flag mapping at the end of the class. Any other id
     * falls through to false, meaning no change is recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetErrorLayout((com.pelralia.melmenex.databinding.ItemReplaceholderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0, which marks a change to the included binding as a
     * whole. Changes to any other property id return false, and the flags are left unchanged.
     */
    private boolean onChangeNetErrorLayout(com.pelralia.melmenex.databinding.ItemReplaceholderBinding NetErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs rather than assigns, so a pending 0x2 full rebind is kept. For example,
                    // 0x2 | 0x1 gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Has no expressions to evaluate, so a bind pass consists only of resetting the flags and
     * running the child binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the child runs. A change that arrives during the pass sets
            // bits again and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs netErrorLayout's own pending bindings as part of this pass, keeping the parent and
        // included views in step.
        executeBindingsOn(netErrorLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
