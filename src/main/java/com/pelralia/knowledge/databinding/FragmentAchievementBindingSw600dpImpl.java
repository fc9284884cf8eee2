/*
 * Concrete binding for fragment_achievement with the same 14-slot layout map, title-bar include
 * and dirty-flag handling as FragmentAchievementBindingImpl. The root ScrollView is slot 0, the
 * ConstraintLayout at slot 1 holds the include, and the title-bar binding is slot 2. The
 * constructor casts slots 3 to 13 into the base fields and registers the title bar as a contained
 * binding. Invalidation, change tracking and execution all go through one flag word guarded by the
 * instance lock, and the title bar is kept in step on each of these calls.
 */
package com.pelralia.knowledge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.knowledge.BR;

public class FragmentAchievementBindingSw600dpImpl extends FragmentAchievementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 14 must agree with the size passed to mapBindings. The include entry puts
        // the base_knowledge_title_bar binding at slot 2 inside the view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"base_knowledge_title_bar"},
            new int[] {2},
            new int[] {com.pelralia.knowledge.R.layout.base_knowledge_title_bar});
        // Maps each id to a fixed slot from 3 to 13; the constructor depends on these numbers, for
        // example guideline2 at 13.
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

    public FragmentAchievementBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[14] in a single pass over root, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAchievementBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar at id 0. Each cast index must match the parameter it
        // feeds; for instance, bindings[7] is type_rg for typeRg and bindings[2] is the title-bar
        // binding.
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
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links titleBar to this binding, so its rebind requests are served by this binding's
        // execution pass.
        setContainedBinding(this.titleBar);
        // Records this binding on the root view for later lookups through bind or getBinding.
        setRootTag(root);
        // Requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit alone; titleBar is
                // then invalidated in its own right.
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
        // Also true while the included binding still has work, since that work runs through this
        // binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner for LiveData observation.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; unknown ids fall through and return false.
                return onChangeTitleBar((com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding TitleBar, int fieldId) {
        // Reacts only to BR._all from the title bar and sets bit 0x1; other field ids return false
        // without marking anything.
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
            // Clearing first means a change reported during the pass sets a flag again and is not
            // overwritten.
            mDirtyFlags = 0;
        }
        // The only binding work is running the included title bar's bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
