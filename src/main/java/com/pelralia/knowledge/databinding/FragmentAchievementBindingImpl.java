/*
 * Concrete binding for fragment_achievement: static tables map view ids and one include to slots
 * of a 14-element bindings array, and the constructor hands those slots to the base class's
 * fields. The root ScrollView is slot 0, and the ConstraintLayout at slot 1 hosts the included
 * title bar, whose own binding sits at slot 2. The title bar is the only observed state, so the
 * dirty-flag word holds just a title-bar bit and a full-invalidate bit. invalidateAll,
 * onFieldChange and executeBindings change that word under the instance lock and pass rebinding on
 * to titleBar.
 */
package com.pelralia.knowledge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.knowledge.BR;

public class FragmentAchievementBindingImpl extends FragmentAchievementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count and matches the size given to mapBindings. setIncludes(1,
        // ...) records that the view at slot 1 contains base_knowledge_title_bar, whose binding
        // goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"base_knowledge_title_bar"},
            new int[] {2},
            new int[] {com.pelralia.knowledge.R.layout.base_knowledge_title_bar});
        // Slots 0 to 2 are filled from the root, the include host and the include. The ids here
        // fill slots 3 to 13, which the constructor casts to typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.knowledge.R.id.clChart, 3);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.nick_tv, 4);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.textView, 5);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.textView2, 6);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.type_rg, 7);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.month_rbn, 8);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.all_rbn, 9);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.textView3, 10);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.chart, 11);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvTotal, 12);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.guideline2, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and places each found view or included binding at its slot,
        // so the private constructor can read them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, and field 0 is titleBar, as handled in onFieldChange. The
        // indices follow the abstract constructor's parameter order; for example, bindings[9] is
        // all_rbn for allRbn and bindings[11] is the chart.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of titleBar, so the title bar's rebinds run as part of
        // this binding's pending-bindings pass.
        setContainedBinding(this.titleBar);
        // Stores this binding on root, so a later bind or DataBindingUtil.getBinding on the same
        // view finds it.
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by just the
                // invalidate bit. The title bar is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because it rebinds only through
        // this container.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes LiveData with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only one registered; any other id returns false, which means no
                // rebind.
                return onChangeTitleBar((com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the title-bar bit; a change to a single
        // property is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding runs, so a change that arrives during
            // executeBindingsOn marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the only work here is running the title
        // bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
