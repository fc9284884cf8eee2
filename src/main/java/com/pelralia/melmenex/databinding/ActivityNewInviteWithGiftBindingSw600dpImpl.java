/*
 * Builds the binding for a variant of the invite layout whose id table has no tv_limited_hint
 * entry, giving 50 id slots plus slot 0 for the root. mapBindings fills a 51-entry array, and the
 * private constructor casts each slot into the positional fields of
 * ActivityNewInviteWithGiftBinding. It passes null for the one position that has no view here.
 * Nothing is bound from variables or observable fields, so the cycle of invalidateAll,
 * requestRebind and executeBindings just sets and clears one flag.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityNewInviteWithGiftBindingSw600dpImpl extends ActivityNewInviteWithGiftBinding {

    /**
     * No included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // From iv_reward_item_1 onward the slot numbers run one lower than in
        // ActivityNewInviteWithGiftBindingImpl, for example 18 here against 19 there, because
        // tv_limited_hint takes no slot. The constructor's indices must follow this table, not
        // that class.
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
        sViewsWithIds.put(R.id.iv_reward_item_1, 18);
        sViewsWithIds.put(R.id.iv_white_img_bottom1, 19);
        sViewsWithIds.put(R.id.tv_reward_item1, 20);
        sViewsWithIds.put(R.id.lock1, 21);
        sViewsWithIds.put(R.id.tv_men1, 22);
        sViewsWithIds.put(R.id.iv_reward_item_2, 23);
        sViewsWithIds.put(R.id.iv_white_img_bottom2, 24);
        sViewsWithIds.put(R.id.tv_reward_item2, 25);
        sViewsWithIds.put(R.id.lock2, 26);
        sViewsWithIds.put(R.id.tv_men2, 27);
        sViewsWithIds.put(R.id.iv_reward_item_3, 28);
        sViewsWithIds.put(R.id.iv_white_img_bottom3, 29);
        sViewsWithIds.put(R.id.tv_reward_item3, 30);
        sViewsWithIds.put(R.id.lock3, 31);
        sViewsWithIds.put(R.id.tv_men3, 32);
        sViewsWithIds.put(R.id.progress_invite, 33);
        sViewsWithIds.put(R.id.iv_progress_node_1, 34);
        sViewsWithIds.put(R.id.iv_progress_node_2, 35);
        sViewsWithIds.put(R.id.iv_progress_node_3, 36);
        sViewsWithIds.put(R.id.tv_invite_one_friend, 37);
        // The entries for tv_invite_three_friend and tv_invite_two_friend are written out of index
        // order. The table is keyed by id, so only the id-to-index pairs matter.
        sViewsWithIds.put(R.id.tv_invite_three_friend, 39);
        sViewsWithIds.put(R.id.tv_invite_two_friend, 38);
        sViewsWithIds.put(R.id.imageView18, 40);
        sViewsWithIds.put(R.id.tv_rule_hint, 41);
        sViewsWithIds.put(R.id.view_barrage, 42);
        sViewsWithIds.put(R.id.iv_back, 43);
        sViewsWithIds.put(R.id.iv_rule, 44);
        sViewsWithIds.put(R.id.iv_award, 45);
        sViewsWithIds.put(R.id.iv_week_share, 46);
        sViewsWithIds.put(R.id.constraintLayout5, 47);
        sViewsWithIds.put(R.id.ivShareBtn, 48);
        sViewsWithIds.put(R.id.white_background, 49);
        sViewsWithIds.put(R.id.ivPendant, 50);
    }

    public ActivityNewInviteWithGiftBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 covers the root at 0 and indices 1 to 50, with ivPendant at 50 as the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * A cast fails with ClassCastException if the view with a mapped id is not of the stated
     * class.
     */
    private ActivityNewInviteWithGiftBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null argument sits where ActivityNewInviteWithGiftBindingImpl passes the
        // tv_limited_hint view. That base-class field is therefore null whenever this class is
        // used, and any caller that touches it must check for null first.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[18]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[23]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[28]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[33]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[37]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[39]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[38]
            , null
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[22]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[27]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[32]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[25]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[30]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.pelralia.melmenex.view.BarrageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            );
        // Clears main's tag before setRootTag ties this binding to root for later lookup from the
        // view.
        this.main.setTag(null);
        setRootTag(root);
        // Requests the first rebind right away by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the lock shared with hasPendingBindings and executeBindings, overwrites the flags
        // with the single bit 0x1, then requests a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction or invalidateAll until a bind pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to assign: the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is registered for observation and there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A bind pass has no views to update; it only resets the flags, so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All-ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
