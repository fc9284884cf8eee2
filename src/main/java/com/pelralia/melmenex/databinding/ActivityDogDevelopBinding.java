/*
 * Declares the view references for the dog development layout, together with static factories that
 * create or attach a binding. Each public final field points at one view from
 * activity_dog_develop. A concrete subclass fills all of them through the single constructor after
 * inflation, and callers then read the fields instead of looking views up by id. inflate builds
 * the view tree from the layout resource, optionally under a parent, while bind wraps a tree that
 * already exists. Both go through ViewDataBinding with the same layout id, and the cast in bind
 * relies on that id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.yuyashuai.frameanimation.FrameAnimationView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ActivityDogDevelopBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundFrameLayout QMUIRoundFrameLayout2;
    @NonNull
    public final ImageView btnFold;
    @NonNull
    public final ConstraintLayout clPage;
    @NonNull
    public final ConstraintLayout constraintLayout18;
    /**
     * faDog's type comes from a frame animation library rather than the platform, so calls on it
     * follow that library's API.
     */
    @NonNull
    public final FrameAnimationView faDog;
    @NonNull
    public final LinearLayout finishIcons;
    @NonNull
    public final FrameLayout frameLayout2;
    /**
     * The icBottom fields form three parallel sets numbered 1 to 3: one coin text, one finish
     * image and one time text for each number.
     */
    @NonNull
    public final TextView icBottomCoinText1;
    @NonNull
    public final TextView icBottomCoinText2;
    @NonNull
    public final TextView icBottomCoinText3;
    @NonNull
    public final ImageView icBottomFinish1;
    @NonNull
    public final ImageView icBottomFinish2;
    @NonNull
    public final ImageView icBottomFinish3;
    @NonNull
    public final TextView icBottomTimeText1;
    @NonNull
    public final TextView icBottomTimeText2;
    @NonNull
    public final TextView icBottomTimeText3;
    @NonNull
    public final ImageView icCkYDogTitle;
    @NonNull
    public final ImageView icCoinDog;
    @NonNull
    public final ImageView imageView34;
    @NonNull
    public final ImageView ivAIChat;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    /**
     * Names do not tell the type here. ivBgDogFrame is a QMUIRoundFrameLayout, ivThemeDot is a
     * QMUIRoundLinearLayout and ivDogText is a TextView, so check the declared type before calling
     * ImageView methods on an iv field.
     */
    @NonNull
    public final QMUIRoundFrameLayout ivBgDogFrame;
    @NonNull
    public final ImageView ivChangeDogName;
    @NonNull
    public final ImageView ivChatHistory;
    @NonNull
    public final ImageView ivChatText;
    @NonNull
    public final ImageView ivCkDetails;
    @NonNull
    public final ImageView ivCrown;
    @NonNull
    public final ImageView ivDays;
    @NonNull
    public final ImageView ivDog;
    @NonNull
    public final ImageView ivDogFake;
    @NonNull
    public final TextView ivDogText;
    @NonNull
    public final ImageView ivEat;
    @NonNull
    public final ImageView ivEatBubble;
    /**
     * ivMon to ivSun, llMon to llSun and tvMon to tvSun give seven image, seven layout and seven
     * text fields, one of each per weekday suffix.
     */
    @NonNull
    public final ImageView ivFri;
    @NonNull
    public final ImageView ivGetCoin;
    @NonNull
    public final ImageView ivMemoir;
    @NonNull
    public final ImageView ivMon;
    @NonNull
    public final ImageView ivMusic;
    @NonNull
    public final ImageView ivRule;
    @NonNull
    public final ImageView ivSat;
    @NonNull
    public final ImageView ivSun;
    @NonNull
    public final ImageView ivTheme;
    @NonNull
    public final QMUIRoundLinearLayout ivThemeDot;
    @NonNull
    public final ImageView ivThu;
    @NonNull
    public final ImageView ivTue;
    @NonNull
    public final ImageView ivWash;
    @NonNull
    public final ImageView ivWashBubble;
    @NonNull
    public final ImageView ivWed;
    @NonNull
    public final ImageView ivWorkTip;
    @NonNull
    public final ConstraintLayout layoutInfo;
    @NonNull
    public final ConstraintLayout layoutNewTask;
    @NonNull
    public final LinearLayout layoutSettings;
    @NonNull
    public final QMUIRoundLinearLayout linearCoin;
    @NonNull
    public final QMUIRoundFrameLayout linearExperience;
    @NonNull
    public final LinearLayout linearLayout15;
    @NonNull
    public final LinearLayout llFri;
    @NonNull
    public final QMUIRoundLinearLayout llLevel;
    @NonNull
    public final LinearLayout llMon;
    @NonNull
    public final LinearLayout llSat;
    @NonNull
    public final LinearLayout llSun;
    @NonNull
    public final LinearLayout llThu;
    @NonNull
    public final LinearLayout llTue;
    @NonNull
    public final LinearLayout llWed;
    @NonNull
    public final TextView obtainedCoin;
    @NonNull
    public final ProgressBar pbCountDown;
    @NonNull
    public final ProgressBar pbExperience;
    /**
     * pbRing and pbRingBg are separate bars, so setting progress on one leaves the other
     * unchanged.
     */
    @NonNull
    public final ProgressBar pbRing;
    @NonNull
    public final ProgressBar pbRingBg;
    @NonNull
    public final QMUIRoundLinearLayout processContainer;
    @NonNull
    public final ConstraintLayout taskDetails;
    /**
     * tvCoin, tvDogName, tvExperience, tvLevel and tvNextLevel use the project's
     * AliFangYuanTiVFTextView type; every other tv field is a plain TextView.
     */
    @NonNull
    public final AliFangYuanTiVFTextView tvCoin;
    @NonNull
    public final AliFangYuanTiVFTextView tvDogName;
    @NonNull
    public final TextView tvEatTime;
    @NonNull
    public final AliFangYuanTiVFTextView tvExperience;
    @NonNull
    public final TextView tvFri;
    @NonNull
    public final AliFangYuanTiVFTextView tvLevel;
    @NonNull
    public final TextView tvMon;
    @NonNull
    public final AliFangYuanTiVFTextView tvNextLevel;
    @NonNull
    public final TextView tvSat;
    @NonNull
    public final TextView tvSun;
    @NonNull
    public final TextView tvThu;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeText1;
    @NonNull
    public final TextView tvTimeText2;
    @NonNull
    public final TextView tvTue;
    @NonNull
    public final TextView tvWashTime;
    @NonNull
    public final TextView tvWed;

    /**
     * Parameters are listed in the same order as the field declarations and are matched by
     * position only. Many share a type, so swapping two ImageView or TextView arguments still
     * compiles but wires the wrong views. A view added to the layout needs a parameter at the
     * matching position here and in any subclass call.
     */
    protected ActivityDogDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRoundFrameLayout QMUIRoundFrameLayout2, ImageView btnFold, ConstraintLayout clPage,
        ConstraintLayout constraintLayout18, FrameAnimationView faDog, LinearLayout finishIcons,
        FrameLayout frameLayout2, TextView icBottomCoinText1, TextView icBottomCoinText2,
        TextView icBottomCoinText3, ImageView icBottomFinish1, ImageView icBottomFinish2,
        ImageView icBottomFinish3, TextView icBottomTimeText1, TextView icBottomTimeText2,
        TextView icBottomTimeText3, ImageView icCkYDogTitle, ImageView icCoinDog,
        ImageView imageView34, ImageView ivAIChat, ImageView ivBack, ImageView ivBg,
        QMUIRoundFrameLayout ivBgDogFrame, ImageView ivChangeDogName, ImageView ivChatHistory,
        ImageView ivChatText, ImageView ivCkDetails, ImageView ivCrown, ImageView ivDays,
        ImageView ivDog, ImageView ivDogFake, TextView ivDogText, ImageView ivEat,
        ImageView ivEatBubble, ImageView ivFri, ImageView ivGetCoin, ImageView ivMemoir,
        ImageView ivMon, ImageView ivMusic, ImageView ivRule, ImageView ivSat, ImageView ivSun,
        ImageView ivTheme, QMUIRoundLinearLayout ivThemeDot, ImageView ivThu, ImageView ivTue,
        ImageView ivWash, ImageView ivWashBubble, ImageView ivWed, ImageView ivWorkTip,
        ConstraintLayout layoutInfo, ConstraintLayout layoutNewTask, LinearLayout layoutSettings,
        QMUIRoundLinearLayout linearCoin, QMUIRoundFrameLayout linearExperience,
        LinearLayout linearLayout15, LinearLayout llFri, QMUIRoundLinearLayout llLevel,
        LinearLayout llMon, LinearLayout llSat, LinearLayout llSun, LinearLayout llThu,
        LinearLayout llTue, LinearLayout llWed, TextView obtainedCoin, ProgressBar pbCountDown,
        ProgressBar pbExperience, ProgressBar pbRing, ProgressBar pbRingBg,
        QMUIRoundLinearLayout processContainer, ConstraintLayout taskDetails,
        AliFangYuanTiVFTextView tvCoin, AliFangYuanTiVFTextView tvDogName, TextView tvEatTime,
        AliFangYuanTiVFTextView tvExperience, TextView tvFri, AliFangYuanTiVFTextView tvLevel,
        TextView tvMon, AliFangYuanTiVFTextView tvNextLevel, TextView tvSat, TextView tvSun,
        TextView tvThu, TextView tvTime, TextView tvTimeText1, TextView tvTimeText2, TextView tvTue,
        TextView tvWashTime, TextView tvWed) {
        // The base constructor runs first with the root and the observed-field count. The view
        // fields are assigned only after it returns, so they are still null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name, with no checks or
        // conversion.
        this.QMUIRoundFrameLayout2 = QMUIRoundFrameLayout2;
        this.btnFold = btnFold;
        this.clPage = clPage;
        this.constraintLayout18 = constraintLayout18;
        this.faDog = faDog;
        this.finishIcons = finishIcons;
        this.frameLayout2 = frameLayout2;
        this.icBottomCoinText1 = icBottomCoinText1;
        this.icBottomCoinText2 = icBottomCoinText2;
        this.icBottomCoinText3 = icBottomCoinText3;
        this.icBottomFinish1 = icBottomFinish1;
        this.icBottomFinish2 = icBottomFinish2;
        this.icBottomFinish3 = icBottomFinish3;
        this.icBottomTimeText1 = icBottomTimeText1;
        this.icBottomTimeText2 = icBottomTimeText2;
        this.icBottomTimeText3 = icBottomTimeText3;
        this.icCkYDogTitle = icCkYDogTitle;
        this.icCoinDog = icCoinDog;
        this.imageView34 = imageView34;
        this.ivAIChat = ivAIChat;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivBgDogFrame = ivBgDogFrame;
        this.ivChangeDogName = ivChangeDogName;
        this.ivChatHistory = ivChatHistory;
        this.ivChatText = ivChatText;
        this.ivCkDetails = ivCkDetails;
        this.ivCrown = ivCrown;
        this.ivDays = ivDays;
        this.ivDog = ivDog;
        this.ivDogFake = ivDogFake;
        this.ivDogText = ivDogText;
        this.ivEat = ivEat;
        this.ivEatBubble = ivEatBubble;
        this.ivFri = ivFri;
        this.ivGetCoin = ivGetCoin;
        this.ivMemoir = ivMemoir;
        this.ivMon = ivMon;
        this.ivMusic = ivMusic;
        this.ivRule = ivRule;
        this.ivSat = ivSat;
        this.ivSun = ivSun;
        this.ivTheme = ivTheme;
        this.ivThemeDot = ivThemeDot;
        this.ivThu = ivThu;
        this.ivTue = ivTue;
        this.ivWash = ivWash;
        this.ivWashBubble = ivWashBubble;
        this.ivWed = ivWed;
        this.ivWorkTip = ivWorkTip;
        this.layoutInfo = layoutInfo;
        this.layoutNewTask = layoutNewTask;
        this.layoutSettings = layoutSettings;
        this.linearCoin = linearCoin;
        this.linearExperience = linearExperience;
        this.linearLayout15 = linearLayout15;
        this.llFri = llFri;
        this.llLevel = llLevel;
        this.llMon = llMon;
        this.llSat = llSat;
        this.llSun = llSun;
        this.llThu = llThu;
        this.llTue = llTue;
        this.llWed = llWed;
        this.obtainedCoin = obtainedCoin;
        this.pbCountDown = pbCountDown;
        this.pbExperience = pbExperience;
        this.pbRing = pbRing;
        this.pbRingBg = pbRingBg;
        this.processContainer = processContainer;
        this.taskDetails = taskDetails;
        this.tvCoin = tvCoin;
        this.tvDogName = tvDogName;
        this.tvEatTime = tvEatTime;
        this.tvExperience = tvExperience;
        this.tvFri = tvFri;
        this.tvLevel = tvLevel;
        this.tvMon = tvMon;
        this.tvNextLevel = tvNextLevel;
        this.tvSat = tvSat;
        this.tvSun = tvSun;
        this.tvThu = tvThu;
        this.tvTime = tvTime;
        this.tvTimeText1 = tvTimeText1;
        this.tvTimeText2 = tvTimeText2;
        this.tvTue = tvTue;
        this.tvWashTime = tvWashTime;
        this.tvWed = tvWed;
    }

    @NonNull
    public static ActivityDogDevelopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated overload, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that pass their own component object; it is forwarded unchanged to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ActivityDogDevelopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dog_develop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDogDevelopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-taking overload but with no parent at all, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDogDevelopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The explicit type argument fixes the return type. With a null parent and attachToRoot
        // false, nothing is attached and the root element's XML layout parameters are not resolved
        // against a parent.
        return ViewDataBinding.<ActivityDogDevelopBinding>inflateInternal(inflater, R.layout.activity_dog_develop, null, false, component);
    }

    @NonNull
    public static ActivityDogDevelopBinding bind(@NonNull View view) {
        // For a view tree that was inflated without data binding; the default component is applied
        // just as in inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDogDevelopBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given the layout id so it builds the binding for
        // activity_dog_develop. The cast holds only when the view tree was inflated from that
        // layout.
        return (ActivityDogDevelopBinding)bind(component, view, R.layout.activity_dog_develop);
    }
}
