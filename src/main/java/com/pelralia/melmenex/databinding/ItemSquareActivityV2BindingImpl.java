package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemSquareActivityV2BindingImpl extends ItemSquareActivityV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivParentShare, 1);
        sViewsWithIds.put(R.id.ivClassVideo, 2);
        sViewsWithIds.put(R.id.ivQuestion, 3);
        sViewsWithIds.put(R.id.iv_square_print, 4);
        sViewsWithIds.put(R.id.btnGotoRead, 5);
        sViewsWithIds.put(R.id.rvRecommend, 6);
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.tv_recommend_print, 8);
        sViewsWithIds.put(R.id.topBanner, 9);
        sViewsWithIds.put(R.id.tvRecommendTop, 10);
        sViewsWithIds.put(R.id.tvRecommendBottom, 11);
        sViewsWithIds.put(R.id.layoutSQai, 12);
        sViewsWithIds.put(R.id.ivSqai, 13);
        sViewsWithIds.put(R.id.bannerIndicator, 14);
        sViewsWithIds.put(R.id.ivContent, 15);
        sViewsWithIds.put(R.id.btnAction, 16);
        sViewsWithIds.put(R.id.tv_user_tag, 17);
        sViewsWithIds.put(R.id.tv_remaining_quantity, 18);
        sViewsWithIds.put(R.id.tvCountDown, 19);
        sViewsWithIds.put(R.id.itemView, 20);
        sViewsWithIds.put(R.id.btn_close, 21);
        sViewsWithIds.put(R.id.btn_use_app, 22);
        sViewsWithIds.put(R.id.tv_copy_name, 23);
        sViewsWithIds.put(R.id.tv_explain, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSquareActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemSquareActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.indicator.RectangleIndicator) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
