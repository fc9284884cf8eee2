/*
 * Binds the new "mine" fragment layout to its 52 id-tagged views. The public constructor asks
 * mapBindings for a 53-slot array laid out by the static id table. The private constructor casts
 * each slot into the matching superclass constructor parameter, after which the binding starts
 * dirty. With no variables and no observed fields, executeBindings only resets the dirty flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class FragmentNewMineBindingImpl extends FragmentNewMineBinding {

    /**
     * Null, so mapBindings gets no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 52, and slot 0 belongs to the root, so the array passed to
        // mapBindings needs 53 entries. Adding a view needs a new unused slot here, a larger array
        // size below and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 1);
        sViewsWithIds.put(R.id.iv_activity_center, 2);
        sViewsWithIds.put(R.id.llNotifyDot, 3);
        sViewsWithIds.put(R.id.tvNotifyNum, 4);
        sViewsWithIds.put(R.id.iv_user, 5);
        sViewsWithIds.put(R.id.level_text, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.iv_user_gender, 8);
        sViewsWithIds.put(R.id.iv_edit_user_info, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout8, 11);
        sViewsWithIds.put(R.id.tv_level_name, 12);
        sViewsWithIds.put(R.id.medal_tv, 13);
        sViewsWithIds.put(R.id.btnSchool, 14);
        sViewsWithIds.put(R.id.tv_other_date, 15);
        sViewsWithIds.put(R.id.cl_achievement, 16);
        sViewsWithIds.put(R.id.cl_earn_medal, 17);
        sViewsWithIds.put(R.id.iv_earn_medal, 18);
        sViewsWithIds.put(R.id.tv_earn_medal_num, 19);
        sViewsWithIds.put(R.id.tv_earn_medal, 20);
        sViewsWithIds.put(R.id.cl_received_certificate, 21);
        sViewsWithIds.put(R.id.iv_received_certificate, 22);
        sViewsWithIds.put(R.id.tv_received_certificate_num, 23);
        sViewsWithIds.put(R.id.tv_received_certificate, 24);
        sViewsWithIds.put(R.id.cl_collected_image, 25);
        sViewsWithIds.put(R.id.iv_collected_image, 26);
        sViewsWithIds.put(R.id.tv_collected_image_num, 27);
        sViewsWithIds.put(R.id.tv_collected_image, 28);
        sViewsWithIds.put(R.id.iv_vip_tip, 29);
        sViewsWithIds.put(R.id.iv_vip_tip_button, 30);
        sViewsWithIds.put(R.id.iv_grow_curve, 31);
        sViewsWithIds.put(R.id.iv_word_achievementBig, 32);
        sViewsWithIds.put(R.id.iv_read_achievementBig, 33);
        sViewsWithIds.put(R.id.iv_word_achievement, 34);
        sViewsWithIds.put(R.id.iv_read_achievement, 35);
        sViewsWithIds.put(R.id.iv_read_report, 36);
        sViewsWithIds.put(R.id.newUserReportRed, 37);
        sViewsWithIds.put(R.id.flowScrollView, 38);
        sViewsWithIds.put(R.id.tv_read_plan, 39);
        sViewsWithIds.put(R.id.tv_my_work, 40);
        sViewsWithIds.put(R.id.tv_my_favorites, 41);
        sViewsWithIds.put(R.id.tv_my_review, 42);
        sViewsWithIds.put(R.id.tv_parental_control, 43);
        sViewsWithIds.put(R.id.tv_bind_parental_control, 44);
        sViewsWithIds.put(R.id.cl_posters, 45);
        sViewsWithIds.put(R.id.iv_invite_friend, 46);
        sViewsWithIds.put(R.id.iv_red_dot1, 47);
        sViewsWithIds.put(R.id.iv_weekly_share, 48);
        sViewsWithIds.put(R.id.iv_red_dot2, 49);
        sViewsWithIds.put(R.id.rv_more_server, 50);
        sViewsWithIds.put(R.id.test_btn, 51);
        sViewsWithIds.put(R.id.iv_get_gift, 52);
    }
    /**
     * The view from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 53 covers slot 0 plus the 52 slots registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentNewMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, the first
        // parameter, QMUIRoundLinearLayout8, reads bindings[11] because its id was put at 11, and
        // btnSchool reads bindings[14]. Each cast type must match the view class at that slot, and
        // the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[38]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (cn.view.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[3]
            , (com.pelralia.melmenex.view.MedalTextView) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.Button) bindings[51]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (com.pelralia.melmenex.view.HarmonyTextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 view before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones field initializer, leaving flag 0x1 so one rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit under the lock marks the whole layout stale, and requestRebind
                // then asks the library to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that guards its writes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (the count passed up is 0), so no change notification triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock used by invalidateAll and hasPendingBindings; no
        // view property is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
