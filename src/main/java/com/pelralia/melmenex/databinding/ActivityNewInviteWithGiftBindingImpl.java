/*
 * Turns an inflated layout into a binding object whose typed fields point at its fixed views. The
 * static table gives each view id a slot index. mapBindings walks the view tree into a 52-entry
 * array, and the private constructor casts each slot to the type the base constructor expects at
 * that position. The binding has no variables and tracks no observable fields, so its only state
 * is mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings only clears it
 * again.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewInviteWithGiftBindingImpl extends ActivityNewInviteWithGiftBinding {

    /**
     * Null because this binding has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. Each index here
        // must equal the index cast in the private constructor, so adding a view needs a new
        // entry, a larger array length and a new cast. Index 0 is not in the table; it holds the
        // root view, which the constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_posters, 1);
        sViewsWithIds.put(R.id.iv_qrcode, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.invite_background, 4);
        sViewsWithIds.put(R.id.bannerTop, 5);
        sViewsWithIds.put(R.id.textView17, 6);
        sViewsWithIds.put(R.id.layoutReward, 7);
        sViewsWithIds.put(R.id.textView18, 8);
        sViewsWithIds.put(R.id.tvTotalGiftTitle, 9);
        sViewsWithIds.put(R.id.linearLayout7, 10);
        sViewsWithIds.put(R.id.tvTotalRevenue, 11);
        sViewsWithIds.put(R.id.linearLayout9, 12);
        sViewsWithIds.put(R.id.tvTotalGift, 13);
        sViewsWithIds.put(R.id.lyInvitationRcord, 14);
        sViewsWithIds.put(R.id.lyMyAward, 15);
        sViewsWithIds.put(R.id.imageView15, 16);
        sViewsWithIds.put(R.id.container_invite_info, 17);
        sViewsWithIds.put(R.id.tv_limited_hint, 18);
        sViewsWithIds.put(R.id.iv_reward_item_1, 19);
        sViewsWithIds.put(R.id.iv_white_img_bottom1, 20);
        sViewsWithIds.put(R.id.tv_reward_item1, 21);
        sViewsWithIds.put(R.id.lock1, 22);
        sViewsWithIds.put(R.id.tv_men1, 23);
        sViewsWithIds.put(R.id.iv_reward_item_2, 24);
        sViewsWithIds.put(R.id.iv_white_img_bottom2, 25);
        sViewsWithIds.put(R.id.tv_reward_item2, 26);
        sViewsWithIds.put(R.id.lock2, 27);
        sViewsWithIds.put(R.id.tv_men2, 28);
        sViewsWithIds.put(R.id.iv_reward_item_3, 29);
        sViewsWithIds.put(R.id.iv_white_img_bottom3, 30);
        sViewsWithIds.put(R.id.tv_reward_item3, 31);
        sViewsWithIds.put(R.id.lock3, 32);
        sViewsWithIds.put(R.id.tv_men3, 33);
        sViewsWithIds.put(R.id.progress_invite, 34);
        sViewsWithIds.put(R.id.iv_progress_node_1, 35);
        sViewsWithIds.put(R.id.iv_progress_node_2, 36);
        sViewsWithIds.put(R.id.iv_progress_node_3, 37);
        sViewsWithIds.put(R.id.tv_invite_one_friend, 38);
        sViewsWithIds.put(R.id.tv_invite_two_friend, 39);
        sViewsWithIds.put(R.id.tv_invite_three_friend, 40);
        sViewsWithIds.put(R.id.imageView18, 41);
        sViewsWithIds.put(R.id.tv_rule_hint, 42);
        sViewsWithIds.put(R.id.view_barrage, 43);
        sViewsWithIds.put(R.id.iv_back, 44);
        sViewsWithIds.put(R.id.iv_rule, 45);
        sViewsWithIds.put(R.id.iv_award, 46);
        sViewsWithIds.put(R.id.iv_week_share, 47);
        sViewsWithIds.put(R.id.constraintLayout5, 48);
        sViewsWithIds.put(R.id.ivShareBtn, 49);
        sViewsWithIds.put(R.id.white_background, 50);
        sViewsWithIds.put(R.id.ivPendant, 51);
    }

    public ActivityNewInviteWithGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is one slot for the root plus slots 1 to 51 from the table. ivPendant at 51 is the
        // highest index a 52-entry array can hold, so an entry at 52 would need this length
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast expects the view that carries that id to have the stated class. If the widget type
     * in the layout changes, this constructor fails with a ClassCastException.
     */
    private ActivityNewInviteWithGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are registered and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[29]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[34]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[38]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[40]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[39]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[23]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[28]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[33]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[26]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[31]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.pelralia.melmenex.view.BarrageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            );
        // Clears the tag on main, then setRootTag records this binding on root so it can be
        // fetched from the view later.
        this.main.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first rebind is requested as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // reset in executeBindings. The value 0x1 replaces any earlier flags rather than adding to
        // them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction or invalidateAll until executeBindings has run and reset
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables: nothing is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables to push into views, so a bind pass only resets the flags, after
        // which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to 0x1. The
     * all-ones value is therefore present only between the super call and that step.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
