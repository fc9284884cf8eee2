/*
 * Binds the views of a MineFragment layout to the fragment's fields and routes clicks on
 * twenty-five of them to the fragment's single onClick(View), which gets the clicked view and must
 * tell them apart by it. The constructor looks up each id under the source root. Each view that
 * gets a listener is also kept in one of this class's own View fields. unbind first nulls the
 * fragment fields, then removes every listener through those held views, so it must follow the
 * constructor and run only once.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;

import me.grantland.widget.AutofitTextView;

/**
 * Not declared final, unlike the other two bindings, so this class can be subclassed.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * This and each View field below hold one clickable view so unbind can remove its listener. The
   * last ten, from wordTvView on, exist only here, with no fragment field that would otherwise
   * reach them.
   */
  private View userIvView;

  private View nameTvView;

  private View ageTvView;

  private View recordTvView;

  private View openVipIvView;

  private View levelTextView;

  private View ivUpdateVipView;

  private View testBtnView;

  private View ivMsgCenterView;

  private View vMsgCenterRedView;

  private View vipCardBgView;

  private View ivGetGiftView;

  private View ivVipTipView;

  private View ivInviteFriendView;

  private View ivWeeklyShareView;

  private View wordTvView;

  private View readTvView;

  private View growTvView;

  private View decorateTvView;

  private View bubbleTvView;

  private View bindBtnView;

  private View tvGoUserInfoView;

  private View collectTvView;

  private View readTimeBtnView;

  private View btnControlView;

  /**
   * target is final because every anonymous listener captures it. All of them forward to the same
   * target.onClick, so that method must branch on the view passed in. A missing id throws, naming
   * the field or method in the message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollView.class);
    // view is reused for each clickable id. It is fetched once, cast into the fragment field where
    // one exists, kept in a holder field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.user_iv, "field 'userIv' and method 'onClick'");
    // castView checks the type only after findRequiredView has found the view. Since the field is
    // a CircleImageView, the view at user_iv must be that class or a subclass, or binding fails
    // here.
    target.userIv = Utils.castView(view, R.id.user_iv, "field 'userIv'", CircleImageView.class);
    userIvView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
    // after a click has run, so a quick double tap reaches onClick once. The guard is shared by
    // all such listeners, so a tap on another view in that window is ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nameTv is cast to AutofitTextView, so a plain TextView at name_tv would make this cast
    // throw.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", AutofitTextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and type check in one
    // call. No holder is kept for them because there is no listener to remove.
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_tv, "field 'ageTv' and method 'onClick'");
    target.ageTv = Utils.castView(view, R.id.age_tv, "field 'ageTv'", TextView.class);
    ageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.otherDateTv = Utils.findRequiredViewAsType(source, R.id.other_date_tv, "field 'otherDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onClick'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    recordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_iv, "field 'openVipIv' and method 'onClick'");
    target.openVipIv = Utils.castView(view, R.id.open_vip_iv, "field 'openVipIv'", ImageView.class);
    openVipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_text, "field 'levelText' and method 'onClick'");
    target.levelText = Utils.castView(view, R.id.level_text, "field 'levelText'", TextView.class);
    levelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvCurrentLevelName = Utils.findRequiredViewAsType(source, R.id.tv_current_level_name, "field 'tvCurrentLevelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_update_vip, "field 'ivUpdateVip' and method 'onClick'");
    target.ivUpdateVip = Utils.castView(view, R.id.iv_update_vip, "field 'ivUpdateVip'", ImageView.class);
    ivUpdateVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'testBtn' and method 'onClick'");
    // testBtn is stored as a plain View without castView, so the matching fragment field takes any
    // view type. The same holds for vMsgCenterRed, vipCardBg and ivGetGift below.
    target.testBtn = view;
    testBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reviewImage = Utils.findRequiredViewAsType(source, R.id.review_image, "field 'reviewImage'", ImageView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_center, "field 'ivMsgCenter' and method 'onClick'");
    target.ivMsgCenter = Utils.castView(view, R.id.iv_msg_center, "field 'ivMsgCenter'", ImageView.class);
    ivMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_msg_center_red, "field 'vMsgCenterRed' and method 'onClick'");
    target.vMsgCenterRed = view;
    vMsgCenterRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup id vip_layout and the field name vipCardBg differ. The layout must still contain
    // vip_layout, or binding stops here.
    view = Utils.findRequiredView(source, R.id.vip_layout, "field 'vipCardBg' and method 'onClick'");
    target.vipCardBg = view;
    vipCardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMoreServer = Utils.findRequiredViewAsType(source, R.id.rv_more_server, "field 'rvMoreServer'", RecyclerView.class);
    // These ids also differ from their field names: progress_level fills levelProcessBar and
    // tv_finish_level fills tvNextLevel.
    target.levelProcessBar = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'levelProcessBar'", ProgressBar.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_finish_level, "field 'tvNextLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_gift, "field 'ivGetGift' and method 'onClick'");
    target.ivGetGift = view;
    ivGetGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_tip, "field 'ivVipTip' and method 'onClick'");
    target.ivVipTip = Utils.castView(view, R.id.iv_vip_tip, "field 'ivVipTip'", ImageView.class);
    ivVipTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_invite_friend, "field 'ivInviteFriend' and method 'onClick'");
    target.ivInviteFriend = Utils.castView(view, R.id.ic_invite_friend, "field 'ivInviteFriend'", ImageView.class);
    ivInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_weekly_share, "field 'ivWeeklyShare' and method 'onClick'");
    target.ivWeeklyShare = Utils.castView(view, R.id.ic_weekly_share, "field 'ivWeeklyShare'", ImageView.class);
    ivWeeklyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The teacher rows, including both copy icons, are bound as fields only and get no listener
    // from this binding.
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'", TextView.class);
    target.tvTeacherWx = Utils.findRequiredViewAsType(source, R.id.tv_teacher_wx, "field 'tvTeacherWx'", TextView.class);
    target.ivCopyTeacherNumber = Utils.findRequiredViewAsType(source, R.id.ic_copy_teacher_number, "field 'ivCopyTeacherNumber'", ImageView.class);
    target.ivCopyTeacherWx = Utils.findRequiredViewAsType(source, R.id.ic_copy_teacher_wx, "field 'ivCopyTeacherWx'", ImageView.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.ic_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    // From here on the views are needed only for clicks. The message names just the method, no
    // fragment field is assigned, and the holder field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.word_tv, "method 'onClick'");
    wordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv, "method 'onClick'");
    readTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grow_tv, "method 'onClick'");
    growTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decorate_tv, "method 'onClick'");
    decorateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_tv, "method 'onClick'");
    bubbleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_btn, "method 'onClick'");
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user_info, "method 'onClick'");
    tvGoUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_tv, "method 'onClick'");
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readTime_btn, "method 'onClick'");
    readTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_control is the last click target. Adding another takes a holder field, a block like this
    // one, and a matching removal in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.btn_control, "method 'onClick'");
    btnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // This throws on a second call because the first sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree. Any later use of
    // them inside the fragment fails with a NullPointerException.
    target.scrollLayout = null;
    target.userIv = null;
    target.nameTv = null;
    target.schoolTv = null;
    target.ageTv = null;
    target.dateTv = null;
    target.otherDateTv = null;
    target.recordTv = null;
    target.openVipIv = null;
    target.levelText = null;
    target.tvCardLevel = null;
    target.tvCurrentLevelName = null;
    target.ivUpdateVip = null;
    target.testBtn = null;
    target.reviewImage = null;
    target.ivNotice = null;
    target.ivMsgCenter = null;
    target.vMsgCenterRed = null;
    target.vipCardBg = null;
    target.rvMoreServer = null;
    target.levelProcessBar = null;
    target.tvNextLevel = null;
    target.ivGetGift = null;
    target.ivVipTip = null;
    target.ivInviteFriend = null;
    target.ivWeeklyShare = null;
    target.tvTeacherName = null;
    target.tvTeacherPhone = null;
    target.tvTeacherWx = null;
    target.ivCopyTeacherNumber = null;
    target.ivCopyTeacherWx = null;
    target.ivTeacherAvatar = null;

    // Listeners are removed through the holder fields, because the fragment fields were nulled
    // above and ten views never had one. Each listener captures target, so one left set would keep
    // the fragment reachable from a view that outlives it.
    userIvView.setOnClickListener(null);
    userIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    ageTvView.setOnClickListener(null);
    ageTvView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    openVipIvView.setOnClickListener(null);
    openVipIvView = null;
    levelTextView.setOnClickListener(null);
    levelTextView = null;
    ivUpdateVipView.setOnClickListener(null);
    ivUpdateVipView = null;
    testBtnView.setOnClickListener(null);
    testBtnView = null;
    ivMsgCenterView.setOnClickListener(null);
    ivMsgCenterView = null;
    vMsgCenterRedView.setOnClickListener(null);
    vMsgCenterRedView = null;
    vipCardBgView.setOnClickListener(null);
    vipCardBgView = null;
    ivGetGiftView.setOnClickListener(null);
    ivGetGiftView = null;
    ivVipTipView.setOnClickListener(null);
    ivVipTipView = null;
    ivInviteFriendView.setOnClickListener(null);
    ivInviteFriendView = null;
    ivWeeklyShareView.setOnClickListener(null);
    ivWeeklyShareView = null;
    // These ten views are referenced only by holder fields, so this is the only place their
    // listeners are cleared.
    wordTvView.setOnClickListener(null);
    wordTvView = null;
    readTvView.setOnClickListener(null);
    readTvView = null;
    growTvView.setOnClickListener(null);
    growTvView = null;
    decorateTvView.setOnClickListener(null);
    decorateTvView = null;
    bubbleTvView.setOnClickListener(null);
    bubbleTvView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    tvGoUserInfoView.setOnClickListener(null);
    tvGoUserInfoView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    readTimeBtnView.setOnClickListener(null);
    readTimeBtnView = null;
    btnControlView.setOnClickListener(null);
    btnControlView = null;
  }
}
