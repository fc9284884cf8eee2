/*
 * Holds the view references for one variant of the dog develop screen layout and passes them to
 * the shared ActivityDogDevelopBinding base. The public constructor has mapBindings walk the
 * inflated view tree once into a 62-slot array, guided by the id-to-slot table built in the static
 * block. The private constructor then casts each slot into the matching base field. No variables
 * are bound, so the only state is a dirty-flag word: construction marks it dirty and schedules a
 * rebind, and executeBindings just clears it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityDogDevelopBindingImpl extends ActivityDogDevelopBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for the include table and only the
     * id table below decides where views land.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root view. For example, R.id.faDog maps to 4, so the view with that id lands in
     * bindings[4] and is later cast to FrameAnimationView. Slot numbers belong to this class
     * alone, must be unique, and must stay below the array size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.ivDogFake, 2);
        sViewsWithIds.put(R.id.ivDog, 3);
        sViewsWithIds.put(R.id.faDog, 4);
        sViewsWithIds.put(R.id.btn_tie_yu_ai, 5);
        sViewsWithIds.put(R.id.layoutSettings, 6);
        sViewsWithIds.put(R.id.ivChatHistory, 7);
        sViewsWithIds.put(R.id.ivMusic, 8);
        sViewsWithIds.put(R.id.btn_setting, 9);
        sViewsWithIds.put(R.id.ivMemoir, 10);
        sViewsWithIds.put(R.id.ivBgDogFrame, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
        sViewsWithIds.put(R.id.ivDays, 13);
        sViewsWithIds.put(R.id.tvDogName, 14);
        sViewsWithIds.put(R.id.ivChangeDogName, 15);
        sViewsWithIds.put(R.id.ll_level, 16);
        sViewsWithIds.put(R.id.ivCrown, 17);
        sViewsWithIds.put(R.id.tvLevel, 18);
        sViewsWithIds.put(R.id.linear_coin, 19);
        sViewsWithIds.put(R.id.ic_coin_dog, 20);
        sViewsWithIds.put(R.id.tvCoin, 21);
        sViewsWithIds.put(R.id.linear_experience, 22);
        sViewsWithIds.put(R.id.pbExperience, 23);
        sViewsWithIds.put(R.id.imageView34, 24);
        sViewsWithIds.put(R.id.tvExperience, 25);
        sViewsWithIds.put(R.id.tvNextLevel, 26);
        sViewsWithIds.put(R.id.ivDogText, 27);
        sViewsWithIds.put(R.id.ivWorkTip, 28);
        sViewsWithIds.put(R.id.ivGetCoin, 29);
        sViewsWithIds.put(R.id.ivEatBubble, 30);
        sViewsWithIds.put(R.id.ivEat, 31);
        sViewsWithIds.put(R.id.tvEatTime, 32);
        sViewsWithIds.put(R.id.ivWashBubble, 33);
        sViewsWithIds.put(R.id.ivWash, 34);
        sViewsWithIds.put(R.id.tvWashTime, 35);
        sViewsWithIds.put(R.id.ivTheme, 36);
        sViewsWithIds.put(R.id.ivThemeDot, 37);
        sViewsWithIds.put(R.id.ivAI_Chat, 38);
        sViewsWithIds.put(R.id.ivChatText, 39);
        sViewsWithIds.put(R.id.layoutNewTask, 40);
        sViewsWithIds.put(R.id.btn_fold, 41);
        sViewsWithIds.put(R.id.obtained_coin, 42);
        sViewsWithIds.put(R.id.task_details, 43);
        sViewsWithIds.put(R.id.frameLayout2, 44);
        sViewsWithIds.put(R.id.pbRingBg, 45);
        sViewsWithIds.put(R.id.pbRing, 46);
        sViewsWithIds.put(R.id.progressBarText, 47);
        sViewsWithIds.put(R.id.tv_time_text_1, 48);
        sViewsWithIds.put(R.id.tv_time_text_2, 49);
        sViewsWithIds.put(R.id.process_container, 50);
        sViewsWithIds.put(R.id.pbCountDown, 51);
        sViewsWithIds.put(R.id.finish_icons, 52);
        sViewsWithIds.put(R.id.ic_bottom_finish_1, 53);
        sViewsWithIds.put(R.id.ic_bottom_finish_2, 54);
        sViewsWithIds.put(R.id.ic_bottom_finish_3, 55);
        sViewsWithIds.put(R.id.ic_bottom_time_text_1, 56);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_1, 57);
        sViewsWithIds.put(R.id.ic_bottom_time_text_2, 58);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_2, 59);
        sViewsWithIds.put(R.id.ic_bottom_time_text_3, 60);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_3, 61);
    }

    /**
     * The size 62 covers the root at index 0 plus the 61 mapped ids at 1 through 61. Adding a
     * mapped view means raising this count, or its slot falls outside the array.
     */
    public ActivityDogDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands its slots to the base constructor in the base class's
     * parameter order, not in slot order.
     */
    private ActivityDogDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observed local fields, which is why onFieldChange has
        // nothing to handle. Each literal null fills a base field whose view this layout does not
        // declare, so code using those fields must cope with null when this variant is inflated.
        // Each cast must match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (com.yuyashuai.frameanimation.FrameAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[39]
            , null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , null
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , null
            , null
            , (android.widget.ImageView) bindings[36]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[37]
            , null
            , null
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , null
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[19]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[22]
            , null
            , null
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[16]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[42]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.ProgressBar) bindings[45]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[25]
            , null
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[18]
            , null
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[26]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , null
            , (android.widget.TextView) bindings[35]
            , null
            );
        // The root ConstraintLayout comes from slot 0. Clearing its tag removes the layout marker
        // that mapBindings used to recognise it, and setRootTag then stores this binding on the
        // root so it can be found from that view.
        this.clPage.setTag(null);
        setRootTag(root);
        // This runs after the super call and after the field initializer has set every dirty bit.
        // It narrows the flags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then asks the base class to schedule a
     * rebind outside the lock. Calling it again just rewrites the same bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because any non-zero flag word
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables: every variableId is reported as set and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observed fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the flags under the same lock as
     * invalidateAll is the whole effect. After this, hasPendingBindings returns false.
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
