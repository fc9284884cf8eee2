/*
 * Connects HonoraryTitleActivity's annotated fields to views and later releases them. The
 * constructor looks up each id in a source view, which defaults to the activity's decor view, and
 * assigns the result directly into the activity's package-private fields. Each lookup is required,
 * so a missing id or a wrong view type fails during binding instead of leaving a null field.
 * unbind nulls every field and forgets the target, and calling it twice is an error.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;

public class HonoraryTitleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that the
   * bindings were already cleared.
   */
  private HonoraryTitleActivity target;

  public HonoraryTitleActivity_ViewBinding(HonoraryTitleActivity target) {
    // Delegates to the two-argument constructor with the decor view, so ids are searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HonoraryTitleActivity_ViewBinding(HonoraryTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view is not the given class; the plain findRequiredView calls further down fill fields typed
    // as View and need no cast.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.ruleLayout = Utils.findRequiredViewAsType(source, R.id.rule_layout, "field 'ruleLayout'", LinearLayout.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", ImageView.class);
    target.ivGoRecord = Utils.findRequiredViewAsType(source, R.id.iv_go_record, "field 'ivGoRecord'", ImageView.class);
    target.ivGoShare = Utils.findRequiredViewAsType(source, R.id.iv_go_share, "field 'ivGoShare'", ImageView.class);
    target.ivGoAward = Utils.findRequiredViewAsType(source, R.id.iv_go_award, "field 'ivGoAward'", ImageView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'ageText'", TextView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
    target.levelTw = Utils.findRequiredViewAsType(source, R.id.level_tw, "field 'levelTw'", TextView.class);
    target.honoraryText = Utils.findRequiredViewAsType(source, R.id.honorary_text, "field 'honoraryText'", TextView.class);
    target.currentText = Utils.findRequiredViewAsType(source, R.id.current_text, "field 'currentText'", TextView.class);
    target.nextText = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'nextText'", TextView.class);
    target.currentLevelText = Utils.findRequiredViewAsType(source, R.id.current_level_text, "field 'currentLevelText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.next_level_text, "field 'nextLevelText'", TextView.class);
    target.levelTitleText = Utils.findRequiredViewAsType(source, R.id.level_title_text, "field 'levelTitleText'", TextView.class);
    target.recordText = Utils.findRequiredViewAsType(source, R.id.record_book, "field 'recordText'", TextView.class);
    target.recordFinish = Utils.findRequiredViewAsType(source, R.id.record_finish, "field 'recordFinish'", TextView.class);
    target.recordStatus = Utils.findRequiredView(source, R.id.record_status, "field 'recordStatus'");
    target.workBook = Utils.findRequiredViewAsType(source, R.id.work_book, "field 'workBook'", TextView.class);
    target.workFinish = Utils.findRequiredViewAsType(source, R.id.work_finish, "field 'workFinish'", TextView.class);
    target.workStatus = Utils.findRequiredView(source, R.id.work_status, "field 'workStatus'");
    target.cardBg = Utils.findRequiredView(source, R.id.card_bg, "field 'cardBg'");
    target.titleLevelLayout = Utils.findRequiredViewAsType(source, R.id.title_level_layout, "field 'titleLevelLayout'", LinearLayout.class);
    target.cardZuoBg = Utils.findRequiredView(source, R.id.card_zuo_bg, "field 'cardZuoBg'");
    target.cardZanbg = Utils.findRequiredView(source, R.id.card_zan_bg, "field 'cardZanbg'");
    target.awardNoBg = Utils.findRequiredView(source, R.id.award_no_bg, "field 'awardNoBg'");
    target.ivUpdateTip = Utils.findRequiredView(source, R.id.iv_update_tip, "field 'ivUpdateTip'");
    target.placeView = Utils.findRequiredView(source, R.id.place_view, "field 'placeView'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_Image, "field 'backImage'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HonoraryTitleActivity target = this.target;
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the bound views; any later use of
    // these fields in the activity reads null.
    target.itemLayout = null;
    target.refreshImage = null;
    target.backLayout = null;
    target.ruleLayout = null;
    target.levelIv = null;
    target.ivGoRecord = null;
    target.ivGoShare = null;
    target.ivGoAward = null;
    target.userIv = null;
    target.nameText = null;
    target.ageText = null;
    target.levelText = null;
    target.levelTw = null;
    target.honoraryText = null;
    target.currentText = null;
    target.nextText = null;
    target.currentLevelText = null;
    target.progressBar = null;
    target.nextLevelText = null;
    target.levelTitleText = null;
    target.recordText = null;
    target.recordFinish = null;
    target.recordStatus = null;
    target.workBook = null;
    target.workFinish = null;
    target.workStatus = null;
    target.cardBg = null;
    target.titleLevelLayout = null;
    target.cardZuoBg = null;
    target.cardZanbg = null;
    target.awardNoBg = null;
    target.ivUpdateTip = null;
    target.placeView = null;
    target.backImage = null;
    target.titleLayout = null;
    target.titleTv = null;
  }
}
