/*
 * Fills the item's text views from a Community bean: a setter stores the bean and sets a dirty
 * bit, requestRebind schedules a pass, and executeBindings copies nick name, title, age, praise
 * count and both word counts into six TextViews. It uses the same slot layout and binding steps as
 * ItemCommunityGrowStarsBindingImpl. The constructor gathers 21 views with mapBindings, hands them
 * to the superclass in parameter order, and ends with invalidateAll so an initial pass is queued.
 * A lock-guarded long of dirty flags is the only state shared between the setters and that pass.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemCommunityGrowStarsBindingSw600dpImpl extends ItemCommunityGrowStarsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 7 to 20. Slots 0 to 6 come from layout tags, and these
        // numbers must agree with the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.medalView, 8);
        sViewsWithIds.put(R.id.ivCover, 9);
        sViewsWithIds.put(R.id.tvShowTime, 10);
        sViewsWithIds.put(R.id.guideline21, 11);
        sViewsWithIds.put(R.id.ivState, 12);
        sViewsWithIds.put(R.id.linearLayout4, 13);
        sViewsWithIds.put(R.id.tvJoinTime, 14);
        sViewsWithIds.put(R.id.constraintLayout15, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.layoutLikeUser, 17);
        sViewsWithIds.put(R.id.rvLikeUser, 18);
        sViewsWithIds.put(R.id.btnLike, 19);
        sViewsWithIds.put(R.id.ivLike, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The two word-count TextViews, slots 4 and 5, are held here because the superclass declares
     * no field for them.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * 0x1 marks a new bean and 0x2 a full refresh. The initial -1L keeps every bit set until
     * invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommunityGrowStarsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot index, 20, in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemCommunityGrowStarsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot casts are matched by position to the superclass parameters. A local field count of
        // 0 means nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[13]
            , (com.pelralia.melmenex.view.MedalTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tags that marked the root and the written TextViews for slot lookup.
        this.itemView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAge.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root, then queues the first pass once every view field is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. Since executeBindings tests 0x3, any set bit
                // produces the same complete rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever a bit is still set, from a setter or invalidateAll
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is routed to setM; other ids return false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (5 == variableId) {
            setM((com.pelralia.melmenex.bean.CommunityProgresserList.Community) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.pelralia.melmenex.bean.CommunityProgresserList.Community M) {
        // Stores the bean without holding the lock; only the flag change happens under
        // synchronized.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for id 5 and schedules a pass; the text views are rewritten only
        // in executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a setM that arrives mid-pass sets a new
            // bit and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView4AndroidStringWordFormatMMAllKnownWordJavaLangObject = null;
        com.pelralia.melmenex.bean.CommunityProgresserList.Community mM = this.mM;
        java.lang.String mboundView5AndroidStringWordFormatMMReadWordNumJavaLangObject = null;
        java.lang.String mMPraiseCountString = null;
        int MMReadWordNum = 0;
        java.lang.String mMNickName = null;
        java.lang.String mMTitle = null;
        java.lang.String tvAgeAndroidStringAgeFormatMMAgeJavaLangObject = null;
        int MMAllKnownWord = 0;
        int MMAge = 0;
        int MMPraiseCount = 0;

        // Bean change and full refresh share one path, so every bound view is recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, strings stay null and ints stay 0. For example tvLikeNum
                // then shows "0", and tvAge shows age_format applied to 0.
                if (mM != null) {
                    // read m.nickName
                    mMNickName = mM.getNickName();
                    // read m.readWordNum
                    MMReadWordNum = mM.getReadWordNum();
                    // read m.title
                    mMTitle = mM.getTitle();
                    // read m.praiseCount
                    MMPraiseCount = mM.getPraiseCount();
                    // read m.allKnownWord
                    MMAllKnownWord = mM.getAllKnownWord();
                    // read m.age
                    MMAge = mM.getAge();
                }


                // read @string/word_format(m.readWordNum)
                mboundView5AndroidStringWordFormatMMReadWordNumJavaLangObject = mboundView5.getResources().getString(R.string.word_format, MMReadWordNum);
                // read "" + m.praiseCount
                mMPraiseCountString = "" + MMPraiseCount;
                // read @string/word_format(m.allKnownWord)
                mboundView4AndroidStringWordFormatMMAllKnownWordJavaLangObject = mboundView4.getResources().getString(R.string.word_format, MMAllKnownWord);
                // read @string/age_format(m.age)
                tvAgeAndroidStringAgeFormatMMAgeJavaLangObject = tvAge.getResources().getString(R.string.age_format, MMAge);
        }
        // Writes happen only in a dirty pass; TextViewBindingAdapter.setText skips a view whose
        // current text already matches.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView4 shows allKnownWord and mboundView5 shows readWordNum, both formatted
            // with word_format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringWordFormatMMAllKnownWordJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringWordFormatMMReadWordNumJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, tvAgeAndroidStringAgeFormatMMAgeJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, mMPraiseCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
