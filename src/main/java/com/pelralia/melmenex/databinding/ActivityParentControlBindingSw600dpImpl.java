/*
 * Fills ActivityParentControlBinding from the Sw600dp variant of the settings layout, which has no
 * pinyin_layout container and so uses 18 slots. mapBindings collects the root and 17 views found
 * by id. The constructor passes null for pinyinLayout and uses the root as main. Apart from the
 * different slot numbers, its dirty-flag handling matches the other variant: one bit, set on
 * invalidation and cleared by executeBindings.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import com.pelralia.melmenex.R;

public class ActivityParentControlBindingSw600dpImpl extends ActivityParentControlBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.textView13, 2);
        sViewsWithIds.put(R.id.rvParentControl, 3);
        sViewsWithIds.put(R.id.tvStory, 4);
        sViewsWithIds.put(R.id.swStory, 5);
        sViewsWithIds.put(R.id.tvLeader, 6);
        sViewsWithIds.put(R.id.swLeader, 7);
        sViewsWithIds.put(R.id.tvQuestion, 8);
        sViewsWithIds.put(R.id.swQuestion, 9);
        sViewsWithIds.put(R.id.tvVoiceGuide, 10);
        sViewsWithIds.put(R.id.swVoiceGuide, 11);
        sViewsWithIds.put(R.id.tvFindWord, 12);
        sViewsWithIds.put(R.id.swFindWord, 13);
        // Without pinyin_layout, tvPinyin takes slot 14; for example, swArticleStyle is slot 17
        // here and slot 18 in the other variant.
        sViewsWithIds.put(R.id.tvPinyin, 14);
        sViewsWithIds.put(R.id.swPinyin, 15);
        sViewsWithIds.put(R.id.tvArticleStyle, 16);
        sViewsWithIds.put(R.id.swArticleStyle, 17);
    }

    /**
     * A slot count of 18 covers the root plus the 17 views found by id.
     */
    public ActivityParentControlBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityParentControlBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is null because this layout has no view for pinyinLayout, so callers
        // reading that field get null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tag on the root, which is also main, before the binding is stored
        // there.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while the flag is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and ignores the value, because the layout defines no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, because there are no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag and evaluates nothing else.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
