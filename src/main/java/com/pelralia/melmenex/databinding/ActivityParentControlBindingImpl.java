/*
 * Fills ActivityParentControlBinding from the variant of the settings layout that contains a
 * pinyin_layout container, using 19 slots. mapBindings collects the root and 18 views found by id.
 * The constructor then passes them to the base class in its parameter order and uses the root
 * itself as the main field. There are no data variables or includes, so the binding only tracks
 * one dirty bit that executeBindings clears.
 */
package com.pelralia.melmenex.databinding;

import android.view.View;

import com.pelralia.melmenex.R;

public class ActivityParentControlBindingImpl extends ActivityParentControlBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this variant.
        sIncludes = null;
        // Slots follow the order of the ids in the layout: labels and switches alternate, so each
        // TextView's Switch sits in the next slot.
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
        // This variant maps pinyin_layout to slot 14, which shifts the pinyin and article-style
        // views up by one compared with the Sw600dp variant.
        sViewsWithIds.put(R.id.pinyin_layout, 14);
        sViewsWithIds.put(R.id.tvPinyin, 15);
        sViewsWithIds.put(R.id.swPinyin, 16);
        sViewsWithIds.put(R.id.tvArticleStyle, 17);
        sViewsWithIds.put(R.id.swArticleStyle, 18);
    }

    /**
     * A slot count of 19 covers the root plus the 18 views found by id.
     */
    public ActivityParentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root, is cast to ConstraintLayout and becomes main, and slot 14 becomes
     * pinyinLayout.
     */
    private ActivityParentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // main is the root here, so this clears the root's binding tag before setRootTag stores
        // this binding on it.
        this.main.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidation until executeBindings resets the flag.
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
     * Returns true for any id without storing a value, since no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because there are no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll changes the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
