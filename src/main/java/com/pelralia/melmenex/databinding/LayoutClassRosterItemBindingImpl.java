/*
 * Binds one ClassRosterUserInfo to a roster row, filling a word-count line, a reading-time line
 * and an age line. It also picks a boy or girl icon from the user's sex, and one color, chosen by
 * whether applyForDmStatus is 0, for both count lines and the rounded container's background. setM
 * and change notifications set dirty bit 0x1, and invalidateAll replaces the bits with 0x2.
 * executeBindings clears them under the lock and recomputes every value when either bit is set.
 */
package com.pelralia.melmenex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.DeskMateUserInfoData;

public class LayoutClassRosterItemBindingImpl extends LayoutClassRosterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 11 are found by view id; slots 0 to 5 are the tagged views the constructor
        // clears, including the two that the base class has no field for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.medalView, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
    }

    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutClassRosterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, covering slot indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutClassRosterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (cn.view.CircleImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (com.pelralia.melmenex.view.MedalTextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[10]
        );
        this.QMUIRoundLinearLayout.setTag(null);
        this.item.setTag(null);
        // The sex icon and age text views have no public field, so this class keeps them privately
        // for executeBindings.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // Runs a first pass so the row shows its empty-model values before setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing; executeBindings only tests the mask 0x3, so a pending
            // 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; other ids return false and leave the binding
        // unchanged.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo M) {
        // Moves change listening on local field 0 to the new model, so notifications from the
        // previous model stop driving rebinds; null registers nothing.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is only scheduled, so views change on the next executeBindings pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeM((com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeM(com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo M, int fieldId) {
        // Only a change with field id 0 re-dirties the row; any other property id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock lets a setM that arrives mid-pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMKnowWordCountText = null;
        int mMKnowWordCount = 0;
        DeskMateUserInfoData mMUserInfoDTO = null;
        Drawable mMUserInfoDTOSexDrawable = null;
        java.lang.String mMUserInfoDTOAgeText = null;
        int mMUserInfoDTOAge = 0;
        int mMApplyForDmStatus = 0;
        java.lang.Integer mMUserInfoDTOSex = null;
        java.lang.String mMTotalReadTimeText = null;
        int mMTotalReadTime = 0;
        int textView17Color = 0;
        int textView18Color = 0;
        int layoutBackgroundColor = 0;
        boolean mMUserInfoDTOSexIsBoy = false;
        com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo m = mM;
        boolean mMApplyForDmStatusNone = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, every count stays 0, so both lines are formatted with 0,
                // applyForDmStatus 0 picks the first color, and the sex stays null.
                if (m != null) {
                    // read m.knowWordCount
                    mMKnowWordCount = m.getKnowWordCount();
                    // read m.userInfoDTO
                    mMUserInfoDTO = m.getUserInfoDTO();
                    // read m.applyForDmStatus
                    mMApplyForDmStatus = m.getApplyForDmStatus();
                    // read m.totalReadTime
                    mMTotalReadTime = m.getTotalReadTime();
                }

                // read @string/class_read_word_format
                mMKnowWordCountText = textView17.getResources().getString(R.string.class_read_word_format, mMKnowWordCount);
                // read m.applyForDmStatus == 0
                mMApplyForDmStatusNone = (mMApplyForDmStatus) == (0);
                // read @string/class_read_word_time_format
                mMTotalReadTimeText = textView18.getResources().getString(R.string.class_read_word_time_format, mMTotalReadTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(mMApplyForDmStatusNone) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // A null userInfoDTO leaves the age at 0 and the sex null. safeUnbox below turns a
            // null sex into 0, so any value except 1, null included, selects ic_mine_girl, and
            // only 1 selects ic_mine_boy.
            if (mMUserInfoDTO != null) {
                // read m.userInfoDTO.age
                mMUserInfoDTOAge = mMUserInfoDTO.getAge();
                // read m.userInfoDTO.sex
                mMUserInfoDTOSex = mMUserInfoDTO.getSex();
            }

                // Example: applyForDmStatus 0 gives color_ffec8311 to both text colors and the
                // background, while 2, or any other nonzero value, gives color_ff279df2.
                textView17Color = mMApplyForDmStatusNone ? getColorFromResource(textView17, R.color.color_ffec8311) : getColorFromResource(textView17, R.color.color_ff279df2);
                textView18Color = mMApplyForDmStatusNone ? getColorFromResource(textView18, R.color.color_ffec8311) : getColorFromResource(textView18, R.color.color_ff279df2);
                layoutBackgroundColor = mMApplyForDmStatusNone ? getColorFromResource(this.QMUIRoundLinearLayout, R.color.color_ffec8311) : getColorFromResource(this.QMUIRoundLinearLayout, R.color.color_ff279df2);
                // read @string/age_format
                mMUserInfoDTOAgeText = mboundView3.getResources().getString(R.string.age_format, mMUserInfoDTOAge);
                // read m.userInfoDTO.sex == 1
                mMUserInfoDTOSexIsBoy = ViewDataBinding.safeUnbox(mMUserInfoDTOSex) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(mMUserInfoDTOSexIsBoy) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read m.userInfoDTO.sex == 1 ? @drawable/ic_mine_boy : @drawable/ic_mine_girl
                mMUserInfoDTOSexDrawable = mMUserInfoDTOSexIsBoy ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_mine_boy)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_mine_girl));
        }
        // Every view is written when either bit is set; the background goes through
        // ViewBindingUtil.setLayoutBackgroundColor, while the two text colors are set directly on
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelralia.melmenex.extent.binding.ViewBindingUtil.setLayoutBackgroundColor(this.QMUIRoundLinearLayout, layoutBackgroundColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mMUserInfoDTOSexDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMUserInfoDTOAgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, mMKnowWordCountText);
            this.textView17.setTextColor(textView17Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, mMTotalReadTimeText);
            this.textView18.setTextColor(textView18Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
