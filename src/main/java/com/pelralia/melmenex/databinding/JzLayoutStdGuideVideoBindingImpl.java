/*
 * Maps the 30 views that have ids, plus the root, into the fields declared by
 * JzLayoutStdGuideVideoBinding. The static table assigns slots, mapBindings fills a 31-entry array
 * from the inflated tree, and the private constructor casts the slots in the order the parent
 * constructor expects. The dirty flags only mark whether a pass is pending, because
 * executeBindings has no expressions to evaluate.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

/**
 * Binding for the default variant of the guide video layout. It declares no variables, so its only
 * work is to look up the views that have ids and pass them to the base class.
 */
public class JzLayoutStdGuideVideoBindingImpl extends JzLayoutStdGuideVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, and slot 0 is the root. R.id.iv_speed gets
        // slot 30, the highest, which is why the array below has 31 entries.
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.layout_speed, 3);
        sViewsWithIds.put(R.id.speed_2x_ly, 4);
        sViewsWithIds.put(R.id.speed_1_5x_ly, 5);
        sViewsWithIds.put(R.id.speed_1x_ly, 6);
        sViewsWithIds.put(R.id.speed_0_5_x_ly, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.layout_bottom_ly, 9);
        sViewsWithIds.put(R.id.current, 10);
        sViewsWithIds.put(R.id.bottom_seek_progress, 11);
        sViewsWithIds.put(R.id.total, 12);
        sViewsWithIds.put(R.id.clarity, 13);
        sViewsWithIds.put(R.id.speed_button, 14);
        sViewsWithIds.put(R.id.fullscreen, 15);
        sViewsWithIds.put(R.id.bottom_progress, 16);
        sViewsWithIds.put(R.id.back_tiny, 17);
        sViewsWithIds.put(R.id.layout_top, 18);
        sViewsWithIds.put(R.id.back, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.battery_time_layout, 21);
        sViewsWithIds.put(R.id.battery_level, 22);
        sViewsWithIds.put(R.id.video_current_time, 23);
        sViewsWithIds.put(R.id.loading, 24);
        sViewsWithIds.put(R.id.start_layout, 25);
        sViewsWithIds.put(R.id.start, 26);
        sViewsWithIds.put(R.id.replay_text, 27);
        sViewsWithIds.put(R.id.retry_layout, 28);
        sViewsWithIds.put(R.id.retry_btn, 29);
        sViewsWithIds.put(R.id.iv_speed, 30);
    }

    public JzLayoutStdGuideVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: one for the root plus the 30 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private JzLayoutStdGuideVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence 0. The first argument, back, comes from slot 19,
        // because the parent lists its views alphabetically while the slots follow the table
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (ProgressBar) bindings[16]
            , (SeekBar) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[30]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[18]
            , (ProgressBar) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[28]
            , (View) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[14]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[25]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            );
        // rl holds the root view from slot 0; its tag is cleared after mapping.
        this.rl.setTag(null);
        // Stores this binding on the root, so a lookup from that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks a pass as pending, and requestRebind then
                // schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the all-ones start value until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
