/*
 * Binding for a login screen built from two included layouts. The static include table places the
 * login include in slot 2 and the info include in slot 3; icBack uses slot 1 and the root slot 0.
 * Each include's binding is watched as local field 0 (login) or 1 (info), so a BR._all notice from
 * either sets its own dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both child bindings, keeping the parent and its includes in
 * step.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.BR;
import com.pelralia.melmenex.R;

public class ActivityKindergardenLoginBindingImpl extends ActivityKindergardenLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the includes sit directly under the root view; the parallel arrays pair
        // each include tag with a slot and a layout resource, so the second entry puts
        // include_kindergarten_info in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_kindergarten_login", "include_kindergarten_info"},
            new int[] {2, 3},
            new int[] {com.pelralia.melmenex.R.layout.include_kindergarten_login, com.pelralia.melmenex.R.layout.include_kindergarten_info});
        sViewsWithIds = new SparseIntArray();
        // icBack takes slot 1, the only slot not claimed by the root or the include table.
        sViewsWithIds.put(R.id.icBack, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKindergardenLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root, icBack and the two include slots; the include table and the id
        // table must never claim the same slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityKindergardenLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, numbered 0 and 1 in onFieldChange; the arguments are
        // slot 1, then slot 3 (info), then slot 2 (login), matching the parent's parameter order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (com.pelralia.melmenex.databinding.IncludeKindergartenInfoBinding) bindings[3]
            , (com.pelralia.melmenex.databinding.IncludeKindergartenLoginBinding) bindings[2]
            );
        // Links each include to this binding, so the include's rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.layoutInfo);
        setContainedBinding(this.layoutLogin);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit; bits 0x1 and 0x2 stay clear because the
                // next two lines invalidate the includes directly.
                mDirtyFlags = 0x4L;
        }
        layoutLogin.invalidateAll();
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if its own flags or either include has work, so flags of 0 still
        // return true when layoutInfo alone is dirty.
        if (layoutLogin.hasPendingBindings()) {
            return true;
        }
        if (layoutInfo.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding, so their observers follow one
        // lifecycle.
        layoutLogin.setLifecycleOwner(lifecycleOwner);
        layoutInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 and 1 fall through and return false, so no rebind is requested
        // for them.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLogin((com.pelralia.melmenex.databinding.IncludeKindergartenLoginBinding) object, fieldId);
            case 1 :
                return onChangeLayoutInfo((com.pelralia.melmenex.databinding.IncludeKindergartenInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLogin(com.pelralia.melmenex.databinding.IncludeKindergartenLoginBinding LayoutLogin, int fieldId) {
        // Only the catch-all BR._all id marks the include dirty; for example, flags 0 become 0x1
        // and hasPendingBindings turns true, while any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInfo(com.pelralia.melmenex.databinding.IncludeKindergartenInfoBinding LayoutInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 (0x2) belongs to layoutInfo, as in the mapping below.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first; the included bindings then run their own pending work,
            // login before info.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLogin);
        executeBindingsOn(layoutInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLogin
        flag 1 (0x2L): layoutInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
