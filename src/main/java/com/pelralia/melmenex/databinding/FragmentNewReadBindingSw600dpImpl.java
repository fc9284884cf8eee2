/*
 * Binds the wide-screen (sw600dp) variant of the new-read fragment layout to the view fields
 * declared in FragmentNewReadBinding. The static tables tell mapBindings where each view goes in
 * an 86-slot array: slot 0 is the root, slot 1 a LinearLayout, slot 3 the included
 * item_replaceholder, and slots 2 and 4 to 85 views found by id. The constructor casts every slot
 * into the superclass fields and links the included binding. It then invalidates, so a first bind
 * is scheduled. No binding variables exist. The only state is mDirtyFlags: bit 0 is set when the
 * include reports a change, and bit 1 is set by invalidateAll. executeBindings clears both bits
 * and passes the work on to the included binding.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class FragmentNewReadBindingSw600dpImpl extends FragmentNewReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count must match the 86 passed to mapBindings in the public constructor, since both
        // size the same slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(86);
        // Under the view in slot 0 (the root), the include tagged item_replaceholder is inflated
        // with that layout, and its binding is stored in slot 3, which the constructor later casts
        // to ItemReplaceholderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_replaceholder"},
            new int[] {3},
            new int[] {R.layout.item_replaceholder});
        // Maps view ids to slots for views that have an id but no binding tag. Slots 0, 1 and 3
        // are absent here because they are filled through tags and the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_top_layout, 2);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.mainScrollView, 5);
        sViewsWithIds.put(R.id.imageView14, 6);
        sViewsWithIds.put(R.id.top_item_container, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivWenchangEntry, 9);
        sViewsWithIds.put(R.id.clDogGiftMsg, 10);
        sViewsWithIds.put(R.id.flDog, 11);
        sViewsWithIds.put(R.id.ivDog, 12);
        sViewsWithIds.put(R.id.viewDivider1, 13);
        sViewsWithIds.put(R.id.flGift, 14);
        sViewsWithIds.put(R.id.ivGift, 15);
        sViewsWithIds.put(R.id.viewDivider2, 16);
        sViewsWithIds.put(R.id.flMsg, 17);
        sViewsWithIds.put(R.id.ivMsg, 18);
        sViewsWithIds.put(R.id.ivMsgRedDot, 19);
        sViewsWithIds.put(R.id.clDogGiftMsgSmall, 20);
        sViewsWithIds.put(R.id.flWenchangSmall, 21);
        sViewsWithIds.put(R.id.ivWenchangSmall, 22);
        sViewsWithIds.put(R.id.ivCanRead, 23);
        sViewsWithIds.put(R.id.readProgressBar, 24);
        sViewsWithIds.put(R.id.tvReadPercent, 25);
        sViewsWithIds.put(R.id.viewDivider0Small, 26);
        sViewsWithIds.put(R.id.flDogSmall, 27);
        sViewsWithIds.put(R.id.ivDogSmall, 28);
        sViewsWithIds.put(R.id.viewDivider1Small, 29);
        sViewsWithIds.put(R.id.flGiftSmall, 30);
        sViewsWithIds.put(R.id.ivGiftSmall, 31);
        sViewsWithIds.put(R.id.viewDivider2Small, 32);
        sViewsWithIds.put(R.id.flMsgSmall, 33);
        sViewsWithIds.put(R.id.ivMsgSmall, 34);
        sViewsWithIds.put(R.id.ivMsgRedDotSmall, 35);
        sViewsWithIds.put(R.id.cl_banner, 36);
        sViewsWithIds.put(R.id.ivReadPageBanner, 37);
        sViewsWithIds.put(R.id.imageView9, 38);
        sViewsWithIds.put(R.id.imageView13, 39);
        sViewsWithIds.put(R.id.imageView11, 40);
        sViewsWithIds.put(R.id.tv_read_page_banner_title, 41);
        sViewsWithIds.put(R.id.readProcessView, 42);
        sViewsWithIds.put(R.id.layoutUserReport, 43);
        sViewsWithIds.put(R.id.layoutCloudRead, 44);
        sViewsWithIds.put(R.id.reverse_cl, 45);
        sViewsWithIds.put(R.id.rvCloudUsers, 46);
        sViewsWithIds.put(R.id.tv_reverse_count, 47);
        sViewsWithIds.put(R.id.btnToCloudRead, 48);
        sViewsWithIds.put(R.id.cloud_time_cl, 49);
        sViewsWithIds.put(R.id.cloud_time_tv, 50);
        sViewsWithIds.put(R.id.ivYydBanner, 51);
        sViewsWithIds.put(R.id.layoutReadTasks, 52);
        sViewsWithIds.put(R.id.clTabSwitch, 53);
        sViewsWithIds.put(R.id.tvTabTask, 54);
        sViewsWithIds.put(R.id.tvTabRecent, 55);
        sViewsWithIds.put(R.id.tvTabMore, 56);
        sViewsWithIds.put(R.id.flTaskTabContent, 57);
        sViewsWithIds.put(R.id.rvTasks, 58);
        sViewsWithIds.put(R.id.rvRecent, 59);
        sViewsWithIds.put(R.id.shi_tuan_banner, 60);
        sViewsWithIds.put(R.id.fl_event_banner, 61);
        sViewsWithIds.put(R.id.iv_event_banner_close, 62);
        sViewsWithIds.put(R.id.iv_event_banner, 63);
        sViewsWithIds.put(R.id.buy_layout, 64);
        sViewsWithIds.put(R.id.buy_image, 65);
        sViewsWithIds.put(R.id.buy_image_market, 66);
        sViewsWithIds.put(R.id.iv_parent_banner, 67);
        sViewsWithIds.put(R.id.btn_add_teacher, 68);
        sViewsWithIds.put(R.id.imageView12, 69);
        sViewsWithIds.put(R.id.tvMoreBooks, 70);
        sViewsWithIds.put(R.id.spinnerLayout, 71);
        sViewsWithIds.put(R.id.spinnerLaberl, 72);
        sViewsWithIds.put(R.id.recommendStateLayout, 73);
        sViewsWithIds.put(R.id.rvBooks, 74);
        sViewsWithIds.put(R.id.goTest_ll, 75);
        sViewsWithIds.put(R.id.home_school_image_first, 76);
        sViewsWithIds.put(R.id.test_tv, 77);
        sViewsWithIds.put(R.id.test_btn, 78);
        sViewsWithIds.put(R.id.remind_layout, 79);
        sViewsWithIds.put(R.id.rest_layout, 80);
        sViewsWithIds.put(R.id.rest_close_image, 81);
        sViewsWithIds.put(R.id.iv_get_gift, 82);
        sViewsWithIds.put(R.id.layout_suspend_activity, 83);
        sViewsWithIds.put(R.id.iv_close_suspend_activity, 84);
        sViewsWithIds.put(R.id.iv_suspend_activity, 85);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree under root once and returns the filled array that the
     * private constructor unpacks.
     */
    public FragmentNewReadBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    private FragmentNewReadBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, which
        // onFieldChange receives as localFieldId 0. The casts must follow the superclass
        // constructor's parameter order, and each index picks the view for that parameter. For
        // example, the first argument takes slot 68, which sViewsWithIds assigns to
        // R.id.btn_add_teacher.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served to locate this view while mapping, so it is cleared and the view
        // keeps no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the included binding part of this one, so its pending work is counted and executed
        // through this binding.
        setContainedBinding(this.netErrorLayout);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // finds this instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are dropped and only the
                // full-invalidation flag remains.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well; otherwise executeBindingsOn would find it with
        // nothing pending and it would skip its own rebind.
        netErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every write to mDirtyFlags uses, so a flag set on another
        // thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are zero.
        if (netErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is reported as accepted and the
        // value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include observes the same lifecycle as this binding.
        netErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 can occur, because the constructor registered a single local field; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetErrorLayout((com.pelralia.melmenex.databinding.ItemReplaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetErrorLayout(com.pelralia.melmenex.databinding.ItemReplaceholderBinding NetErrorLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) of the include sets bit 0 and returns true to
            // request a rebind; a change to a single field returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change that arrives while it runs sets a fresh
            // bit and causes another pass instead of being erased.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so executing the included binding is
        // the whole bind.
        executeBindingsOn(netErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
