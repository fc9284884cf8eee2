/*
 * Resolves each view of the dog development screen by id under a root view and stores it in the
 * matching DogDevelopActivity field. These are the background and dog images, the action buttons
 * with their bubbles and time texts, the coin, experience and level texts, the progress bars and
 * three bottom entries. Each lookup casts to the field's type and fails with an exception naming
 * the field when the view is missing or of another class. unbind releases them all and can run
 * only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public final class DogDevelopActivity_ViewBinding implements Unbinder {
  private DogDevelopActivity target;

  public DogDevelopActivity_ViewBinding(DogDevelopActivity target) {
    // Searches the window's decor view, which holds the views only after setContentView, so
    // binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  public DogDevelopActivity_ViewBinding(DogDevelopActivity target, View source) {
    this.target = target;

    // clPage and taskDetails are ConstraintLayouts, and the layout must declare those ids with
    // that class or a subclass.
    target.clPage = Utils.findRequiredViewAsType(source, R.id.clPage, "field 'clPage'", ConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // ivDogText is bound as a TextView, not an ImageView.
    target.ivDogText = Utils.findRequiredViewAsType(source, R.id.ivDogText, "field 'ivDogText'", TextView.class);
    target.ivDogFake = Utils.findRequiredViewAsType(source, R.id.ivDogFake, "field 'ivDogFake'", ImageView.class);
    target.ivDog = Utils.findRequiredViewAsType(source, R.id.ivDog, "field 'ivDog'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
    target.ivGetCoin = Utils.findRequiredViewAsType(source, R.id.ivGetCoin, "field 'ivGetCoin'", ImageView.class);
    target.ivEat = Utils.findRequiredViewAsType(source, R.id.ivEat, "field 'ivEat'", ImageView.class);
    target.ivEatBubble = Utils.findRequiredViewAsType(source, R.id.ivEatBubble, "field 'ivEatBubble'", ImageView.class);
    target.ivWash = Utils.findRequiredViewAsType(source, R.id.ivWash, "field 'ivWash'", ImageView.class);
    target.ivWashBubble = Utils.findRequiredViewAsType(source, R.id.ivWashBubble, "field 'ivWashBubble'", ImageView.class);
    target.tvEatTime = Utils.findRequiredViewAsType(source, R.id.tvEatTime, "field 'tvEatTime'", TextView.class);
    target.tvWashTime = Utils.findRequiredViewAsType(source, R.id.tvWashTime, "field 'tvWashTime'", TextView.class);
    // tvCoin, tvExperience and tvLevel use AliFangYuanTiVFTextView from the view package, so a
    // plain TextView under these ids fails the type check.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", AliFangYuanTiVFTextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", AliFangYuanTiVFTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AliFangYuanTiVFTextView.class);
    // Three ProgressBar fields are bound: pbExperience, pbRing and pbCountDown.
    target.pbExperience = Utils.findRequiredViewAsType(source, R.id.pbExperience, "field 'pbExperience'", ProgressBar.class);
    target.taskDetails = Utils.findRequiredViewAsType(source, R.id.task_details, "field 'taskDetails'", ConstraintLayout.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", ImageView.class);
    target.pbRing = Utils.findRequiredViewAsType(source, R.id.pbRing, "field 'pbRing'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeText1 = Utils.findRequiredViewAsType(source, R.id.tv_time_text_1, "field 'tvTimeText1'", TextView.class);
    target.tvTimeText2 = Utils.findRequiredViewAsType(source, R.id.tv_time_text_2, "field 'tvTimeText2'", TextView.class);
    target.pbCountDown = Utils.findRequiredViewAsType(source, R.id.pbCountDown, "field 'pbCountDown'", ProgressBar.class);
    // The bottom entries are numbered 1 to 3, and each finish image has its own id.
    target.icBottomFinish1 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_finish_1, "field 'icBottomFinish1'", ImageView.class);
    target.icBottomFinish2 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_finish_2, "field 'icBottomFinish2'", ImageView.class);
    target.icBottomFinish3 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_finish_3, "field 'icBottomFinish3'", ImageView.class);
    // These field names drop the "ic_" of their ids: bottomTimeText1 reads ic_bottom_time_text_1,
    // and the same holds for 2 and 3.
    target.bottomTimeText1 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_time_text_1, "field 'bottomTimeText1'", TextView.class);
    target.bottomTimeText2 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_time_text_2, "field 'bottomTimeText2'", TextView.class);
    target.bottomTimeText3 = Utils.findRequiredViewAsType(source, R.id.ic_bottom_time_text_3, "field 'bottomTimeText3'", TextView.class);
  }

  @Override
  public void unbind() {
    DogDevelopActivity target = this.target;
    // A second call throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here; a field added above also needs clearing
    // here, or the activity keeps a reference to its view after unbind.
    target.clPage = null;
    target.ivBg = null;
    target.ivDogText = null;
    target.ivDogFake = null;
    target.ivDog = null;
    target.ivBack = null;
    target.ivRule = null;
    target.ivMusic = null;
    target.ivGetCoin = null;
    target.ivEat = null;
    target.ivEatBubble = null;
    target.ivWash = null;
    target.ivWashBubble = null;
    target.tvEatTime = null;
    target.tvWashTime = null;
    target.tvCoin = null;
    target.tvExperience = null;
    target.tvLevel = null;
    target.pbExperience = null;
    target.taskDetails = null;
    target.btnFold = null;
    target.pbRing = null;
    target.tvTime = null;
    target.tvTimeText1 = null;
    target.tvTimeText2 = null;
    target.pbCountDown = null;
    target.icBottomFinish1 = null;
    target.icBottomFinish2 = null;
    target.icBottomFinish3 = null;
    target.bottomTimeText1 = null;
    target.bottomTimeText2 = null;
    target.bottomTimeText3 = null;
  }
}
