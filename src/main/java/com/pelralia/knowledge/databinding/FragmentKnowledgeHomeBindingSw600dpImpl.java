/*
 * Concrete binding for a FragmentKnowledgeHomeBinding layout whose ConstraintLayout root holds 26
 * id-carrying views. A static table assigns each view id a slot from 1 to 26, and mapBindings
 * fills a 27-slot array from the root view. The private constructor then casts each slot to its
 * widget type and passes it to the superclass. A HomeViewModel can be set either by variable id or
 * directly, but no expression reads it, so executeBindings only clears the dirty flag.
 */
package com.pelralia.knowledge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.knowledge.BR;

public class FragmentKnowledgeHomeBindingSw600dpImpl extends FragmentKnowledgeHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value for each id is its index in the bindings array. For example, tvName maps to 5,
        // so bindings[5] is cast to TextView and passed on as the name view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.knowledge.R.id.ivBack, 1);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.textView4, 2);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.btnToApp, 3);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.ivAvatar, 4);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvName, 5);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.ivSex, 6);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvAge, 7);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.ivGrowthRecord, 8);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.llGrowthRecord, 9);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvMinuteNumber, 10);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvMinute, 11);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvWordNumber, 12);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvWord, 13);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvStudyNumber, 14);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvStudy, 15);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.ivThemeMonth, 16);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvThemeMonth, 17);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvThemeMonthRight, 18);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.llMoonRight, 19);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvAllArticle, 20);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.tvUnreadArticle, 21);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.unreadRedView, 22);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.rvClassify, 23);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.refreshLayout, 24);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.rvArticle, 25);
        sViewsWithIds.put(com.pelralia.knowledge.R.id.footerView, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentKnowledgeHomeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slot 0 for the root plus the 26 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentKnowledgeHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: btnToApp
        // from slot 3 comes first, then footerView from slot 26, then ivAvatar from slot 4.
        // Reordering either side hands a view to the wrong field, or throws ClassCastException
        // when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.lorrarex.lib_wenchang.widget.rlv.smartrefresh.internal.RecyclerFooterView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.lorrarex.lib_wenchang.widget.rlv.smartrefresh.SmartRefreshLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, after which setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit. This call narrows the flags to
        // 0x2 and requests the first pass, so hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit used for a full invalidation; no code in this class sets 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id handled, and its value is cast to HomeViewModel, so a value
        // of another type throws ClassCastException. Every other id returns false without storing
        // anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelralia.knowledge.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.knowledge.ui.viewmodel.HomeViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
        // updates no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so a pass only resets the flags to zero, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so this
        // always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
