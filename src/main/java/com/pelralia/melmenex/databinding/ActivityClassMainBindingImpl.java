/*
 * Binds a nullable Boolean mode flag and a ClassInfo onto the class main screen, and passes
 * invalidation, lifecycle and rebinds on to an included title binding. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views tied to them. Bit 0x2 stands for
 * the mode flag, 0x4 for the ClassInfo, 0x8 for a full refresh from invalidateAll and 0x1 for a
 * change reported by the title binding. The private constructor needs the array from mapBindings,
 * because every view field is cast out of it.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.ClassInfo;
import com.pelralia.melmenex.extent.binding.ViewBindingUtil;

public class ActivityClassMainBindingImpl extends ActivityClassMainBinding  {

    /**
     * Layout includes: the root in slot 0 holds layout_common_title, and that include's binding
     * lands in slot 10 of the 26-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that take no binding expression to slots 11 to 25; the expression-bound
     * views whose tags the constructor clears are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title"},
            new int[] {10},
            new int[] {R.layout.layout_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.tvReadDay, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
        sViewsWithIds.put(R.id.ivClassUser, 17);
        sViewsWithIds.put(R.id.llRead, 18);
        sViewsWithIds.put(R.id.guideline12, 19);
        sViewsWithIds.put(R.id.guideline13, 20);
        sViewsWithIds.put(R.id.guideline15, 21);
        sViewsWithIds.put(R.id.textView8, 22);
        sViewsWithIds.put(R.id.textView7, 23);
        sViewsWithIds.put(R.id.textView10, 24);
        sViewsWithIds.put(R.id.divider, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated tree once with mapBindings into a 26-element array, slots 0 to 25, and
     * hands that array to the private constructor.
     */
    public ActivityClassMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityClassMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observed local field 0 for the included title binding, which
        // onFieldChange handles. Each cast takes a view from a fixed slot, so these slot numbers
        // must match sIncludes, sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.pelralia.melmenex.databinding.LayoutCommonTitleBinding) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each expression-bound view, so no view keeps a
        // leftover binding tag.
        this.btnFlower.setTag(null);
        this.btnRead.setTag(null);
        this.ivFlowerDog.setTag(null);
        this.ivReadDog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFlower.setTag(null);
        this.rvRead.setTag(null);
        this.textView9.setTag(null);
        // Registers the title binding as a child of this one, so that its rebinds are tied to this
        // binding.
        setContainedBinding(this.titleHead);
        this.tvClassName.setTag(null);
        this.tvTeacherName.setTag(null);
        // Tags the root view with this binding, so lookups on the root find this object.
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones start value of mDirtyFlags with
        // 0x8, which still falls inside both refresh masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than OR-ing it in. Bit 0x8 is part of both 0xa and 0xc, so every
        // block in executeBindings runs and any pending 0x2 or 0x4 adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included title as well, so its views are rebuilt in the same pass.
        titleHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock before asking the child. Any bit counts as
        // pending, including 0x1 from the title.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setIsFlowerType((Boolean) variable);
        }
        else if (2 == variableId) {
            setClassInfo((ClassInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFlowerType(@Nullable Boolean IsFlowerType) {
        // Stores the flag before marking bit 0x2, so the rebind that follows reads the new value.
        // Null is accepted and later unboxes to false.
        this.mIsFlowerType = IsFlowerType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClassInfo(@Nullable ClassInfo ClassInfo) {
        // Marks bit 0x4. A null ClassInfo is accepted; both names are then bound as null arguments
        // to their format strings.
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included title, so both bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is observed. Any other slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleHead((com.pelralia.melmenex.databinding.LayoutCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleHead(com.pelralia.melmenex.databinding.LayoutCommonTitleBinding TitleHead, int fieldId) {
        // A field id of 0 from the title sets bit 0x1 and returns true. No block in
        // executeBindings tests 0x1; the title is refreshed through executeBindingsOn at the end.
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
        // Copies and clears the flags in one locked step. A setter that runs during the pass sets
        // a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one read of each.
        java.lang.Boolean isFlowerType = mIsFlowerType;
        com.pelralia.melmenex.bean.deskmate.ClassInfo classInfo = mClassInfo;
        boolean safeUnboxIsFlowerType = false;
        boolean notSafeUnboxIsFlowerType = false;
        int isFlowerTypeBtnReadColor = 0;
        int isFlowerTypeBtnFlowerColor = 0;
        java.lang.String isFlowerTypeTextView9Text = null;
        java.lang.String classInfoTeacherName = null;
        java.lang.String classInfoClassName = null;
        java.lang.String tvTeacherNameGetResourcesGetStringClassTeacherFormatClassInfoTeacherName = null;
        java.lang.String tvClassNameGetResourcesGetStringClassNameFormatClassInfoClassName = null;

        // Mask 0xa is bit 0x2 or 0x8. safeUnbox turns null into false, so an unset flag renders
        // the reading mode. For example, null gives btnRead color_c65a14, btnFlower color_33000000
        // and textView9 the read_time_num string.
        if ((dirtyFlags & 0xaL) != 0) {
                safeUnboxIsFlowerType = androidx.databinding.ViewDataBinding.safeUnbox(isFlowerType);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxIsFlowerType) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // the flower mode highlights btnFlower, the reading mode highlights btnRead
                isFlowerTypeBtnReadColor = ((safeUnboxIsFlowerType) ? (getColorFromResource(btnRead, R.color.color_33000000)) : (getColorFromResource(btnRead, R.color.color_c65a14)));
                isFlowerTypeTextView9Text = ((safeUnboxIsFlowerType) ? (textView9.getResources().getString(R.string.red_flower_num)) : (textView9.getResources().getString(R.string.read_time_num)));
                isFlowerTypeBtnFlowerColor = ((safeUnboxIsFlowerType) ? (getColorFromResource(btnFlower, R.color.color_c65a14)) : (getColorFromResource(btnFlower, R.color.color_33000000)));
                // Inverse of the flag, passed to the read-mode views. In each pair,
                // ivFlowerDog/ivReadDog and rvFlower/rvRead, exactly one view gets true.
                notSafeUnboxIsFlowerType = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxIsFlowerType);
        }
        // Mask 0xc is bit 0x4 or 0x8. With a null classInfo both names stay null but are still
        // passed as format arguments, so both text views are rewritten on every pass that matches.
        if ((dirtyFlags & 0xcL) != 0) {


                if (classInfo != null) {
                    // read classInfo.teacherName
                    classInfoTeacherName = classInfo.getTeacherName();
                    // read classInfo.className
                    classInfoClassName = classInfo.getClassName();
                }


                // read tvTeacherName.getResources().getString(R.string.class_teacher_format, classInfo.teacherName)
                tvTeacherNameGetResourcesGetStringClassTeacherFormatClassInfoTeacherName = tvTeacherName.getResources().getString(R.string.class_teacher_format, classInfoTeacherName);
                // read tvClassName.getResources().getString(R.string.class_name_format, classInfo.className)
                tvClassNameGetResourcesGetStringClassNameFormatClassInfoClassName = tvClassName.getResources().getString(R.string.class_name_format, classInfoClassName);
        }
        // Views are written only under the same mask that computed their values, so the
        // placeholder 0 and null starting values never reach a view.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingUtil.setButtonBackgroundColor(this.btnFlower, isFlowerTypeBtnFlowerColor);
            ViewBindingUtil.setButtonBackgroundColor(this.btnRead, isFlowerTypeBtnReadColor);
            ViewBindingUtil.setViewVisibility(this.ivFlowerDog, safeUnboxIsFlowerType);
            ViewBindingUtil.setViewVisibility(this.ivReadDog, notSafeUnboxIsFlowerType);
            ViewBindingUtil.setViewVisibility(this.rvFlower, safeUnboxIsFlowerType);
            ViewBindingUtil.setViewVisibility(this.rvRead, notSafeUnboxIsFlowerType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, isFlowerTypeTextView9Text);
        }
        // The title text is a fixed literal, so only the full-refresh bit 0x8 writes it; setting
        // either variable never rewrites it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleHead.setTitleName("我的班级");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, tvClassNameGetResourcesGetStringClassNameFormatClassInfoClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, tvTeacherNameGetResourcesGetStringClassTeacherFormatClassInfoTeacherName);
        }
        // Runs the included title's pending bindings after this layout's own, on every pass
        // whatever the flags.
        executeBindingsOn(titleHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
