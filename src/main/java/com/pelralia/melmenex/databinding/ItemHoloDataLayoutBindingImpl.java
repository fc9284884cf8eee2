/*
 * Concrete binding for a holographic data row. mapBindings fills a seven-slot array, and the
 * constructor passes slots 1 to 4 (a LinearLayout, a CustomTextProgressBar and two TextViews) to
 * the parent. It accepts one variable, a HolographicBean under variable id 5, through setVariable,
 * which forwards to setM. Its flag table names two bits: 0x1 for m and 0x2 for the null flag.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemHoloDataLayoutBindingImpl extends ItemHoloDataLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6 after the root in slot 0, hence the size 7 in the public
        // constructor.
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.textProgress, 2);
        sViewsWithIds.put(R.id.text_view27, 3);
        sViewsWithIds.put(R.id.textView30, 4);
        sViewsWithIds.put(R.id.holo_tab, 5);
        sViewsWithIds.put(R.id.rvHolo, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHoloDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHoloDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelralia.melmenex.view.CustomTextProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the null flag in the table below. Any non-zero value is enough for
                // hasPendingBindings to return true until executeBindings runs.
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
        // Dispatches on the numeric id. Under id 5, a non-null value of another class throws
        // ClassCastException at the cast. Any other id returns false, so the caller knows nothing
        // was stored.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.HolographicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.HolographicBean M) {
        // Only stores the value; it changes no dirty flag and requests no rebind.
        this.mM = M;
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
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
