/*
 * Wires the same phone-login view set as ActivityNewLoginPhoneBindingImpl, with an identical
 * id-to-slot table, slot count and field order. mapBindings walks the inflated tree once to fill a
 * 15-slot array, and the private constructor casts those slots into the superclass's public
 * fields. There are no binding variables, so rebinding reduces to setting and clearing one dirty
 * flag under a lock.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ActivityNewLoginPhoneBindingSw600dpImpl extends ActivityNewLoginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slot 0 is left for the root, and a view
        // whose id is not listed stays out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopAnim, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.cardContainer, 3);
        sViewsWithIds.put(R.id.layoutPhone, 4);
        sViewsWithIds.put(R.id.tvCountryCode, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.layoutCode, 7);
        sViewsWithIds.put(R.id.etCode, 8);
        sViewsWithIds.put(R.id.btnSendCode, 9);
        sViewsWithIds.put(R.id.cbAgree, 10);
        sViewsWithIds.put(R.id.tvProtocol, 11);
        sViewsWithIds.put(R.id.btnLogin, 12);
        sViewsWithIds.put(R.id.tvOneClickLogin, 13);
        sViewsWithIds.put(R.id.tvOther, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityNewLoginPhoneBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, index 0 for the root and 1 to 14 from the table, so any id added
        // to the table needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewLoginPhoneBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observables are tracked; for example slot 12 becomes
        // btnLogin and slot 9 becomes btnSendCode, following the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // The root is expected to be a NestedScrollView, otherwise this cast fails during
        // construction.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the root's layout tag, which setRootTag then replaces with this binding.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so that later bind calls on that view return it
        // again.
        setRootTag(root);
        // Forces a first pass through executeBindings once pending bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one set bit; either value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and zeroed the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as handled without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the only work done; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
