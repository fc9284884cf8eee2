/*
 * Connects the activity_talk views to a binding in the same way as ActivityTalkBindingImpl, with
 * identical slot numbers and flag bits. mapBindings fills a 10-entry array using the id table and
 * include table below, and the constructor casts each slot into the parent's public fields. The
 * included title-bar binding is observed as local field 0; invalidation, pending checks and
 * lifecycle changes are forwarded to it. executeBindings does no work of its own beyond clearing
 * flags, because no expression reads the stored HomeViewModel.
 */
package com.pelralia.knowledge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.BR;
import com.pelralia.knowledge.R;

public class ActivityTalkBindingSw600dpImpl extends ActivityTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has ten entries: the root LinearLayout at 0, the eight id-bearing views at 1
        // to 8, and the title-bar include at 9, attached under root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_knowledge_title_bar"},
            new int[] {9},
            new int[] {com.pelralia.knowledge.R.layout.base_knowledge_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.iv_record, 3);
        sViewsWithIds.put(R.id.img_audio, 4);
        sViewsWithIds.put(R.id.viewWave, 5);
        sViewsWithIds.put(R.id.tv_record_tip, 6);
        sViewsWithIds.put(R.id.tv_complete, 7);
        sViewsWithIds.put(R.id.tv_record_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTalkBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must match both tables above, or a view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTalkBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument declares one observed local field, the title bar. The casts pick
        // slots by the id table; for example, tvRecordTime comes from slot 8, where tv_record_time
        // is mapped.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (jaygoo.widget.wlv.WaveLineView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root once it has been mapped, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        // Without this registration, title-bar changes would never reach onFieldChange.
        setContainedBinding(this.topTitleBar);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its bindings are executed from here.
        topTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while either this binding's flags or the title bar's are non-zero.
        if (topTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelralia.knowledge.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelralia.knowledge.ui.viewmodel.HomeViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind; nothing in
        // executeBindings consumes it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that its LiveData observation follows
        // the same lifecycle.
        topTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the title bar, is observed here; every other localFieldId falls
                // through to false.
                return onChangeTopTitleBar((com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopTitleBar(com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBinding TopTitleBar, int fieldId) {
        // A whole-object change sets bit 0x1 and returns true so that a rebind follows; any
        // narrower fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before forwarding means a change raised while the title bar rebinds sets a
            // new bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topTitleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
