/*
 * Binds one Community bean to the text views of a list item. setM or setVariable stores the bean
 * and marks it dirty, requestRebind schedules a pass, and executeBindings reads the bean's nick
 * name, title, age, praise count and two word counts and writes them into six TextViews. The
 * constructor first resolves all 21 view slots through mapBindings and passes them to the
 * superclass by position. It then calls invalidateAll, so the first pass runs even before any bean
 * is set. The dirty-flag long, guarded by synchronized(this), is the only state the setters and
 * the binding pass share.
 */
package com.pelralia.melmenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public class ItemCommunityGrowStarsBindingImpl extends ItemCommunityGrowStarsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 7 to 20; slots 0 to 6 are not listed here, so mapBindings
        // places them by their layout tags. Every index here must stay in step with the casts in
        // the private constructor.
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
     * mboundView4 and mboundView5 have no superclass field, so this class keeps them itself; they
     * receive the all-known-word and read-word counts.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bit 0 (0x1) means the bean changed and bit 1 (0x2) means a full refresh was requested.
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommunityGrowStarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots, one per bound or id-bearing view, covering the highest slot index 20
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemCommunityGrowStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast slot must line up with the superclass
        // constructor's parameter order. The 0 means no observable fields are tracked, which is
        // why onFieldChange returns false.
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
        // Clears the lookup tags on the root and on each TextView this class writes to, once they
        // sit in their slots.
        this.itemView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAge.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last because
        // executeBindings reads the view fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bean bit; either bit alone
                // satisfies executeBindings' 0x3 mask and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setM announces with notifyPropertyChanged; any other
        // id returns false and leaves the bean untouched. A bean of another class throws
        // ClassCastException at the cast.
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
        // The field is written outside the lock; only the flag update is synchronized.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that id 5 changed, then schedules a pass; the
        // views change only when executeBindings runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setM that lands during the pass
            // sets a fresh bit and gets its own later pass.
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

        // With mask 0x3, a new bean and invalidateAll lead to the same full refresh; no view is
        // updated selectively.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults: null name and title and 0 for every count, so
                // the views still get formatted zeros instead of being skipped. Example:
                // praiseCount 12 gives tvLikeNum "12", while a null bean gives "0".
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
        // Repeats the mask test so the text writes happen only in a dirty pass;
        // TextViewBindingAdapter.setText leaves a view alone when its text already equals the new
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both word counts go through the same word_format resource, each read from its own
            // view's Resources; age uses age_format.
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
