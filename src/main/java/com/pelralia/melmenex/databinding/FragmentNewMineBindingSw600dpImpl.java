/*
 * Binds the views of a layout to the FragmentNewMineBinding fields. It has no data variables and
 * no observable fields. The static sViewsWithIds table gives each view id a slot index.
 * mapBindings fills a 53-slot array from the inflated tree using that table, and the private
 * constructor casts each slot to the view type its position in the super call expects. After
 * construction the binding is marked dirty and a rebind is requested. executeBindings only clears
 * the dirty flag, since there is nothing to evaluate. Every access to mDirtyFlags is guarded by
 * synchronizing on the instance.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Concrete class for the abstract FragmentNewMineBinding. Its only own state is the root
 * ConstraintLayout and the dirty-flag word.
 */
public class FragmentNewMineBindingSw600dpImpl extends FragmentNewMineBinding {

    /**
     * Null because the layout is mapped with no included layouts, so mapBindings has no include
     * entries to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings puts the root view there, and the constructor reads it as mboundView0. Indices
     * run from 1 to 52 with no gaps or repeats. Each must agree with the bindings[...] index the
     * constructor uses for that view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.scroll_layout lands in bindings[1], which the constructor casts to
        // NestedScrollView.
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
        // bindings[11] is cast to QMUIRoundLinearLayout and passed as the first view argument to
        // the superclass.
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout8, 11);
        sViewsWithIds.put(R.id.tv_level_name, 12);
        sViewsWithIds.put(R.id.medal_tv, 13);
        // Slot 14 is cast to ImageView in the constructor. The inflated view must really be of
        // that type, or the cast throws ClassCastException.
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
        // The highest index, 52, is why the constructor asks mapBindings for 53 slots. A new entry
        // with index 53 would need that count raised.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry that creates the binding from an inflated root. mapBindings walks the root's
     * tree once and returns the slot array that the private constructor consumes.
     */
    public FragmentNewMineBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the highest slot in sViewsWithIds (52) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; every view the superclass stores comes from here.
     */
    private FragmentNewMineBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the FragmentNewMineBinding constructor's parameters,
        // while each index must follow sViewsWithIds. For example, the second view argument is
        // bindings[14], the btnSchool slot. The 0 is the local field count: no observable fields
        // are tracked, which is why onFieldChange has nothing to handle.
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
        // Slot 0 holds the root that mapBindings placed there, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to identify the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it later from that view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags after super returned. This call
        // replaces that value with 0x1 and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under the instance lock, the same lock hasPendingBindings
        // and executeBindings take.
        synchronized(this) {
                // A single bit is enough because no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library schedules executeBindings rather than running it
        // inside this method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last executeBindings, for example 0x1
            // right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist in this binding, so nothing is stored or compared against
     * variableId, and any call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so no field change can mark the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to write to views, so resetting the flag to 0 under the lock is the
     * whole effect. After that, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
