/*
 * Binds one class roster entry, a ClassRosterUserInfo held in mM, onto the sw600dp variant of the
 * roster item: name, age text, sex icon, word-count and read-time texts, and three colours that
 * depend on the apply status. setM and change notices from M set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2; each of these paths asks for a rebind. executeBindings later
 * snapshots and clears the flags under the object lock. If either bit was set, it recomputes every
 * value from the current M and pushes all of them to the views in one batch. Views that carry an
 * id but no bound value are only located and handed to the superclass.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

/**
 * The views this class writes to are the round layout, the icon, the age text, the two stat texts
 * and the name; the remaining views passed to the superclass are never updated here.
 */
public class LayoutClassRosterItemBindingSw600dpImpl extends LayoutClassRosterItemBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 7 to 11 are found by
        // id, and the constructor casts each slot by these same indices, so this map and those
        // casts must change together.
        sViewsWithIds.put(R.id.circleImageView, 7);
        sViewsWithIds.put(R.id.medalView, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutClassRosterItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each index from 0 to 11 used by the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutClassRosterItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; M is the only one and occupies slot 0, as
        // registered by setM.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (cn.view.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.pelralia.melmenex.view.MedalTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // mapBindings has already read these tags, so they are cleared once the views are
        // captured.
        this.QMUIRoundLinearLayout.setTag(null);
        this.item.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full pass even before M is set. With M null, that pass shows age 0,
        // counts 0, a null name, the girl icon and the status-0 colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but nothing is lost, because the 0x3
                // test in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, change notice or invalidateAll until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of M, the same id setM reports through notifyPropertyChanged. Any
        // other id returns false, so the caller can tell the variable was not taken.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo M) {
        // Moves the change listener in slot 0 from the old M to the new one, so notices from the
        // new object reach onFieldChange with localFieldId 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a set racing a bind pass is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules executeBindings rather than running it now, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so any other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeM((com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo M, int fieldId) {
        // Only fieldId 0, the all-properties id, marks M dirty. A notice naming a single property
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means changes that arrive during
        // binding set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when M or its userInfoDTO is null.
        int textView17Color = 0;
        int mMApplyForDmStatus = 0;
        java.lang.Integer mMUserInfoDTOSex = null;
        boolean mMUserInfoDTOSexIsBoy = false;
        java.lang.String mMUserInfoDTONickName = null;
        int mMKnowWordCount = 0;
        java.lang.String mboundView4ResourcesGetStringRStringAgeFormat = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableIcMineGirlMboundView3AndroidDrawableIcMineBoy = null;
        com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo mM = this.mM;
        boolean mMApplyForDmStatus0 = false;
        int QMUIRoundLinearLayoutColor = 0;
        int mUserInfoDTOAge = 0;
        java.lang.String textView17ResourcesGetStringRStringClassReadWordFormatMMKnowWordCount = null;
        int textView18Color = 0;
        int mMTotalReadTime = 0;
        com.pelralia.melmenex.bean.deskmate.DeskMateUserInfoData mMUserInfoDTO = null;
        java.lang.String textView18ResourcesGetStringRStringClassReadWordTimeFormatMMTotalReadTime = null;

        // Either bit, a new or changed M (0x1) or invalidateAll (0x2), leads to a full recompute;
        // there are no per-view partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

                // With M null, the counts and status stay 0 and mMUserInfoDTO stays null. Status 0
                // therefore counts as true for the colour test.
                if (mM != null) {
                    // read mM.knowWordCount
                    mMKnowWordCount = mM.getKnowWordCount();
                    // read mM.userInfoDTO
                    mMUserInfoDTO = mM.getUserInfoDTO();
                    // read mM.applyForDmStatus
                    mMApplyForDmStatus = mM.getApplyForDmStatus();
                    // read mM.totalReadTime
                    mMTotalReadTime = mM.getTotalReadTime();
                }

                // read textView17.getResources().getString(R.string.class_read_word_format, mM.knowWordCount)
                textView17ResourcesGetStringRStringClassReadWordFormatMMKnowWordCount = textView17.getResources().getString(R.string.class_read_word_format, mMKnowWordCount);
                // read mM.applyForDmStatus == 0
                mMApplyForDmStatus0 = mMApplyForDmStatus == 0;
                // read textView18.getResources().getString(R.string.class_read_word_time_format, mM.totalReadTime)
                textView18ResourcesGetStringRStringClassReadWordTimeFormatMMTotalReadTime = textView18.getResources().getString(R.string.class_read_word_time_format, mMTotalReadTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(mMApplyForDmStatus0) {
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

                // A null userInfoDTO leaves the name null, the age 0 and the sex null. safeUnbox
                // then turns a null sex into 0, so only sex 1 gives ic_mine_boy. Null, 0 or 2 all
                // give ic_mine_girl.
                if (mMUserInfoDTO != null) {
                    // read mM.userInfoDTO.nickName
                    mMUserInfoDTONickName = mMUserInfoDTO.getNickName();
                    // read mM.userInfoDTO.age
                    mUserInfoDTOAge = mMUserInfoDTO.getAge();
                    // read mM.userInfoDTO.sex
                    mMUserInfoDTOSex = mMUserInfoDTO.getSex();
                }
            // read mM.applyForDmStatus == 0 ? @color/color_ffec8311 : @color/color_ff279df2
            textView17Color = mMApplyForDmStatus0 ? (getColorFromResource(textView17, R.color.color_ffec8311)) : (getColorFromResource(textView17, R.color.color_ff279df2));
            // The same status test colours textView17, textView18 and the round layout, so all
            // three always switch together. For example, status 0 gives color_ffec8311 to each,
            // while status 2 gives color_ff279df2 to each.
            textView18Color = mMApplyForDmStatus0 ? (getColorFromResource(textView18, R.color.color_ffec8311)) : (getColorFromResource(textView18, R.color.color_ff279df2));
            QMUIRoundLinearLayoutColor = mMApplyForDmStatus0 ? (getColorFromResource(QMUIRoundLinearLayout, R.color.color_ffec8311)) : (getColorFromResource(QMUIRoundLinearLayout, R.color.color_ff279df2));
            // read mboundView4.getResources().getString(R.string.age_format, mM.userInfoDTO.age)
            mboundView4ResourcesGetStringRStringAgeFormat = mboundView4.getResources().getString(R.string.age_format, mUserInfoDTOAge);
            // read androidx.databinding.ViewDataBinding.safeUnbox(mM.userInfoDTO.sex) == 1
            mMUserInfoDTOSexIsBoy = androidx.databinding.ViewDataBinding.safeUnbox(mMUserInfoDTOSex) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(mMUserInfoDTOSexIsBoy) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read (androidx.databinding.ViewDataBinding.safeUnbox(mM.userInfoDTO.sex) == 1) ? @drawable/ic_mine_boy : @drawable/ic_mine_girl
            mboundView3AndroidDrawableIcMineGirlMboundView3AndroidDrawableIcMineBoy = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), mMUserInfoDTOSexIsBoy ? R.drawable.ic_mine_boy : R.drawable.ic_mine_girl);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // All seven view updates run together whenever bit 0x1 or 0x2 was set, even if
                // only one value actually differs.
                com.pelralia.melmenex.extent.binding.ViewBindingUtil.setLayoutBackgroundColor(this.QMUIRoundLinearLayout, QMUIRoundLinearLayoutColor);
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidDrawableIcMineGirlMboundView3AndroidDrawableIcMineBoy);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4ResourcesGetStringRStringAgeFormat);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, textView17ResourcesGetStringRStringClassReadWordFormatMMKnowWordCount);
                // The colour is applied directly on the view, not through a binding adapter.
                this.textView17.setTextColor(textView17Color);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, textView18ResourcesGetStringRStringClassReadWordTimeFormatMMTotalReadTime);
                this.textView18.setTextColor(textView18Color);
                    // A null nickname, from a null M or null userInfoDTO, is passed through
                    // unchanged.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMUserInfoDTONickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
