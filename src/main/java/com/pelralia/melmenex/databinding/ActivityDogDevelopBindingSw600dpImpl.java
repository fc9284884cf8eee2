/*
 * Collects the view references for one variant of the dog develop screen layout and passes them to
 * the shared ActivityDogDevelopBinding base. The public constructor has mapBindings walk the view
 * tree into an 88-slot array, guided by the id table from the static block, and the private
 * constructor casts those slots into the base fields. No base parameter gets null here: every
 * field, including the seven weekday rows with their text and image views, receives a view from
 * this layout. Nothing is bound from variables, so the dirty-flag word is the only state:
 * construction sets it and schedules a rebind, and executeBindings clears it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityDogDevelopBindingSw600dpImpl extends ActivityDogDevelopBinding {

    /**
     * Nothing is included from other layouts, so mapBindings receives null here and places views
     * only by the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is left for the root. For example, R.id.llMon
     * maps to 44, so that LinearLayout is stored in bindings[44], and the private constructor
     * casts bindings[44] back to LinearLayout. Every slot must be unique and smaller than the
     * array size given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.ivDogFake, 2);
        sViewsWithIds.put(R.id.ivDog, 3);
        sViewsWithIds.put(R.id.faDog, 4);
        // ivDogText and ivWorkTip take slots 5 and 6 in this table, so the casts below read
        // bindings[5] and bindings[6] for them. Any renumbering here must be matched in the
        // constructor.
        sViewsWithIds.put(R.id.ivDogText, 5);
        sViewsWithIds.put(R.id.ivWorkTip, 6);
        sViewsWithIds.put(R.id.btn_tie_yu_ai, 7);
        sViewsWithIds.put(R.id.layoutSettings, 8);
        sViewsWithIds.put(R.id.ivChatHistory, 9);
        sViewsWithIds.put(R.id.ivMusic, 10);
        sViewsWithIds.put(R.id.btn_setting, 11);
        sViewsWithIds.put(R.id.ivMemoir, 12);
        sViewsWithIds.put(R.id.ivBgDogFrame, 13);
        sViewsWithIds.put(R.id.layout_info, 14);
        sViewsWithIds.put(R.id.ivDays, 15);
        sViewsWithIds.put(R.id.tvDogName, 16);
        sViewsWithIds.put(R.id.ivChangeDogName, 17);
        sViewsWithIds.put(R.id.ll_level, 18);
        sViewsWithIds.put(R.id.ivCrown, 19);
        sViewsWithIds.put(R.id.tvLevel, 20);
        sViewsWithIds.put(R.id.linear_coin, 21);
        sViewsWithIds.put(R.id.ic_coin_dog, 22);
        sViewsWithIds.put(R.id.tvCoin, 23);
        sViewsWithIds.put(R.id.linear_experience, 24);
        sViewsWithIds.put(R.id.pbExperience, 25);
        sViewsWithIds.put(R.id.imageView34, 26);
        sViewsWithIds.put(R.id.tvExperience, 27);
        sViewsWithIds.put(R.id.tvNextLevel, 28);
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
        // These two containers get slots 40 and 41; they are the first two view arguments passed
        // to the base constructor.
        sViewsWithIds.put(R.id.QMUIRoundFrameLayout2, 40);
        sViewsWithIds.put(R.id.constraintLayout18, 41);
        sViewsWithIds.put(R.id.ic_ck_y_dog_title, 42);
        sViewsWithIds.put(R.id.ivCkDetails, 43);
        // Each weekday takes three consecutive slots, in the order row, text, image. Monday uses
        // 44 to 46, and the pattern runs through Sunday at 62 to 64.
        sViewsWithIds.put(R.id.llMon, 44);
        sViewsWithIds.put(R.id.tvMon, 45);
        sViewsWithIds.put(R.id.ivMon, 46);
        sViewsWithIds.put(R.id.llTue, 47);
        sViewsWithIds.put(R.id.tvTue, 48);
        sViewsWithIds.put(R.id.ivTue, 49);
        sViewsWithIds.put(R.id.llWed, 50);
        sViewsWithIds.put(R.id.tvWed, 51);
        sViewsWithIds.put(R.id.ivWed, 52);
        sViewsWithIds.put(R.id.llThu, 53);
        sViewsWithIds.put(R.id.tvThu, 54);
        sViewsWithIds.put(R.id.ivThu, 55);
        sViewsWithIds.put(R.id.llFri, 56);
        sViewsWithIds.put(R.id.tvFri, 57);
        sViewsWithIds.put(R.id.ivFri, 58);
        sViewsWithIds.put(R.id.llSat, 59);
        sViewsWithIds.put(R.id.tvSat, 60);
        sViewsWithIds.put(R.id.ivSat, 61);
        sViewsWithIds.put(R.id.llSun, 62);
        sViewsWithIds.put(R.id.tvSun, 63);
        sViewsWithIds.put(R.id.ivSun, 64);
        // From here the task panel views continue at 65, after the weekday block, and end with
        // ic_bottom_coin_text_3 at 87.
        sViewsWithIds.put(R.id.layoutNewTask, 65);
        sViewsWithIds.put(R.id.btn_fold, 66);
        sViewsWithIds.put(R.id.linearLayout15, 67);
        sViewsWithIds.put(R.id.obtained_coin, 68);
        sViewsWithIds.put(R.id.task_details, 69);
        sViewsWithIds.put(R.id.frameLayout2, 70);
        sViewsWithIds.put(R.id.pbRingBg, 71);
        sViewsWithIds.put(R.id.pbRing, 72);
        sViewsWithIds.put(R.id.progressBarText, 73);
        sViewsWithIds.put(R.id.tv_time_text_1, 74);
        sViewsWithIds.put(R.id.tv_time_text_2, 75);
        sViewsWithIds.put(R.id.process_container, 76);
        sViewsWithIds.put(R.id.pbCountDown, 77);
        sViewsWithIds.put(R.id.finish_icons, 78);
        sViewsWithIds.put(R.id.ic_bottom_finish_1, 79);
        sViewsWithIds.put(R.id.ic_bottom_finish_2, 80);
        sViewsWithIds.put(R.id.ic_bottom_finish_3, 81);
        sViewsWithIds.put(R.id.ic_bottom_time_text_1, 82);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_1, 83);
        sViewsWithIds.put(R.id.ic_bottom_time_text_2, 84);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_2, 85);
        sViewsWithIds.put(R.id.ic_bottom_time_text_3, 86);
        sViewsWithIds.put(R.id.ic_bottom_coin_text_3, 87);
    }

    /**
     * The size 88 is the root at 0 plus the mapped ids 1 through 87. It must stay larger than the
     * highest slot in the table, or that view cannot be stored.
     */
    public ActivityDogDevelopBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    /**
     * The slots arrive already filled and are passed in base parameter order, not index order. For
     * example, the second view argument is bindings[66], the view mapped from R.id.btn_fold.
     */
    private ActivityDogDevelopBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the base that no local fields are observed. Each cast has to match
        // the real class of the view in the layout, otherwise construction fails with
        // ClassCastException. Because no argument is null, every base field is usable after this
        // variant inflates.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.yuyashuai.frameanimation.FrameAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[86]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[36]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[21]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[56]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ProgressBar) bindings[77]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[72]
            , (android.widget.ProgressBar) bindings[71]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[23]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[27]
            , (android.widget.TextView) bindings[57]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[28]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[51]
            );
        // clPage is the root ConstraintLayout from slot 0. Its marker tag is cleared after
        // mapping, and setRootTag then records this binding on the root view.
        this.clPage.setTag(null);
        setRootTag(root);
        // Called last, once the base fields are assigned. The field initializer has set all 64
        // dirty bits by now, and this call replaces them with the single bit 0x1 and requests the
        // first rebind.
        invalidateAll();
    }

    /**
     * Writes the dirty bit while holding this object's lock, so it cannot interleave with the
     * clear in executeBindings. The rebind request is made after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag word means a rebind is still due. It returns true from construction until
     * executeBindings has cleared the flags.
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
     * Holds no variables: the id and value are ignored and true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With a local field count of 0, no observed objects exist, so this always answers false and
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to views, so clearing the flags is the only work. It takes the same lock as
     * invalidateAll so a concurrent invalidation is not half-applied.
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
