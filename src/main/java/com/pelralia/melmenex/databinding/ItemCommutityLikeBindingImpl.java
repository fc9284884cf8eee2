/*
 * Concrete binding for the community like item layout. Its one variable, m (a PraiseBean),
 * supplies the nickname shown in tvName. Views come from a ten-slot mapBindings array: the
 * superclass receives four of them and slot 0, the root LinearLayout, is kept here. setVariable or
 * setM stores the bean, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then reads the nickname and writes it
 * to tvName whenever either bit is set.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemCommutityLikeBindingImpl extends ItemCommutityLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 feed the superclass fields; ids at slots 5 to 9 are also recorded in the
        // array.
        sViewsWithIds.put(R.id.ivUserImg, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvLikeCount, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.page, 5);
        sViewsWithIds.put(R.id.rvLike, 6);
        sViewsWithIds.put(R.id.tvExample, 7);
        sViewsWithIds.put(R.id.tvFollow, 8);
        sViewsWithIds.put(R.id.tvUnFollow, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommutityLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommutityLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets all bits; this replaces them with 0x2 and schedules a pass,
        // which sets tvName from m even if no bean has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; bit 0x1 belongs to m.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while either bit, m changed or full invalidation, is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id the library assigned to m; any other id returns false, telling the caller
        // the layout has no such variable.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.PraiseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.pelralia.melmenex.bean.PraiseBean M) {
        // The bean is stored before the flag is set, so a pass started by requestRebind reads the
        // new value.
        this.mM = M;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock lets a setM during the pass set a fresh bit and
            // cause another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one bean even if setM runs on another thread
        // meanwhile.
        com.pelralia.melmenex.bean.PraiseBean mM = this.mM;
        java.lang.String mMNickName = null;

        // Mask 0x3 covers both bits; after only setM, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // non-zero, so the nickname is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With m null the nickname stays null and tvName is given null, which shows empty
                // text.
                if (mM != null) {
                    // read m.nickName
                    mMNickName = mM.getNickName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not re-trigger layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
