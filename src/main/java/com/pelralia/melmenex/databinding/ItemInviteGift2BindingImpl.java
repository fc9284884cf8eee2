/*
 * Concrete binding for item_invite_gift2. On construction it walks the inflated tree once and
 * collects the root plus thirty-eight identified views into an array. It then passes them to the
 * abstract parent's constructor. After that it only keeps mDirtyFlags, read and written under
 * synchronized(this), so a rebind pass can be requested and later marked done. The layout binds no
 * variables and observes no fields, so executeBindings has no view to update and only clears the
 * flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemInviteGift2BindingImpl extends ItemInviteGift2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so mapBindings fills slots solely from sViewsWithIds and the
        // root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the bindings array that the constructor reads;
        // R.id.ivBannerBackground at 1 reaches ivBannerBackground through bindings[1]. Each slot
        // must be unique and below the array length given to mapBindings.
        sViewsWithIds.put(R.id.ivBannerBackground, 1);
        sViewsWithIds.put(R.id.lyMyAward, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.ivAward, 4);
        sViewsWithIds.put(R.id.lyInvitationRcord, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.iv_week_share, 7);
        sViewsWithIds.put(R.id.ivShareBtn, 8);
        sViewsWithIds.put(R.id.ivPendant, 9);
        sViewsWithIds.put(R.id.ivRule, 10);
        sViewsWithIds.put(R.id.bannerTop, 11);
        sViewsWithIds.put(R.id.white_background, 12);
        sViewsWithIds.put(R.id.tvTotalRevenue, 13);
        sViewsWithIds.put(R.id.tvTotalGift, 14);
        sViewsWithIds.put(R.id.tv_invite_one_friend, 15);
        sViewsWithIds.put(R.id.tv_invite_two_friend, 16);
        sViewsWithIds.put(R.id.tv_invite_three_friend, 17);
        sViewsWithIds.put(R.id.invite_background, 18);
        sViewsWithIds.put(R.id.iv_reward_item1, 19);
        sViewsWithIds.put(R.id.tv_reward_item1, 20);
        sViewsWithIds.put(R.id.lock1, 21);
        sViewsWithIds.put(R.id.tv_men1, 22);
        sViewsWithIds.put(R.id.iv_progress_node1, 23);
        sViewsWithIds.put(R.id.iv_reward_item2, 24);
        sViewsWithIds.put(R.id.tv_reward_item2, 25);
        sViewsWithIds.put(R.id.lock2, 26);
        sViewsWithIds.put(R.id.tv_men2, 27);
        sViewsWithIds.put(R.id.iv_progress_node2, 28);
        sViewsWithIds.put(R.id.iv_reward_item3, 29);
        sViewsWithIds.put(R.id.tv_reward_item3, 30);
        sViewsWithIds.put(R.id.lock3, 31);
        sViewsWithIds.put(R.id.tv_men3, 32);
        sViewsWithIds.put(R.id.iv_progress_node3, 33);
        sViewsWithIds.put(R.id.progress_invite, 34);
        sViewsWithIds.put(R.id.ivQrcode, 35);
        sViewsWithIds.put(R.id.clPosters, 36);
        sViewsWithIds.put(R.id.view_barrage, 37);
        sViewsWithIds.put(R.id.rv_number, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInviteGift2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length: slots 1 to 38 from the table plus slot 0 for the root, so this
        // number must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ItemInviteGift2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Arguments follow the parent's alphabetical parameters while
        // slots follow the table, so indices jump. bannerTop takes bindings[11], and
        // tvInviteOneFriend, tvInviteThreeFriend and tvInviteTwoFriend take 15, 17 and 16. A view
        // whose class differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the layout's root, which has no entry in the table; the cast requires it to be
        // a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root, so the view can
        // later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, so hasPendingBindings reports
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. Assigning instead of OR-ing also replaces the
                // all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the initial all-ones value and 0x1 both read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value discarded, since the binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change leads to a rebind; with zero local fields nothing
        // is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same monitor as invalidateAll keeps the two writes from
            // interleaving; nothing else runs because there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
