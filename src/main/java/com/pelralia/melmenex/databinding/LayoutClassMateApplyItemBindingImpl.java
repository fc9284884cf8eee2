/*
 * Fills a list-item layout from an ApplyToBeMsg: nickname, age text, sex icon, formatted
 * word-count and read-time strings, plus an apply status pushed into a nested binding. setM stores
 * the message, sets dirty bit 0x2 and requests a rebind. executeBindings later copies and clears
 * the flags under the lock, recomputes every value when bit 0x2 or 0x4 is set, writes the results,
 * then runs the nested binding. The dirty flags are shared state guarded by synchronized(this).
 */
package com.pelralia.melmenex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.view.CircleImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ApplyToBeMsg;
import com.pelralia.melmenex.bean.deskmate.DeskMateUserInfoData;

public class LayoutClassMateApplyItemBindingImpl extends LayoutClassMateApplyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout's binding goes in slot 6 under the root (parent index 0), and 11
        // matches the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_class_apply_widget"},
            new int[] {6},
            new int[] {R.layout.include_class_apply_widget});
        // Views with ids take slots 7 to 10. Slots 1 to 5 are the views that expressions write,
        // found by tag during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 7);
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.view2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public LayoutClassMateApplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root 0, expression views 1 to 5, include 6, and views with ids 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutClassMateApplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the nested binding and 1 for the message, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (QMUIRoundLinearLayout) bindings[8]
            , (CircleImageView) bindings[7]
            , (IncludeClassApplyWidgetBinding) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[10]
            );
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.include);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags only served to find these views while mapping, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and also passes the 0x6 test in executeBindings, so
                // every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, because the pending check and executeBindings
        // both consult it.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, since executeBindings runs it
        // through executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of m, the same id notifyPropertyChanged uses in setM. Any other id returns
        // false.
        if (5 == variableId) {
            setM((ApplyToBeMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable ApplyToBeMsg M) {
        // Moves the observer in slot 1 to the new message, so its later changes reach onChangeM.
        // Passing null just drops the old registration.
        updateRegistration(1, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that m changed before the view pass is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the nested binding follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((IncludeClassApplyWidgetBinding) object, fieldId);
            case 1 :
                return onChangeM((ApplyToBeMsg) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeClassApplyWidgetBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask, so it leads only to
        // executeBindingsOn(include), not to recomputing this row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM(ApplyToBeMsg M, int fieldId) {
        // A change reported with fieldId 0 sets the same bit as setM, so the whole row is
        // recomputed. Other fieldIds return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setM arriving mid-pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplyToBeMsg m = mM;
        String knowWordText = null;
        String readTimeText = null;
        String nickName = null;
        String ageText = null;
        Drawable sexDrawable = null;
        int applyStatus = 0;

        // With m null, the counts and age stay 0 and the nickname stays null. sex stays null,
        // which safeUnbox turns into 0, so the girl icon is chosen.
        if ((dirtyFlags & 0x6L) != 0) {
            int knowWordCount = 0;
            int totalReadTime = 0;
            DeskMateUserInfoData applyUserInfoDto = null;
            if (m != null) {
                knowWordCount = m.getKnowWordCount();
                totalReadTime = m.getTotalReadTime();
                applyStatus = m.getApplyStatus();
                applyUserInfoDto = m.getApplyUserInfoDto();
            }
            // Each count goes in as an Integer format argument, using the resources of the view
            // that shows it.
            knowWordText = this.textView17.getResources().getString(R.string.class_read_word_format, Integer.valueOf(knowWordCount));
            readTimeText = this.textView18.getResources().getString(R.string.class_read_word_time_format, Integer.valueOf(totalReadTime));

            int age = 0;
            Integer sex = null;
            if (applyUserInfoDto != null) {
                sex = applyUserInfoDto.getSex();
                nickName = applyUserInfoDto.getNickName();
                age = applyUserInfoDto.getAge();
            }
            // sex 1 shows the boy icon, anything else the girl icon
            boolean isBoy = ViewDataBinding.safeUnbox(sex) == 1;
            ageText = this.mboundView3.getResources().getString(R.string.age_format, Integer.valueOf(age));
            dirtyFlags |= isBoy ? 0x10L : 0x8L;
            // The drawable is loaded through the image view's own context.
            sexDrawable = AppCompatResources.getDrawable(this.mboundView2.getContext(), isBoy ? R.drawable.ic_mine_boy : R.drawable.ic_mine_girl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // applyStatus stays 0 when m is null, so the nested widget gets status 0.
            this.include.setDmState(applyStatus);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, sexDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, ageText);
            TextViewBindingAdapter.setText(this.textView16, nickName);
            TextViewBindingAdapter.setText(this.textView17, knowWordText);
            TextViewBindingAdapter.setText(this.textView18, readTimeText);
        }
        // This runs outside the dirty check, so the nested binding's own pending changes are
        // applied on every pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): m
        flag 2 (0x4L): null
        flag 3 (0x8L): m.applyUserInfoDto.sex != 1
        flag 4 (0x10L): m.applyUserInfoDto.sex == 1
    flag mapping end*/
}
