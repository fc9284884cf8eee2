/*
 * Binds a ReadFragment to the views of its inflated layout and routes their clicks back to it. The
 * constructor looks up each view by resource id inside the given root, casts it to the fragment
 * field's type and stores it on the fragment. For 23 of those views it also installs a debouncing
 * click listener that calls target.onClick, and it keeps each of those 23 views in its own field.
 * unbind() reverses this: it nulls every view field it set on the fragment, then removes the 23
 * listeners and drops its own references. The constructor must run on a root that already contains
 * every required id, and unbind() may run only once per binding.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;
import cn.view.CircleImageView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.EntryProgressBar;
import com.pelralia.melmenex.view.MedalTextView;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.ReadProcessView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds one fragment's bindings for one inflated view hierarchy; create a new instance each time
 * the fragment's layout is inflated again.
 */
public class ReadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also reads it as the flag that tells
   * whether the bindings have already been cleared.
   */
  private ReadFragment target;

  /**
   * The 23 View fields below are this binding's only handles on the clickable views, and unbind()
   * needs them to detach listeners. Eleven of these views, from report_tv_other to ll_message2,
   * have no field on the fragment at all. The other twelve duplicate a fragment field, but that
   * field is nulled before the listeners are removed.
   */
  private View rechargeIvView;
  private View childCdView;
  private View videoCloseBtnView;
  private View ivParentBannerView;
  private View messageIvOtherView;
  private View messageNumTvOtherView;
  private View giftSchoolView;
  private View ivGetGiftView;
  private View btnAddTeacherView;
  private View ivNoticeCloseView;
  private View readProcessViewView;
  private View tvLevelNameView;
  private View reportTvOtherView;
  private View recentTextOtherView;
  private View clReadAchievementAwardView;
  private View clReadAchievementNumView;
  private View clLikeNumView;
  private View llDogView;
  private View llGifView;
  private View llMessageView;
  private View llDog2View;
  private View llGif2View;
  private View llMessage2View;

  /**
   * source is the root to search; each required lookup throws IllegalStateException when an id is
   * absent or the view has the wrong class. Nothing is rolled back on failure, so fields assigned
   * before the failing line stay set on target and no listeners past that point exist. Example: if
   * the layout lacks R.id.flow, the exception names field 'mFlow' after about a hundred fields are
   * already assigned.
   */
  public ReadFragment_ViewBinding(final ReadFragment target, View source) {
    // Stored before any lookup so unbind() can find the fragment later, but a constructor that
    // throws hands no binding back to call unbind() on.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class in
    // one call. The quoted text is used only to build the exception message, so it should keep
    // matching the field name for useful errors.
    target.homeAllLayout = Utils.findRequiredViewAsType(source, R.id.home_all, "field 'homeAllLayout'", RelativeLayout.class);
    target.homeSchoolLayout = Utils.findRequiredViewAsType(source, R.id.home_school, "field 'homeSchoolLayout'", RelativeLayout.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // Clickable views take a two-step path: findRequiredView fetches the untyped View, castView
    // checks its class for the fragment field, and the same View is kept for the listener and for
    // unbind(). The description mentions both the field and the method so a missing id reports
    // both uses.
    View view = Utils.findRequiredView(source, R.id.recharge_iv, "field 'rechargeIv' and method 'onClick'");
    target.rechargeIv = Utils.castView(view, R.id.recharge_iv, "field 'rechargeIv'", ImageView.class);
    rechargeIvView = view;
    // DebouncingOnClickListener passes a click to doClick only while a shared static flag is
    // enabled, then disables it and posts a re-enable to the view's message queue. The flag is
    // shared by every such listener, so two taps in the same main-loop pass call target.onClick
    // once even when they hit different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so this listener keeps
        // the fragment reachable until unbind() detaches it. Every bound click goes to the same
        // onClick, which gets the clicked view as p0 and can tell the views apart by their ids.
        target.onClick(p0);
      }
    });
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.readTimeTip = Utils.findRequiredViewAsType(source, R.id.read_time_tip, "field 'readTimeTip'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.readWordTip = Utils.findRequiredViewAsType(source, R.id.read_word_tip, "field 'readWordTip'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1_tv, "field 'num1Tv'", TextView.class);
    target.knowWordTip = Utils.findRequiredViewAsType(source, R.id.know_word_tip, "field 'knowWordTip'", TextView.class);
    target.childIv = Utils.findRequiredViewAsType(source, R.id.child_iv, "field 'childIv'", ImageView.class);
    target.newImage = Utils.findRequiredViewAsType(source, R.id.new_image, "field 'newImage'", ImageView.class);
    target.childTv = Utils.findRequiredViewAsType(source, R.id.child_tv, "field 'childTv'", TextView.class);
    target.cWordTv = Utils.findRequiredViewAsType(source, R.id.c_word_tv, "field 'cWordTv'", TextView.class);
    target.cKnTv = Utils.findRequiredViewAsType(source, R.id.c_kn_tv, "field 'cKnTv'", TextView.class);
    target.cReadTv = Utils.findRequiredViewAsType(source, R.id.c_read_tv, "field 'cReadTv'", TextView.class);
    target.childLl = Utils.findRequiredViewAsType(source, R.id.child_ll, "field 'childLl'", LinearLayout.class);
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    // The five tag buttons and like_read_rbtn are bound one by one, and their RadioGroup is bound
    // separately below; group and buttons are independent fields.
    target.likeReadRbtn = Utils.findRequiredViewAsType(source, R.id.like_read_rbtn, "field 'likeReadRbtn'", RadioButton.class);
    target.tagAll = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'tagAll'", RadioButton.class);
    // Ids with underscores between digits map to fields without them: tag_1_3 becomes tag13,
    // tag_4_6 becomes tag46 and tag_7_10 becomes tag710.
    target.tag13 = Utils.findRequiredViewAsType(source, R.id.tag_1_3, "field 'tag13'", RadioButton.class);
    target.tag46 = Utils.findRequiredViewAsType(source, R.id.tag_4_6, "field 'tag46'", RadioButton.class);
    target.tag710 = Utils.findRequiredViewAsType(source, R.id.tag_7_10, "field 'tag710'", RadioButton.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", RadioButton.class);
    target.recommendTagLl = Utils.findRequiredViewAsType(source, R.id.recommend_tag_ll, "field 'recommendTagLl'", RadioGroup.class);
    target.spinnerLaberl = Utils.findRequiredViewAsType(source, R.id.spinnerLaberl, "field 'spinnerLaberl'", TextView.class);
    // findRequiredView without a class skips the cast, so spinnerLayout is declared as a plain
    // View; the same holds for the other untyped lookups further down.
    target.spinnerLayout = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'");
    target.noRecommend = Utils.findRequiredViewAsType(source, R.id.no_recommend, "field 'noRecommend'", LinearLayout.class);
    target.noRecommend1 = Utils.findRequiredViewAsType(source, R.id.no_recommend1, "field 'noRecommend1'", ImageView.class);
    // castView to CardView fails with IllegalStateException if child_cd is inflated as any other
    // class. The listener is attached only after that check succeeds.
    view = Utils.findRequiredView(source, R.id.child_cd, "field 'childCd' and method 'onClick'");
    target.childCd = Utils.castView(view, R.id.child_cd, "field 'childCd'", CardView.class);
    childCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendLv = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'recommendLv'", NoScrollGridView.class);
    target.goTestLl = Utils.findRequiredViewAsType(source, R.id.goTest_ll, "field 'goTestLl'", LinearLayout.class);
    // main_sv and main_sv_other, like the other plain and "Other" pairs, are both required, so the
    // same inflated hierarchy must contain both sets of views at once.
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", PullableScrollView.class);
    target.testBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'testBtn'", Button.class);
    target.goTestLlOther = Utils.findRequiredViewAsType(source, R.id.goTest_ll_other, "field 'goTestLlOther'", LinearLayout.class);
    target.mainSvOther = Utils.findRequiredViewAsType(source, R.id.main_sv_other, "field 'mainSvOther'", PullableScrollView.class);
    target.testBtnOther = Utils.findRequiredViewAsType(source, R.id.test_btn_other, "field 'testBtnOther'", Button.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.usrLL = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'usrLL'", RelativeLayout.class);
    // The field name differs from its resource id, random_video_player; lookup goes by id alone,
    // so renaming the field does not affect binding.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.random_video_player, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    // Field closeBtn is bound from id video_close_btn, while the saved listener reference is
    // videoCloseBtnView, named after the id.
    view = Utils.findRequiredView(source, R.id.video_close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = Utils.castView(view, R.id.video_close_btn, "field 'closeBtn'", Button.class);
    videoCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.closeArrange = Utils.findRequiredViewAsType(source, R.id.close_arrange, "field 'closeArrange'", ConstraintLayout.class);
    target.bgVideoPlayer = Utils.findRequiredViewAsType(source, R.id.bg_video_player, "field 'bgVideoPlayer'", ImageView.class);
    target.newNoticeText = Utils.findRequiredViewAsType(source, R.id.new_notice, "field 'newNoticeText'", TextView.class);
    target.fabBtn = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabBtn'", Button.class);
    target.buyImage = Utils.findRequiredViewAsType(source, R.id.buy_image, "field 'buyImage'", ImageView.class);
    target.buyImageMarket = Utils.findRequiredViewAsType(source, R.id.buy_image_market, "field 'buyImageMarket'", ImageView.class);
    // Fields named with underscores, such as buy_layout and teacher_layout, are assigned here
    // exactly as declared on the fragment.
    target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", LinearLayout.class);
    target.teacher_layout = Utils.findRequiredViewAsType(source, R.id.teacher_layout, "field 'teacher_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_parent_banner, "field 'ivParentBanner' and method 'onClick'");
    target.ivParentBanner = Utils.castView(view, R.id.iv_parent_banner, "field 'ivParentBanner'", ConstraintLayout.class);
    ivParentBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recentText = Utils.findRequiredViewAsType(source, R.id.recent_text, "field 'recentText'", TextView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
    // home_school_image is typed as TextView despite its id, so the inflated view must be a
    // TextView or a subclass, or the cast throws.
    target.homeSchoolImage = Utils.findRequiredViewAsType(source, R.id.home_school_image, "field 'homeSchoolImage'", TextView.class);
    target.homeSchoolLl = Utils.findRequiredViewAsType(source, R.id.home_school_ll, "field 'homeSchoolLl'", LinearLayout.class);
    target.homeSchoolImageFirst = Utils.findRequiredViewAsType(source, R.id.home_school_image_first, "field 'homeSchoolImageFirst'", ImageView.class);
    target.homeAllImage = Utils.findRequiredViewAsType(source, R.id.home_all_image, "field 'homeAllImage'", ImageView.class);
    target.homeAllImageFirst = Utils.findRequiredViewAsType(source, R.id.home_all_image_first, "field 'homeAllImageFirst'", ImageView.class);
    target.userIvOther = Utils.findRequiredViewAsType(source, R.id.user_iv_other, "field 'userIvOther'", CircleImageView.class);
    target.nameTvOther = Utils.findRequiredViewAsType(source, R.id.name_tv_other, "field 'nameTvOther'", TextView.class);
    target.schoolTvOther = Utils.findRequiredViewAsType(source, R.id.school_tv_other, "field 'schoolTvOther'", TextView.class);
    target.ageTvOther = Utils.findRequiredViewAsType(source, R.id.age_tv_other, "field 'ageTvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_iv_other, "field 'messageIvOther' and method 'onClick'");
    target.messageIvOther = Utils.castView(view, R.id.message_iv_other, "field 'messageIvOther'", ImageView.class);
    messageIvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView is made clickable here, and setOnClickListener also sets the view clickable. Each
    // tap on it reaches the same target.onClick as the image above it.
    view = Utils.findRequiredView(source, R.id.message_num_tv_other, "field 'messageNumTvOther' and method 'onClick'");
    target.messageNumTvOther = Utils.castView(view, R.id.message_num_tv_other, "field 'messageNumTvOther'", TextView.class);
    messageNumTvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_school, "field 'giftSchool' and method 'onClick'");
    target.giftSchool = Utils.castView(view, R.id.gift_school, "field 'giftSchool'", ImageView.class);
    giftSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftIvOther = Utils.findRequiredViewAsType(source, R.id.gift_iv_other, "field 'giftIvOther'", ImageView.class);
    // AutofitTextView is a TextView subclass from a library; the cast requires exactly that class
    // or a subclass of it in the layout.
    target.readTimeTvOther = Utils.findRequiredViewAsType(source, R.id.read_time_tv_other, "field 'readTimeTvOther'", AutofitTextView.class);
    target.minTvOther = Utils.findRequiredViewAsType(source, R.id.min_tv_other, "field 'minTvOther'", TextView.class);
    target.readTimeTipOther = Utils.findRequiredViewAsType(source, R.id.read_time_tip_other, "field 'readTimeTipOther'", TextView.class);
    target.readWordTvOther = Utils.findRequiredViewAsType(source, R.id.read_word_tv_other, "field 'readWordTvOther'", AutofitTextView.class);
    target.knowWordTvOther = Utils.findRequiredViewAsType(source, R.id.know_word_tv_other, "field 'knowWordTvOther'", AutofitTextView.class);
    target.workLayout = Utils.findRequiredViewAsType(source, R.id.work_layout, "field 'workLayout'", LinearLayout.class);
    target.workText = Utils.findRequiredViewAsType(source, R.id.work_text, "field 'workText'", TextView.class);
    target.funnyLayout = Utils.findRequiredViewAsType(source, R.id.funny_layout, "field 'funnyLayout'", LinearLayout.class);
    target.funnyText = Utils.findRequiredViewAsType(source, R.id.funny_text, "field 'funnyText'", TextView.class);
    target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.placeholder_layout, "field 'placeholderLayout'", LinearLayout.class);
    target.lessonContent = Utils.findRequiredViewAsType(source, R.id.lesson_content, "field 'lessonContent'", NoScrollListView.class);
    target.interContent = Utils.findRequiredViewAsType(source, R.id.inter_content, "field 'interContent'", NoScrollListView.class);
    target.homeworkListBg = Utils.findRequiredViewAsType(source, R.id.homework_list_bg, "field 'homeworkListBg'", LinearLayout.class);
    target.interListBg = Utils.findRequiredViewAsType(source, R.id.inter_list_bg, "field 'interListBg'", LinearLayout.class);
    target.homeworkTime = Utils.findRequiredViewAsType(source, R.id.homework_time, "field 'homeworkTime'", TextView.class);
    target.homeworkTitle = Utils.findRequiredViewAsType(source, R.id.homework_title, "field 'homeworkTitle'", TextView.class);
    target.homeworkStatus = Utils.findRequiredViewAsType(source, R.id.homework_status, "field 'homeworkStatus'", TextView.class);
    target.interNumLayout = Utils.findRequiredViewAsType(source, R.id.inter_num_layout, "field 'interNumLayout'", LinearLayout.class);
    target.interNum = Utils.findRequiredViewAsType(source, R.id.inter_num, "field 'interNum'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    // Two pull-to-refresh containers are bound, one for each of the plain and "Other" scroll views
    // above.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.refreshViewOther = Utils.findRequiredViewAsType(source, R.id.refresh_view_other, "field 'refreshViewOther'", PullToRefreshLayout.class);
    // Fields topNewImage1 to topNewImage8 read ids layout1 to layout8, but only the numbers 1–3
    // and 5–8 are looked up here, so nothing here touches a view with id layout4.
    target.topNewImage1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'topNewImage1'", LinearLayout.class);
    target.topNewImage2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'topNewImage2'", LinearLayout.class);
    target.topNewImage3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'topNewImage3'", LinearLayout.class);
    target.topNewImage5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'topNewImage5'", LinearLayout.class);
    target.topNewImage6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'topNewImage6'", LinearLayout.class);
    target.topNewImage7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'topNewImage7'", LinearLayout.class);
    target.topNewImage8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'topNewImage8'", LinearLayout.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.readNewLayout = Utils.findRequiredViewAsType(source, R.id.read_new_layout, "field 'readNewLayout'", RelativeLayout.class);
    target.remindLayout = Utils.findRequiredView(source, R.id.remind_layout, "field 'remindLayout'");
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rest_layout, "field 'restLayout'", ImageView.class);
    target.restCloseImage = Utils.findRequiredViewAsType(source, R.id.rest_close_image, "field 'restCloseImage'", ImageView.class);
    target.shiTuanImage = Utils.findRequiredViewAsType(source, R.id.shi_tuan_image, "field 'shiTuanImage'", ImageView.class);
    // Banner container and its close view are bound without listeners; any click handling for them
    // lies outside this binding.
    target.flEventBanner = Utils.findRequiredView(source, R.id.fl_event_banner, "field 'flEventBanner'");
    target.ivEventBanner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'ivEventBanner'", ImageView.class);
    target.vEventBannerClose = Utils.findRequiredView(source, R.id.iv_event_banner_close, "field 'vEventBannerClose'");
    // iv_get_gift has no castView step: the raw View is stored directly, so ivGetGift must be
    // declared as View.
    view = Utils.findRequiredView(source, R.id.iv_get_gift, "field 'ivGetGift' and method 'onClick'");
    target.ivGetGift = view;
    ivGetGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_teacher, "field 'btnAddTeacher' and method 'onClick'");
    target.btnAddTeacher = Utils.castView(view, R.id.btn_add_teacher, "field 'btnAddTeacher'", Button.class);
    btnAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDog = Utils.findRequiredViewAsType(source, R.id.ivDog, "field 'ivDog'", ImageView.class);
    target.ivDog2 = Utils.findRequiredViewAsType(source, R.id.ivDog2, "field 'ivDog2'", ImageView.class);
    // The field is spelled tvmessageDot while the id is tvMessageDot; only the id matters for the
    // lookup.
    target.tvmessageDot = Utils.findRequiredViewAsType(source, R.id.tvMessageDot, "field 'tvmessageDot'", TextView.class);
    target.flowScrollView = Utils.findRequiredViewAsType(source, R.id.flowScrollView, "field 'flowScrollView'", HorizontalScrollView.class);
    target.entryProcessBar = Utils.findRequiredViewAsType(source, R.id.entryProcessBar, "field 'entryProcessBar'", EntryProgressBar.class);
    target.noticeLayout = Utils.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout'");
    view = Utils.findRequiredView(source, R.id.ivNoticeClose, "field 'ivNoticeClose' and method 'onClick'");
    target.ivNoticeClose = Utils.castView(view, R.id.ivNoticeClose, "field 'ivNoticeClose'", ImageView.class);
    ivNoticeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Flow is a ConstraintLayout helper that is itself a View, so it is found and cast like any
    // other child.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", Flow.class);
    target.topItemLayout = Utils.findRequiredView(source, R.id.layout_top_item, "field 'topItemLayout'");
    // The resource id is spelled layout_top_item_knowledage and the field topItemLayoutKnowledge;
    // lookup goes by the id as written.
    target.topItemLayoutKnowledge = Utils.findRequiredView(source, R.id.layout_top_item_knowledage, "field 'topItemLayoutKnowledge'");
    target.ivKnowledgeEntry = Utils.findRequiredView(source, R.id.ivKnowledgeEntry, "field 'ivKnowledgeEntry'");
    target.readProgressBar = Utils.findRequiredViewAsType(source, R.id.readProgressBar, "field 'readProgressBar'", ProgressBar.class);
    target.tvReadPercent = Utils.findRequiredViewAsType(source, R.id.tvReadPercent, "field 'tvReadPercent'", TextView.class);
    target.llWengChang = Utils.findRequiredView(source, R.id.llWengChang, "field 'llWengChang'");
    target.ivReadPageBanner = Utils.findRequiredViewAsType(source, R.id.ivReadPageBanner, "field 'ivReadPageBanner'", ImageView.class);
    target.tvReadPageBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_read_page_banner_title, "field 'tvReadPageBannerTitle'", TextView.class);
    target.readBanner = Utils.findRequiredView(source, R.id.cl_banner, "field 'readBanner'");
    // Fragment field mReadProcessView and the saved reference readProcessViewView point to the
    // same View; only the latter is used to detach the listener in unbind().
    view = Utils.findRequiredView(source, R.id.readProcessView, "field 'mReadProcessView' and method 'onClick'");
    target.mReadProcessView = Utils.castView(view, R.id.readProcessView, "field 'mReadProcessView'", ReadProcessView.class);
    readProcessViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_level_name is both a displayed TextView field and a click target. Its listener goes to
    // the shared onClick like the rest.
    view = Utils.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName' and method 'onClick'");
    target.tvLevelName = Utils.castView(view, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    tvLevelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.medalTextView = Utils.findRequiredViewAsType(source, R.id.medal_tv, "field 'medalTextView'", MedalTextView.class);
    target.layoutSuspendActivity = Utils.findRequiredView(source, R.id.layout_suspend_activity, "field 'layoutSuspendActivity'");
    target.ivSuspendActivity = Utils.findRequiredViewAsType(source, R.id.iv_suspend_activity, "field 'ivSuspendActivity'", ImageView.class);
    target.ivCloseSuspendActivity = Utils.findRequiredViewAsType(source, R.id.iv_close_suspend_activity, "field 'ivCloseSuspendActivity'", ImageView.class);
    target.reverseCl = Utils.findRequiredViewAsType(source, R.id.reverse_cl, "field 'reverseCl'", ConstraintLayout.class);
    target.cloudTimeCl = Utils.findRequiredViewAsType(source, R.id.cloud_time_cl, "field 'cloudTimeCl'", ConstraintLayout.class);
    target.cloudTimeTv = Utils.findRequiredViewAsType(source, R.id.cloud_time_tv, "field 'cloudTimeTv'", TextView.class);
    target.ivCloudTopLayout = Utils.findRequiredView(source, R.id.cloud_top_layout, "field 'ivCloudTopLayout'");
    target.tvReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_reverse_count, "field 'tvReverseCount'", TextView.class);
    target.reverseImg1 = Utils.findRequiredViewAsType(source, R.id.reverse_img1, "field 'reverseImg1'", ImageView.class);
    target.reverseImg2 = Utils.findRequiredViewAsType(source, R.id.reverse_img2, "field 'reverseImg2'", ImageView.class);
    target.reverseImg3 = Utils.findRequiredViewAsType(source, R.id.reverse_img3, "field 'reverseImg3'", ImageView.class);
    target.reverseImg4 = Utils.findRequiredViewAsType(source, R.id.reverse_img4, "field 'reverseImg4'", ImageView.class);
    // ivYydBanner is the last typed field; the lookups after this line bind click handlers only.
    target.ivYydBanner = Utils.findRequiredViewAsType(source, R.id.ivYydBanner, "field 'ivYydBanner'", ImageView.class);
    // Description "method 'onClick'" with no field: the view is needed only to receive clicks, so
    // it is kept solely in reportTvOtherView and never written to the fragment.
    view = Utils.findRequiredView(source, R.id.report_tv_other, "method 'onClick'");
    reportTvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_text_other, "method 'onClick'");
    recentTextOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The achievement and like-count containers get the same forwarding listener; a missing id
    // still aborts binding even though no field depends on it.
    view = Utils.findRequiredView(source, R.id.cl_read_achievement_award, "method 'onClick'");
    clReadAchievementAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_read_achievement_num, "method 'onClick'");
    clReadAchievementNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_like_num, "method 'onClick'");
    clLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_dog, ll_gif and ll_message have twin ids ending in 2 bound just below; all six forward to
    // the same onClick, and a handler that needs to tell them apart must compare ids.
    view = Utils.findRequiredView(source, R.id.ll_dog, "method 'onClick'");
    llDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gif, "method 'onClick'");
    llGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second set of twins; these must also be present in the same root as their unnumbered
    // counterparts.
    view = Utils.findRequiredView(source, R.id.ll_dog2, "method 'onClick'");
    llDog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gif2, "method 'onClick'");
    llGif2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener installed; once this returns, every required id was found and all 23 listeners
    // are active.
    view = Utils.findRequiredView(source, R.id.ll_message2, "method 'onClick'");
    llMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set up; the fragment should call it when its view hierarchy
   * is destroyed so that neither side keeps the other reachable.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled right after the check while the fragment
    // is still needed below.
    ReadFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding can be
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so the cleared state is already recorded before the
    // remaining steps run.
    this.target = null;

    // After these assignments any fragment code that reads a view field sees null. Each field the
    // constructor assigned is nulled here, including those whose view also has a listener.
    target.homeAllLayout = null;
    target.homeSchoolLayout = null;
    target.userIv = null;
    target.nameTv = null;
    target.schoolTv = null;
    target.dateTv = null;
    target.rechargeIv = null;
    target.minTv = null;
    target.readTimeTip = null;
    target.numTv = null;
    target.readWordTip = null;
    target.num1Tv = null;
    target.knowWordTip = null;
    target.childIv = null;
    target.newImage = null;
    target.childTv = null;
    target.cWordTv = null;
    target.cKnTv = null;
    target.cReadTv = null;
    target.childLl = null;
    target.recommendLl = null;
    target.likeReadRbtn = null;
    target.tagAll = null;
    target.tag13 = null;
    target.tag46 = null;
    target.tag710 = null;
    target.tagMore = null;
    target.recommendTagLl = null;
    target.spinnerLaberl = null;
    target.spinnerLayout = null;
    target.noRecommend = null;
    target.noRecommend1 = null;
    target.childCd = null;
    target.recommendLv = null;
    target.goTestLl = null;
    target.mainSv = null;
    target.testBtn = null;
    target.goTestLlOther = null;
    target.mainSvOther = null;
    target.testBtnOther = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.usrLL = null;
    target.jzVideoPlayerStandard = null;
    target.closeBtn = null;
    target.closeArrange = null;
    target.bgVideoPlayer = null;
    target.newNoticeText = null;
    target.fabBtn = null;
    target.buyImage = null;
    target.buyImageMarket = null;
    target.buy_layout = null;
    target.teacher_layout = null;
    target.ivParentBanner = null;
    target.recentText = null;
    target.levelText = null;
    target.homeSchoolImage = null;
    target.homeSchoolLl = null;
    target.homeSchoolImageFirst = null;
    target.homeAllImage = null;
    target.homeAllImageFirst = null;
    target.userIvOther = null;
    target.nameTvOther = null;
    target.schoolTvOther = null;
    target.ageTvOther = null;
    target.messageIvOther = null;
    target.messageNumTvOther = null;
    target.giftSchool = null;
    target.giftIvOther = null;
    target.readTimeTvOther = null;
    target.minTvOther = null;
    target.readTimeTipOther = null;
    target.readWordTvOther = null;
    target.knowWordTvOther = null;
    target.workLayout = null;
    target.workText = null;
    target.funnyLayout = null;
    target.funnyText = null;
    target.placeholderLayout = null;
    target.lessonContent = null;
    target.interContent = null;
    target.homeworkListBg = null;
    target.interListBg = null;
    target.homeworkTime = null;
    target.homeworkTitle = null;
    target.homeworkStatus = null;
    target.interNumLayout = null;
    target.interNum = null;
    target.numText = null;
    target.refreshView = null;
    target.refreshViewOther = null;
    target.topNewImage1 = null;
    target.topNewImage2 = null;
    target.topNewImage3 = null;
    target.topNewImage5 = null;
    target.topNewImage6 = null;
    target.topNewImage7 = null;
    target.topNewImage8 = null;
    target.iconLayout = null;
    target.readNewLayout = null;
    // Untyped View fields such as remindLayout are cleared the same way as typed ones.
    target.remindLayout = null;
    target.restLayout = null;
    target.restCloseImage = null;
    target.shiTuanImage = null;
    target.flEventBanner = null;
    target.ivEventBanner = null;
    target.vEventBannerClose = null;
    // ivGetGift, assigned without a cast, is cleared here like the rest; its listener is removed
    // later through ivGetGiftView.
    target.ivGetGift = null;
    target.btnAddTeacher = null;
    target.ivDog = null;
    target.ivDog2 = null;
    target.tvmessageDot = null;
    target.flowScrollView = null;
    target.entryProcessBar = null;
    target.noticeLayout = null;
    target.ivNoticeClose = null;
    target.mFlow = null;
    target.topItemLayout = null;
    target.topItemLayoutKnowledge = null;
    target.ivKnowledgeEntry = null;
    target.readProgressBar = null;
    target.tvReadPercent = null;
    target.llWengChang = null;
    target.ivReadPageBanner = null;
    target.tvReadPageBannerTitle = null;
    target.readBanner = null;
    target.mReadProcessView = null;
    target.tvLevelName = null;
    target.medalTextView = null;
    target.layoutSuspendActivity = null;
    target.ivSuspendActivity = null;
    target.ivCloseSuspendActivity = null;
    target.reverseCl = null;
    target.cloudTimeCl = null;
    target.cloudTimeTv = null;
    target.ivCloudTopLayout = null;
    target.tvReverseCount = null;
    target.reverseImg1 = null;
    target.reverseImg2 = null;
    target.reverseImg3 = null;
    target.reverseImg4 = null;
    // Last fragment field; from here on only this binding's own listener references remain to be
    // released.
    target.ivYydBanner = null;

    // Listeners are removed because each anonymous listener holds the constructor's target
    // parameter, which nulling this.target does not release. Without this, a view that outlives
    // the binding would keep the fragment reachable and could still call onClick on it.
    rechargeIvView.setOnClickListener(null);
    // Each saved reference is nulled right after its listener is removed, so the binding holds no
    // views once unbind() returns.
    rechargeIvView = null;
    childCdView.setOnClickListener(null);
    childCdView = null;
    videoCloseBtnView.setOnClickListener(null);
    videoCloseBtnView = null;
    ivParentBannerView.setOnClickListener(null);
    ivParentBannerView = null;
    messageIvOtherView.setOnClickListener(null);
    messageIvOtherView = null;
    messageNumTvOtherView.setOnClickListener(null);
    messageNumTvOtherView = null;
    giftSchoolView.setOnClickListener(null);
    giftSchoolView = null;
    ivGetGiftView.setOnClickListener(null);
    ivGetGiftView = null;
    btnAddTeacherView.setOnClickListener(null);
    btnAddTeacherView = null;
    ivNoticeCloseView.setOnClickListener(null);
    ivNoticeCloseView = null;
    readProcessViewView.setOnClickListener(null);
    readProcessViewView = null;
    tvLevelNameView.setOnClickListener(null);
    tvLevelNameView = null;
    // The eleven views from here on exist only in this binding's fields, so these lines are the
    // only place their listeners can be detached.
    reportTvOtherView.setOnClickListener(null);
    reportTvOtherView = null;
    recentTextOtherView.setOnClickListener(null);
    recentTextOtherView = null;
    clReadAchievementAwardView.setOnClickListener(null);
    clReadAchievementAwardView = null;
    clReadAchievementNumView.setOnClickListener(null);
    clReadAchievementNumView = null;
    clLikeNumView.setOnClickListener(null);
    clLikeNumView = null;
    llDogView.setOnClickListener(null);
    llDogView = null;
    llGifView.setOnClickListener(null);
    llGifView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llDog2View.setOnClickListener(null);
    llDog2View = null;
    llGif2View.setOnClickListener(null);
    llGif2View = null;
    // Last of the 23 listeners; after this the binding holds neither the fragment nor any view.
    llMessage2View.setOnClickListener(null);
    llMessage2View = null;
  }
}
