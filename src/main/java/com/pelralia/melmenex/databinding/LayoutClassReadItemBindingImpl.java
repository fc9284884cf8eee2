/*
 * Binds a ReadFlowerRank to the class reading rank item: the liked flag chooses the drawable on
 * ivLike, and the user's nickname fills textView11. setM stores the rank, registers it as
 * observable local field 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags, then recomputes both values whenever either bit
 * is set. When the rank reports a change to the whole object, onFieldChange sets bit 0x1 again.
 */
package com.pelralia.melmenex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.deskmate.DeskMateUserInfoData;
import com.pelralia.melmenex.view.MedalTextView;

public class LayoutClassReadItemBindingImpl extends LayoutClassReadItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ten views have entries here, in slots 3 to 12. Slots 0 to 2 go to the root,
        // textView11 and ivLike, which show data and are found through their tags in the layout.
        sViewsWithIds.put(R.id.constraintLayout4, 3);
        sViewsWithIds.put(R.id.ivCup, 4);
        sViewsWithIds.put(R.id.tvRank, 5);
        sViewsWithIds.put(R.id.medalView, 6);
        sViewsWithIds.put(R.id.tvRankContent, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.tvLike, 9);
        sViewsWithIds.put(R.id.guideline12, 10);
        sViewsWithIds.put(R.id.guideline13, 11);
        sViewsWithIds.put(R.id.guideline15, 12);
    }

    public LayoutClassReadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 2 for the tagged views plus 3 to 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutClassReadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the listener slot for m that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (MedalTextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // Clears the tags on the three tagged views once mapping has used them.
        this.itemView.setTag(null);
        this.ivLike.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. It passes the 0x3 test in executeBindings, so both
            // views refresh even when m has not changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the all-ones start value until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id for m, the same id setM passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (5 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed with id 5.
            setM((com.pelralia.melmenex.bean.deskmate.ReadFlowerRank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.deskmate.ReadFlowerRank M) {
        // Moves the change listener in slot 0 from any previous rank to the new one; passing null
        // leaves no rank observed.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            // Bit 0x1 marks m as changed, and the OR keeps any bits that are already set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 5 changed, then schedules the pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so every change reported by m arrives here.
                return onChangeM((com.pelralia.melmenex.bean.deskmate.ReadFlowerRank) object, fieldId);
        }
        return false;
    }

    private boolean onChangeM(com.pelralia.melmenex.bean.deskmate.ReadFlowerRank M, int fieldId) {
        // fieldId 0 means the whole object reported a change, so the item is marked dirty and a
        // rebind follows. A notification about a single property returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and then zeroed under the lock, so a setM that arrives during
            // the pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeskMateUserInfoData mMUserInfoDTO = null;
        boolean mMSureLikeTheUser = false;
        String mMUserInfoDTONickName = null;
        Drawable mMSureLikeTheUserDrawable = null;
        // m is read once into a local, so the whole pass works from one rank even if mM is
        // replaced meanwhile.
        com.pelralia.melmenex.bean.deskmate.ReadFlowerRank m = mM;

        // Either bit in 0x3, meaning m changed or a full invalidation, triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {
            // If m is null, both values keep their defaults, no nickname and not liked. For
            // example, a null rank shows dm_not_liked and clears textView11.
            if (m != null) {
                // read m.userInfoDTO
                mMUserInfoDTO = m.getUserInfoDTO();
                // read m.sureLikeTheUser
                mMSureLikeTheUser = m.getSureLikeTheUser();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mMSureLikeTheUser) {
                    // Bit 0x8 records the liked branch and 0x4 the not-liked branch; both exist
                    // only in this local copy.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // A rank without user info leaves the nickname null, which clears the text.
            if (mMUserInfoDTO != null) {
                // read m.userInfoDTO.nickName
                mMUserInfoDTONickName = mMUserInfoDTO.getNickName();
            }
            // read m.sureLikeTheUser ? @drawable/dm_liked : @drawable/dm_not_liked
            mMSureLikeTheUserDrawable = mMSureLikeTheUser
                    ? AppCompatResources.getDrawable(ivLike.getContext(), R.drawable.dm_liked)
                    : AppCompatResources.getDrawable(ivLike.getContext(), R.drawable.dm_not_liked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, when getSureLikeTheUser() is true and the nickname is set, ivLike shows
            // dm_liked and textView11 shows the nickname. The drawable is loaded with ivLike's
            // context.
            ImageViewBindingAdapter.setImageDrawable(this.ivLike, mMSureLikeTheUserDrawable);
            TextViewBindingAdapter.setText(this.textView11, mMUserInfoDTONickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
