/*
 * Fills ActivityDogSceneBinding from the activity_dog_scene layout. The public constructor has
 * mapBindings walk root and fill a 23-slot array using the ID table. The private constructor casts
 * slots 1 to 22 into the parent's fields and keeps slot 0, the root, privately. Since the layout
 * has no variables or observed fields, a single dirty bit is the only state: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelralia.melmenex.R;

public class ActivityDogSceneBindingImpl extends ActivityDogSceneBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_1, 1);
        sViewsWithIds.put(R.id.iv_dog_scene, 2);
        sViewsWithIds.put(R.id.space_1, 3);
        sViewsWithIds.put(R.id.iv_dog_with_costume, 4);
        sViewsWithIds.put(R.id.iv_bg_dog_decoration, 5);
        sViewsWithIds.put(R.id.space_2, 6);
        sViewsWithIds.put(R.id.space_3, 7);
        sViewsWithIds.put(R.id.btn_dog_costume, 8);
        sViewsWithIds.put(R.id.btn_dog_scene, 9);
        sViewsWithIds.put(R.id.vs_recycler_views, 10);
        sViewsWithIds.put(R.id.rv_dog_costume, 11);
        sViewsWithIds.put(R.id.rv_dog_scene, 12);
        sViewsWithIds.put(R.id.cl_topBar, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.ivCrown, 15);
        sViewsWithIds.put(R.id.tvLevel, 16);
        sViewsWithIds.put(R.id.llExperience, 17);
        sViewsWithIds.put(R.id.tvExperience, 18);
        sViewsWithIds.put(R.id.cl_dog_costume_detail, 19);
        sViewsWithIds.put(R.id.tv_dog_costume_name, 20);
        sViewsWithIds.put(R.id.tv_dog_costume_desc, 21);
        sViewsWithIds.put(R.id.btn_buy, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDogSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDogSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnBuy comes first but
        // reads slot 22, and vsRecyclerViews comes last from slot 10. Passing 0 means no observed
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[22]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.legacy.widget.Space) bindings[6]
            , (androidx.legacy.widget.Space) bindings[7]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[21]
            , (com.pelralia.melmenex.view.AliFangYuanTiVFTextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.pelralia.melmenex.view.YSBangBangTiTextView) bindings[16]
            , (android.widget.ViewSwitcher) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging root with this binding after its layout tag is cleared lets
        // DataBindingUtil.getBinding on root find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
