/*
 * Builds the "mine" tab: it inflates a phone or large-pad layout, binds its views with
 * ButterKnife, and on loadData sends a batch of independent Retrofit requests whose callbacks fill
 * the profile header, level card, renewal banner, red dots, promotion images and a four-column
 * grid of service entries. The grid shows moreServerBeans, a list shared with the adapter that
 * initMoreServerData fills and that later callbacks edit, so each edit is followed by an adapter
 * notify. Taps on bound views and on grid entries (by entry type) open activities. Some branches
 * need userInfoBean or schoolIndexBean, which are set only after their requests succeed.
 */
package com.pelralia.melmenex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.BirthdayToAgeUtil;
import cn.drarolix.util.YUtils;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.AccountActivity;
import com.pelralia.melmenex.activity.BabyGrowActivity;
import com.pelralia.melmenex.activity.BabyInfoActivity;
import com.pelralia.melmenex.activity.BindClassActivity;
import com.pelralia.melmenex.activity.CollectActivity;
import com.pelralia.melmenex.activity.CommonQuestionActivity;
import com.pelralia.melmenex.activity.ContactUsActivity;
import com.pelralia.melmenex.activity.RedemptionCodeActivity;
import com.pelralia.melmenex.activity.DecoratesActivity;
import com.pelralia.melmenex.activity.DevActivity;
import com.pelralia.melmenex.activity.EventCenterActivity;
import com.pelralia.melmenex.activity.FeedbackActivity;
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity;
import com.pelralia.melmenex.activity.FindWordActivity;
import com.pelralia.melmenex.activity.HomeWorkActivity;
import com.pelralia.melmenex.activity.HonoraryTitleActivity;
import com.pelralia.melmenex.activity.InviteWithGiftActivity;
import com.pelralia.melmenex.activity.LogisticsActivity;
import com.pelralia.melmenex.activity.NewAboutActivity;
import com.pelralia.melmenex.activity.OrderActivity;
import com.pelralia.melmenex.activity.ParentBindActivity;
import com.pelralia.melmenex.activity.ParentControlActivity;
import com.pelralia.melmenex.activity.ReadReportIndexActivity;
import com.pelralia.melmenex.activity.ReadingTimeActivity;
import com.pelralia.melmenex.activity.RecordsActivity;
import com.pelralia.melmenex.activity.ReviewActivity;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.activity.WordsReportIndexActivity;
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity;
import com.pelralia.melmenex.adapter.MineMoreServerAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AwardShowBean;
import com.pelralia.melmenex.bean.EventData;
import com.pelralia.melmenex.bean.MineMoreServerBean;
import com.pelralia.melmenex.bean.RemindBean;
import com.pelralia.melmenex.bean.SchoolBean;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.bean.ShareImagesBean;
import com.pelralia.melmenex.bean.TransferBean;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.bean.UserPraiseLevel;
import com.pelralia.melmenex.bean.VersionBean;
import com.pelralia.melmenex.bean.VipTeacherData;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.SQGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注释：我的
 */
public class MineFragment extends BaseFragment {


    /**
     * The fields below are injected by ButterKnife.bind in onCreateView and can only be used after
     * it has run; every network callback in this class writes into them.
     */
    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.name_tv)
    AutofitTextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.review_image)
    ImageView reviewImage;
    @BindView(R.id.rv_more_server)
    RecyclerView rvMoreServer;
    /**
     * Hidden in onCreateView right after binding, so the test_btn branch of onClick only runs if
     * the view is made visible somewhere else.
     */
    @BindView(R.id.test_btn)
    View testBtn;
    /**
     * Container of the VIP card. getNoticeInfo changes its top margin to make room for the renewal
     * banner, and toggleVipViewVisibility swaps its background between a large and a small
     * drawable.
     */
    @BindView(R.id.vip_layout)
    View vipCardBg;
    @BindView(R.id.tv_card_level)
    TextView tvCardLevel;
    /**
     * Second expiry line, shown only when the user info carries a school end time.
     */
    @BindView(R.id.other_date_tv)
    TextView otherDateTv;
    @BindView(R.id.open_vip_iv)
    ImageView openVipIv;
    @BindView(R.id.scroll_layout)
    ScrollView scrollLayout;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @BindView(R.id.tv_teacher_wx)
    TextView tvTeacherWx;
    @BindView(R.id.ic_teacher_avatar)
    ImageView ivTeacherAvatar;
    /**
     * The two copy buttons and the teacher avatar are hidden by getTeacherInfo before its request
     * and shown again once teacher data arrives.
     */
    @BindView(R.id.ic_copy_teacher_number)
    ImageView ivCopyTeacherNumber;
    @BindView(R.id.ic_copy_teacher_wx)
    ImageView ivCopyTeacherWx;
    @BindView(R.id.tv_current_level_name)
    TextView tvCurrentLevelName;
    @BindView(R.id.ic_invite_friend)
    ImageView ivInviteFriend;
    @BindView(R.id.ic_weekly_share)
    ImageView ivWeeklyShare;
    @BindView(R.id.iv_vip_tip)
    ImageView ivVipTip;
    /**
     * Gift entry. getAwardShow shows it only when the server says the award is shown; in every
     * other case it is set to GONE.
     */
    @BindView(R.id.iv_get_gift)
    View ivGetGift;
    /**
     * Red dot over the message centre. getEventData makes it visible when the activity list is
     * non-empty, and tapping it opens the same screen as iv_msg_center.
     */
    @BindView(R.id.v_msg_center_red)
    View vMsgCenterRed;


    @BindView(R.id.level_text)
    TextView levelText;

    /**
     * Progress comes from the next level's grow percent in setLevelInfo.
     */
    @BindView(R.id.progress_level)
    ProgressBar levelProcessBar;

    @BindView(R.id.iv_update_vip)
    ImageView ivUpdateVip;

    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.iv_msg_center)
    ImageView ivMsgCenter;
    /**
     * Holds the upgrade hint text that setLevelInfo writes: either the next level's requirement or
     * the full-level message.
     */
    @BindView(R.id.tv_finish_level)
    TextView tvNextLevel;
    /**
     * Renewal banner above the VIP card. getNoticeInfo shows it only while the remaining time is
     * between 1 and 3.
     */
    @BindView(R.id.iv_notice)
    ImageView ivNotice;

    /**
     * Created once, in initMoreServerRv. Its non-null value is the guard that stops later loadData
     * calls from rebuilding the grid and resetting the list.
     */
    private MineMoreServerAdapter moreServerAdapter;
    /**
     * Set only by a successful user/getInfo response and null until then. onClick,
     * clickMoreServerItem, homeWork and setLogisticsInfo all check it before use.
     */
    private UserInfoBean userInfoBean;
    /**
     * This same list instance is handed to the adapter, so changes made here show on screen after
     * a notify call. It starts as types 1–7 and 9. getHasInvite may prepend type 0,
     * setLogisticsInfo may insert type 8 before the last entry, and getUserInfo may remove type 2.
     */
    private List<MineMoreServerBean> moreServerBeans = new ArrayList<>();



    @Override
    protected View onCreateView() {

        // Picks the pad layout and pad drawables when SQDeviceInfoUtil.is1500pxPad reports true
        // for this context; the same check is repeated wherever a drawable is chosen.
        boolean pad = SQDeviceInfoUtil.is1500pxPad(getContext());
        int contentViewId = pad ? R.layout.pad_fragment_mine : R.layout.fragment_mine;
        View view = LayoutInflater.from(getContext()).inflate(contentViewId, null);
        ButterKnife.bind(this, view);

        // MySelfInfo is asked for its cached state before isVip is read, because the open or renew
        // image below depends on it.
        MySelfInfo.getInstance().getCache(getContext());

        // Non-VIP users get the "open" image and VIP users the "renew" image. Both go through the
        // same open_vip_iv click, which opens VIPActivity.
        if (!MySelfInfo.getInstance().isVip()) {
            openVipIv.setImageResource(pad ? R.drawable.pad_open_vip : R.drawable.open_vip);
        } else {
            openVipIv.setImageResource(pad ? R.drawable.pad_renew_vip : R.drawable.renew_vip);

        }

        testBtn.setVisibility(View.GONE);

        return view;
    }

    /**
     * BaseFragment hook. All network loading starts here through getData, and nothing is requested
     * from onCreateView.
     */
    @Override
    public void loadData() {
        getData();
    }


    /**
     * 获取学校信息
     */
    private void getSchool() {

        // Fetches the user's school group. A success with a null result hides the school label and
        // stores an empty school name in SPManager. A non-null result is parsed as SchoolBean,
        // shown as "@" plus the name and stored. A non-success shows the server message for 2000
        // ms.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("gaSchoolGroup/getUserGaSchoolGroup", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    if (result.getResultStr() == null) {
                        schoolTv.setVisibility(View.GONE);
                        SPManager.setSchool(QDApplication.getContext(), "");

                    } else {
                        schoolTv.setVisibility(View.VISIBLE);
                        // Example: a school name of "X" is shown as "@X", and "X" is what
                        // SPManager keeps.
                        SchoolBean schoolBean = JSON.parseObject(result.getResultStr(), SchoolBean.class);
                        schoolTv.setText("@" + schoolBean.getSchoolName());
                        SPManager.setSchool(QDApplication.getContext(), schoolBean.getSchoolName());
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for every bound clickable id, dispatched on the view id; several ids share a
     * branch so different parts of the header lead to the same screen.
     */
    @OnClick({R.id.level_text, R.id.name_tv, R.id.record_tv, R.id.age_tv, R.id.bind_btn, R.id.iv_msg_center, R.id.collect_tv, R.id.grow_tv,
            R.id.user_iv, R.id.bubble_tv, R.id.read_tv, R.id.word_tv, R.id.decorate_tv, R.id.open_vip_iv, R.id.tv_go_user_info, R.id.ll_msg_center, R.id.test_btn,
            R.id.readTime_btn, R.id.vip_layout, R.id.ic_invite_friend, R.id.ic_weekly_share, R.id.iv_get_gift, R.id.v_msg_center_red, R.id.iv_update_vip, R.id.btn_control})
    public void onClick(View v) {
        switch (v.getId()) {
            // The parent-control screen is not opened directly; the user must confirm through the
            // dialog in gotoParentControlActivity first.
            case R.id.btn_control:
                //家长控制
                gotoParentControlActivity();
                break;
            // The upgrade button, the level text and the whole VIP card all open
            // HonoraryTitleActivity.
            case R.id.iv_update_vip:
            case R.id.level_text:
            case R.id.vip_layout:
                //升级
                startActivity(new Intent(getContext(), HonoraryTitleActivity.class));
                break;
            case R.id.iv_get_gift:
                //领取礼品
                startActivity(new Intent(getActivity(), FillInGiftContactInfoActivity.class));
                break;

            case R.id.decorate_tv:
                startActivity(new Intent(getContext(), DecoratesActivity.class));
                break;
            case R.id.word_tv:
                // WordsReportIndexActivity receives an int "type" extra of 3.
                startActivity(new Intent(getContext(), WordsReportIndexActivity.class).putExtra("type", 3));
                break;
            case R.id.read_tv:
                //阅读报告
                startActivity(new Intent(getContext(), ReadReportIndexActivity.class));
                break;
            case R.id.bubble_tv:
                // Logs the click first. Then, if user info has loaded and its review word count is
                // above 0, FindWordActivity opens with type 2; a count of 0, or user info that has
                // not loaded yet, opens ReviewActivity instead.
                MobclickAgent.onEvent(getContext(), "Click_Review");
                if (userInfoBean != null) {
                    if (userInfoBean.getReviewWordCount() > 0) {
                        startActivity(new Intent(getContext(), FindWordActivity.class).putExtra("type", 2));
                    } else {
                        startActivity(new Intent(getContext(), ReviewActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), ReviewActivity.class));
                }

                break;
            // Avatar, name, age badge and the profile link all lead to the baby info editor.
            case R.id.user_iv:
            case R.id.name_tv:
            case R.id.age_tv:
            case R.id.tv_go_user_info:
                //跳转编辑宝贝信息
                startActivity(new Intent(getContext(), BabyInfoActivity.class));
                break;
            case R.id.bind_btn:
                //跳转到家长绑定
                startActivity(new Intent(getContext(), ParentBindActivity.class));
                break;
            case R.id.collect_tv:
                //收藏
                startActivity(new Intent(getContext(), CollectActivity.class));
                break;
            case R.id.grow_tv:
                //成长记录
                startActivity(new Intent(getContext(), BabyGrowActivity.class));
                break;
            case R.id.v_msg_center_red:
            case R.id.iv_msg_center:
                //消息中心
                startActivity(new Intent(getContext(), EventCenterActivity.class));
                break;
            case R.id.open_vip_iv:
                //开通VIP
                MobclickAgent.onEvent(getContext(), "Click_openVip");
                startActivity(new Intent(getContext(), VIPActivity.class));
                break;
            case R.id.record_tv:
                // Unlike the other "type" extras in this class, this one is a String, so the
                // receiving activity has to read it as a string.
                startActivity(new Intent(getContext(), RecordsActivity.class).putExtra("type", "我的作品"));
                break;
            case R.id.test_btn:
                startActivity(new Intent(getContext(), DevActivity.class));
                break;
            case R.id.readTime_btn:
                //阅读时长
                startActivity(new Intent(getContext(), ReadingTimeActivity.class));
                break;
            case R.id.ic_invite_friend:
                // Reports source "2", type "2" to the weekly-sharing log endpoint before opening
                // the invite screen; the weekly-share branch sends type "1" to the same endpoint.
                trackEvent("2", "2", "logs/sourceWeeklySharing");
                InviteWithGiftActivity.Companion.startActivity(requireContext(), "2", -1);
                //邀请送有礼
                break;
            case R.id.ic_weekly_share:
                // Same tracking call as the invite branch but with type "1". WeeklyShareActivity
                // is then started with three string arguments.
                trackEvent("2", "1", "logs/sourceWeeklySharing");
                //周课程分享
                WeeklyShareActivity.Companion.startActivity(getContext(), "2", "1", "0");
                break;
        }
    }

    private void gotoParentControlActivity() {
        // The dialog can be closed neither by back nor by an outside touch, so it ends only
        // through one of its two buttons. The right button opens ParentControlActivity and then
        // dismisses; the left one only dismisses.
        JisuanDialog dialog = new JisuanDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftBtnText("取消")
                .setRightBtnText("确认")
                .setCalculateOnRight(true)
                .setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        startActivity(new Intent(getContext(), ParentControlActivity.class));
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 意见反馈是否有新回复，有则显示小红点
     */
    public void getHasMessage() {

        // Asks whether feedback has new replies and sets the red dot on the feedback entry (type
        // 6). The result string "false" counts as read and clears the dot; any other value,
        // including a null result, shows it. Example: "true" gives isRead false, so
        // setShowRed(true).
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUAid("user/hasFeedback", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    final boolean isRead = "false".equals(result.getResultStr());
                    for (int i = 0; i < moreServerBeans.size(); i++) {
                        MineMoreServerBean item = moreServerBeans.get(i);
                        // Entry types are boxed Integers, so entries or types that are null are
                        // skipped before the comparison with 6 unboxes them.
                        if (item != null && item.getType() != null) {
                            // Only the first type-6 entry is updated, and only that position is
                            // refreshed. moreServerAdapter is non-null here because getData builds
                            // it before this request is sent and never clears it.
                            if (item.getType() == 6) {
                                moreServerBeans.get(i).setShowRed(!isRead);
                                moreServerAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void initMoreServerRv() {
        // Makes the method idempotent: only the first call fills the list and creates the adapter,
        // and later loadData calls keep the entries that callbacks have added or removed.
        if (moreServerAdapter != null)
            return;
        initMoreServerData();
        // Four columns, with the grid's own vertical scrolling switched off through the custom
        // layout manager.
        SQGridLayoutManager gridLayoutManager = new SQGridLayoutManager(getContext(), 4);
        gridLayoutManager.setCanScrollVertically(false);
        rvMoreServer.setLayoutManager(gridLayoutManager);
        moreServerAdapter = new MineMoreServerAdapter(requireContext(), moreServerBeans);
        rvMoreServer.setAdapter(moreServerAdapter);
        // The adapter reports the tapped entry's type, not its position, so inserting or removing
        // entries does not change which screen a tap opens.
        moreServerAdapter.setListener(this::clickMoreServerItem);
    }

    /**
     * Maps an entry type to a destination. The types match those created in initMoreServerData,
     * getHasInvite and setLogisticsInfo.
     */
    private void clickMoreServerItem(int type) {
        switch (type) {
            case 1:
                //关于
                startActivity(new Intent(getContext(), NewAboutActivity.class));
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "Click_Myhomework");
                // homeWork decides between the homework screen and class binding from the loaded
                // class status.
                homeWork();
                break;
            case 3:
                startActivity(new Intent(getContext(), RedemptionCodeActivity.class));
                break;
            case 4:
                //订单列表
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case 5:
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                break;
            case 6:
                //反馈
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case 7:
                MobclickAgent.onEvent(getContext(), "Click_QuestionsEntry");
                //常见问题
                startActivity(new Intent(getContext(), CommonQuestionActivity.class));
                break;

            // The logistics entry exists only after setLogisticsInfo has seen an order id, but
            // userInfoBean is still checked before its fields are read.
            case 8:
                //物流查询
                if (userInfoBean == null) {
                    return;
                }
                // Passes both order ids and their update times from the user info to
                // LogisticsActivity.
                startActivity(new Intent(getContext(), LogisticsActivity.class).putExtra("orderId", userInfoBean.getOrderId())
                        .putExtra("orderUpdateTime", userInfoBean.getOrderUpdateTime()).putExtra("readOrderUpdateTime", userInfoBean.getReadOrderUpdateTime()).putExtra("readOrderId", userInfoBean.getReadOrderId()));
                break;
            case 10:
                //阅读时长
                startActivity(new Intent(getContext(), ReadingTimeActivity.class));
                break;
            case 9:
                //设置
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;
        }
    }


    private void initMoreServerData() {
        // Clears the list and rebuilds the base entries in display order. Settings stays last on
        // purpose, because setLogisticsInfo inserts type 8 at size-1, just before it.
        moreServerBeans.clear();
        final VersionBean updateBean = SPManager.getUpdateBean(getContext());
        // The settings entry gets a red dot only when the stored VersionBean has redPointUpdate
        // equal to 1. When no bean is stored the value is 0, so there is no dot.
        int isShow = updateBean != null ? updateBean.getRedPointUpdate() : 0;
        moreServerBeans.add(new MineMoreServerBean(1, "关于我们", getResIdByType(1), false));
        moreServerBeans.add(new MineMoreServerBean(2, "学校作业", getResIdByType(2), false));
        moreServerBeans.add(new MineMoreServerBean(3, "兑换畅读卡", getResIdByType(3), false));
        moreServerBeans.add(new MineMoreServerBean(4, "我的订单", getResIdByType(4), false));
        moreServerBeans.add(new MineMoreServerBean(5, "联系老师", getResIdByType(5), false));
        moreServerBeans.add(new MineMoreServerBean(6, "意见&投诉", getResIdByType(6), false));
        moreServerBeans.add(new MineMoreServerBean(7, "常见问题", getResIdByType(7), false));
        moreServerBeans.add(new MineMoreServerBean(9, "设置", getResIdByType(9), isShow == 1));
    }

    /**
     * Returns the pad or phone drawable for an entry type. Types 0 to 10 are covered, and any
     * other type returns 0.
     */
    private int getResIdByType(int type) {
        boolean isPad = SQDeviceInfoUtil.is1500pxPad(requireContext());
        int imageResId = 0;
        switch (type) {
            case 0:
                imageResId = isPad ? R.drawable.pad_me_invite : R.drawable.me_invite;
                break;
            case 1:
                imageResId = isPad ? R.drawable.pad_me_about : R.drawable.me_about;
                break;
            case 2:
                imageResId = isPad ? R.drawable.pad_me_homework : R.drawable.me_homework;
                break;
            case 3:
                imageResId = isPad ? R.drawable.pad_me_exchange : R.drawable.me_exchange;
                break;
            case 4:
                imageResId = isPad ? R.drawable.pad_me_order : R.drawable.me_order;
                break;
            case 5:
                imageResId = isPad ? R.drawable.pad_me_contact : R.drawable.me_contact;
                break;
            case 6:
                imageResId = isPad ? R.drawable.pad_me_feedback : R.drawable.me_feedback;
                break;
            case 7:
                imageResId = isPad ? R.drawable.pad_me_question : R.drawable.me_question;
                break;
            case 8:
                imageResId = isPad ? R.drawable.pad_ic_mine_logistics : R.drawable.ic_mine_logistics;
                break;
            case 9:
                imageResId = isPad ? R.drawable.pad_me_setting : R.drawable.me_setting;
                break;
            case 10:
                imageResId = isPad ? R.drawable.pad_me_reading_time : R.drawable.me_reading_time;
                break;
        }
        return imageResId;
    }

    /**
     * 邀请有礼
     */
    public void getHasInvite() {

        // Asks whether the invite-with-gift promotion is active; a result string of exactly "1"
        // means yes.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUAid("user/promotionType", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    boolean isInviteGiftTask = "1".equals(result.getResultStr());
                    if (isInviteGiftTask) {
                        MineMoreServerBean serverBean = null;
                        // The invite entry is prepended as type 0 only when the list is non-empty
                        // and its first entry is not already type 0, so repeated loads never add
                        // it twice. Example: [1,2,…,9] becomes [0,1,2,…,9]; an empty list stays
                        // unchanged.
                        if (!moreServerBeans.isEmpty()) {
                            serverBean = moreServerBeans.get(0);
                        }
                        if (serverBean != null && serverBean.getType() != 0) {
                            moreServerBeans.add(0, new MineMoreServerBean(0, "邀请有礼", getResIdByType(0), false));
                            if (moreServerAdapter != null) {
                                moreServerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onResume() {
        // Retries the transfer-status request on every resume until one call has succeeded;
        // failures leave hasGetVipTransfer false, so the next resume tries again.
        super.onResume();
        if (!hasGetVipTransfer){
            getMineVipTransfer();
        }
    }



    private void getData() {
        // Must run before the requests below, because the getHasMessage, getHasInvite and
        // getUserInfo callbacks edit moreServerBeans and notify the adapter.
        initMoreServerRv();
        // The remaining calls are asynchronous and their callbacks can finish in any order. Invite
        // and homework edits find entries by type, and the logistics insert is placed relative to
        // the end of the list.
        getUserInfo();
        getNoticeInfo();
        getHasMessage();
        //邀请有礼
        getHasInvite();
        getSchool();
        getSchoolInfo();
        getEventData();
        getAwardShow();
        getActivityImages();


        // Starts page timing for this tab; onPause records the matching page end with the same
        // name.
        MobclickAgent.onPageStart("首页我的标签"); //统计页面
    }

    /**
     * True when the screen size class is large or above (the size constants are ordered small,
     * normal, large, xlarge); a null context returns false.
     */
    public static boolean isPad(Context context) {
        if (context == null) {
            return false;
        }
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页我的标签"); //统计页面
    }


    /**
     * 用户基本信息
     */
    private void getUserInfo() {
        // The host activity is captured when the request is sent, so the loading dialog can still
        // be dismissed if the fragment has been detached by the time the callback runs.
        final Activity host = getActivity();
        LoadingAlertDialog dialog = new LoadingAlertDialog(getActivity());
        dialog.show();
        Map<String, String> map = new HashMap<>();
        // The current time in milliseconds is sent as the "time" parameter.
        long time = System.currentTimeMillis();
        map.put("time", String.valueOf(time));
        ApiService.getInstance(getContext()).getUid("user/getInfo", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // If the fragment is detached or its activity destroyed, no view is touched; the
                // dialog is dismissed only when the original host activity is still alive.
                if (getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                    if (host != null && !host.isDestroyed()) {
                        dialog.dismiss();
                    }
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Replaces the shared user info. If parsing yields null, none of the updates
                    // below run.
                    userInfoBean = com.alibaba.fastjson.JSON.parseObject(result.getDataStr(), UserInfoBean.class);
                    if (userInfoBean != null) {


                        //没有班级的隐藏学校作业处理
                        if (userInfoBean.getSchoolClass() == null) {
                            // Removes the first entry that matches both type 2 and the homework
                            // label, then stops so the index shift does not matter. Because
                            // initMoreServerData runs only once per adapter, a removed entry stays
                            // removed for this fragment instance.
                            for (int i = 0; i < moreServerBeans.size(); i++) {
                                MineMoreServerBean item = moreServerBeans.get(i);
                                if (item.getType() == 2 && item.getContent().equals("学校作业")) {
                                    moreServerBeans.remove(i);
                                    if (moreServerAdapter != null) {
                                        moreServerAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                }
                            }
                        }


                        // INVISIBLE rather than GONE keeps the badge's space in the layout when
                        // there are no words to review.
                        if (userInfoBean.getReviewWordCount() > 0) {
                            reviewImage.setVisibility(View.VISIBLE);
                        } else {
                            reviewImage.setVisibility(View.INVISIBLE);
                        }

                        setLevelInfo(userInfoBean.getUserPraiseLevelHistory());

                        // A failed avatar load falls back to the default user drawable. The load
                        // is tied to this fragment's lifecycle through Glide.with(fragment).
                        RequestOptions options = new RequestOptions().error(R.drawable.user);
                        Glide.with(MineFragment.this).load(userInfoBean.getHeadImgUrl()).apply(options).into(userIv);
                        nameTv.setText(userInfoBean.getNickName());
                        String data = userInfoBean.getBirthday();
                        ageTv.setText(BirthdayToAgeUtil.BirthdayToAge(data));
                        // A sex value of 1 selects the boy icon and the blue gradient; any other
                        // value selects the girl icon and the red gradient. setBounds is needed
                        // because setCompoundDrawables uses the drawable's current bounds instead
                        // of its intrinsic size.
                        Drawable drawable = ContextCompat.getDrawable(requireContext(), userInfoBean.getSex() == 1?R.drawable.ic_mine_boy : R.drawable.ic_mine_girl);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            ageTv.setCompoundDrawables(drawable, null, null, null);
                        }
                        Drawable bgDrawable = ContextCompat.getDrawable(requireContext(), userInfoBean.getSex() == 1?R.drawable.gradient_5bccff_to_1298ff : R.drawable.gradient_ffc9c9_to_ff4545);
                        ageTv.setBackground(bgDrawable);
                        // When a school end time exists, two labelled expiry lines are shown
                        // (personal and school editions); otherwise only the personal one, without
                        // a label. substring(0, 10) keeps the date part, for example "yyyy-MM-dd"
                        // out of "yyyy-MM-dd HH:mm:ss".
                        String schoolEndTime = userInfoBean.getSchoolEndTime();
                        if (schoolEndTime != null) {
                            otherDateTv.setVisibility(View.VISIBLE);

                            dateTv.setText(String.format("个人版：%s到期", userInfoBean.getEndTime().substring(0, 10)));
                            otherDateTv.setText(String.format("校园版：%s到期", userInfoBean.getSchoolEndTime().substring(0, 10)));
                        } else {
                            otherDateTv.setVisibility(View.GONE);
                            dateTv.setText(String.format("%s到期", userInfoBean.getEndTime().substring(0, 10)));
                        }
                        // Stores the end date, reloads MySelfInfo from cache, overwrites nickname,
                        // age, sex and avatar with the fresh values, then writes them back so the
                        // cache matches the server.
                        SPManager.setEndTime(getContext(), userInfoBean.getEndTime().substring(0, 10));
                        MySelfInfo.getInstance().getCache(getContext());
                        MySelfInfo myInfo = MySelfInfo.getInstance();
                        myInfo.setNickname(userInfoBean.getNickName());
                        myInfo.setAge(userInfoBean.getAge());
                        myInfo.setSex(userInfoBean.getSex());
                        myInfo.setHeadImgUrl(userInfoBean.getHeadImgUrl());
                        myInfo.writeToCache(getContext());


                        // Runs after userInfoBean has been assigned, because it reads the order
                        // ids from it.
                        setLogisticsInfo();

                        for (MineMoreServerBean item : moreServerBeans) {
                            item.getType().intValue();
                        }

                        userInfoBean.getRestTime();
                    }
                } else {
                    // Unlike the other requests, a non-success response here shows the generic
                    // network message instead of the server's message.
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                    if (host != null && !host.isDestroyed()) {
                        dialog.dismiss();
                    }
                    return;
                }
                dialog.dismiss();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void setLogisticsInfo() {
        // Inserts the logistics entry (type 8) just before the last entry when either order id is
        // non-empty. Example: [1..7,9] has size 8; index 6 holds type 7, so type 8 goes in at
        // index 7, giving [...,7,8,9]. On a later call the entry at size-2 is type 8 and the
        // method returns, so it is never inserted twice.
        if (userInfoBean == null) {
            return;
        }

        if (moreServerBeans == null || moreServerBeans.isEmpty()){
            return;
        }

        int size = moreServerBeans.size();
        MineMoreServerBean item = moreServerBeans.get(size - 2);
        if (item != null && 8 == item.getType()) {
            return;
        }

        if (!TextUtils.isEmpty(userInfoBean.getOrderId()) || !TextUtils.isEmpty(userInfoBean.getReadOrderId())) {
            moreServerBeans.add(size-1,
                    new MineMoreServerBean(8, "物流查询", getResIdByType(8), false));
            if (moreServerAdapter != null) {
                moreServerAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Writes the current level string to the level text and the card and the level name to its own
     * label, sets the progress bar, and builds the upgrade hint. A null level object leaves all
     * these views unchanged.
     */
    private void setLevelInfo(UserPraiseLevel userPraiseLevel) {
        if (userPraiseLevel == null) {
            return;
        }
        final UserPraiseLevel.UserCurrentPraiseLevelBean userCurrentPraiseLevel = userPraiseLevel.getUserCurrentPraiseLevel();
        if (userCurrentPraiseLevel != null) {
            levelText.setText(userCurrentPraiseLevel.getUserPraiseLevelStr());
            tvCardLevel.setText(userCurrentPraiseLevel.getUserPraiseLevelStr());
            tvCurrentLevelName.setText(userCurrentPraiseLevel.getLevelName());
        }
        levelProcessBar.setProgress(userPraiseLevel.getUserNextPraiseLevelGrowPercent());


        //完成任务,即可升级
        String content = "恭喜你满级通过！";
        // The full-level message is kept unless a next level exists with a non-empty minimum level
        // string. Example: a minLevelStr of "X" gives "完成任务,即可升级X".
        UserPraiseLevel.UserNextPraiseLevelBean userNextPraiseLevel = userPraiseLevel.getUserNextPraiseLevel();
        if (userNextPraiseLevel != null) {
            if (!TextUtils.isEmpty(userNextPraiseLevel.getMinLevelStr())) {
                content = String.format("完成任务,即可升级%s", userNextPraiseLevel.getMinLevelStr());
            }
        }
        tvNextLevel.setText(content);
    }

    /**
     * 学校作业
     */

    private void homeWork() {
        // Nothing happens until the class info and the user info have loaded. Without a class,
        // the user is sent to bind one.
        if (null != schoolIndexBean && null != userInfoBean) {
            // Status "1" opens HomeWorkActivity, using the class name and id from userInfoBean's
            // class rather than schoolIndexBean's. Statuses "2" and "3" go to class binding, as
            // when there is no class at all, and any other status does nothing.
            if (schoolIndexBean.getSchoolClass() == null) {
                // The binding screen gets the avatar URL, the nickname and an age string computed
                // from the birthday.
                startActivity(new Intent(getContext(), BindClassActivity.class)
                        .putExtra("headImgUrl", userInfoBean.getHeadImgUrl())
                        .putExtra("nickName", userInfoBean.getNickName())
                        .putExtra("age", BirthdayToAgeUtil.BirthdayToAge(userInfoBean.getBirthday())));

            } else {
                if ("1".equals(schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus())) {
                    startActivity(new Intent(getContext(), HomeWorkActivity.class)
                            .putExtra("className", userInfoBean.getSchoolClass().getClassName())
                            .putExtra("id", String.valueOf(userInfoBean.getSchoolClass().getId()))
                            .putExtra("nickName", userInfoBean.getNickName()));
                } else if ("2".equals(schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus())) {
                    startActivity(new Intent(getContext(), BindClassActivity.class)
                            .putExtra("headImgUrl", userInfoBean.getHeadImgUrl())
                            .putExtra("nickName", userInfoBean.getNickName())
                            .putExtra("age", BirthdayToAgeUtil.BirthdayToAge(userInfoBean.getBirthday())));
                } else if ("3".equals(schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus())) {
                    startActivity(new Intent(getContext(), BindClassActivity.class)
                            .putExtra("headImgUrl", userInfoBean.getHeadImgUrl())
                            .putExtra("nickName", userInfoBean.getNickName())
                            .putExtra("age", BirthdayToAgeUtil.BirthdayToAge(userInfoBean.getBirthday())));
                }
            }
        }

    }

    /**
     * Set by a successful getSchoolInfo response and replaced on every load. While it is null,
     * homeWork ignores taps on the homework entry.
     */
    private SchoolIndexBean schoolIndexBean;

    /**
     * 获取班级信息
     */
    private void getSchoolInfo() {

        // Fetches the class index and only stores it for homeWork; no view is updated here.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {

                    schoolIndexBean = com.alibaba.fastjson.JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);


                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 获取消息中心的事件数据
     */
    private void getEventData() {
        // Requests the user's activity list with read=2. A non-empty list shows the message-centre
        // dot and an empty one hides it; null data leaves the dot unchanged, and failures are
        // silent.
        HashMap<String, String> map = new HashMap<>();
        map.put("read", "2");
        ApiService.getInstance(QDApplication.getContext()).getUid("userActivity/list", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    EventData eventData = SQJSONUtils.parseObject(result.getDataStr(), EventData.class);
                    if (eventData != null && eventData.getUserActivity() != null) {
                        vMsgCenterRed.setVisibility(eventData.getUserActivity().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * True when the fragment has no context or host, or the host is finishing or destroyed.
     * Callbacks use it to skip view work after the screen has gone.
     */
    private boolean isDestroyed() {
        if (getContext() == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * 续费通知
     */

    private void getNoticeInfo() {
        // Decides whether the renewal banner is shown and how far the VIP card is pushed down.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/end", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    RemindBean remindBean = JSON.parseObject(result.getResultStr(), RemindBean.class);

                    // This cast requires the VIP card's parent to be a ConstraintLayout in both
                    // the phone and the pad layout.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vipCardBg.getLayoutParams();
                    // The banner shows only when the remaining time is 1, 2 or 3. Example: rest
                    // time 2 with user type "3" shows the buy banner and a 45 dp margin on a
                    // phone; rest time 0 hides it and uses 10 dp.
                    if (remindBean != null && remindBean.getRestTime() <= 3 && remindBean.getRestTime() > 0) {
                        ivNotice.setVisibility(View.VISIBLE);
                        int imgId = -1;
                        // An empty user type or "3" selects the buy banner and "2" the expiry
                        // banner. Any other type keeps imgId at -1, so the banner becomes visible
                        // without its image being changed.
                        if (!TextUtils.isEmpty(remindBean.getUserType()) && !"3".equals(remindBean.getUserType())) {
                            if ("2".equals(remindBean.getUserType())) {
                                //过期
                                imgId = SQDeviceInfoUtil.is1500pxPad(requireContext()) ? R.drawable.pad_ic_mine_vip_expire_banner : R.drawable.ic_mine_vip_expire_banner;
                            }
                        } else {
                            //购买畅读卡
                            imgId = SQDeviceInfoUtil.is1500pxPad(requireContext()) ? R.drawable.pad_ic_mine_vip_buy_banner : R.drawable.ic_mine_vip_buy_banner;
                        }

                        if (imgId != -1) {
                            ivNotice.setImageResource(imgId);
                        }
                        // 72 dp on large pads and 45 dp on phones leave room for the banner above
                        // the card.
                        layoutParams.topMargin = YUtils.dip2px(requireContext(), SQDeviceInfoUtil.is1500pxPad(requireContext()) ? 72 : 45);

                    } else {
                        ivNotice.setVisibility(View.GONE);
                        layoutParams.topMargin = YUtils.dip2px(requireContext(), 10);
                    }
                    // The layout params are set again so the changed margin takes effect in
                    // layout.
                    vipCardBg.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * VISIBLE shows the VIP tip and the open button and uses the full card background; any other
     * value hides them (GONE in every caller) and uses the small background. It does nothing once
     * the host is gone.
     */
    private void toggleVipViewVisibility(int vipVisibility){
        if (isDestroyed()) {
            return;
        }
        ivVipTip.setVisibility(vipVisibility);
        openVipIv.setVisibility(vipVisibility);
        if (SQDeviceInfoUtil.is1500pxPad(requireContext())) {
            vipCardBg.setBackgroundResource(vipVisibility == View.VISIBLE ? R.drawable.pad_ic_mine_card_bg : R.drawable.pad_ic_vip_card_level_bg_small);
        } else {
            vipCardBg.setBackgroundResource(vipVisibility == View.VISIBLE ? R.drawable.ic_mine_card_bg : R.drawable.ic_mine_card_bg_small);
        }
    }

    /**
     * Set only in the success branch of getMineVipTransfer, which stops onResume from requesting
     * it again.
     */
    private boolean hasGetVipTransfer = false;

    private void getMineVipTransfer(){
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("transfer/get", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                // A success with a parsed bean toggles the VIP views from isTransfer. A success
                // whose data parses to null changes nothing, and hasGetVipTransfer is still set. A
                // non-success or a failure hides the views and leaves the flag false, so the next
                // resume retries.
                if (result.isSuccess()) {
                    hasGetVipTransfer = true;
                    TransferBean transferBean = SQJSONUtils.parseObject(result.getDataStr(), TransferBean.class);
                    if (transferBean != null) {
                        toggleVipViewVisibility(transferBean.isTransfer() ? View.VISIBLE : View.GONE);
                    }

                } else {
                    toggleVipViewVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                toggleVipViewVisibility(View.GONE);
            }
        });
    }

    private void getAwardShow() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("award/show", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                // show starts false, so a non-success response or missing data hides the gift
                // entry as well.
                boolean show = false;
                if (result.isSuccess()) {
                    AwardShowBean awardShowBean = SQJSONUtils.parseObject(result.getDataStr(), AwardShowBean.class);
                    if (awardShowBean != null) {
                        show = awardShowBean.isShow();
                    }
                }
                ivGetGift.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ivGetGift.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 邀请有礼和周分享的活动图片
     */
    private void getActivityImages() {
        // Loads the invite and weekly-share banner images from server URLs. A null bean, a
        // non-success response or a failure falls back to the bundled images.
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("promotion/activityImages", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Skips all work once the host is gone, because Glide and requireContext below
                // need an attached fragment.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    ShareImagesBean shareImagesBean = JSON.parseObject(result.getResultStr(), ShareImagesBean.class);
                    if (shareImagesBean != null) {
                        Glide.with(requireContext()).load(shareImagesBean.getInviteImg()).into(ivInviteFriend);
                        Glide.with(requireContext()).load(shareImagesBean.getWeekShareImg()).into(ivWeeklyShare);
                    } else {
                        showDefaultInviteBanner();
                    }
                } else {
                    showDefaultInviteBanner();
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                showDefaultInviteBanner();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Bundled default images for the invite and weekly-share banners.
     */
    private void showDefaultInviteBanner() {
        Glide.with(requireContext()).load(R.drawable.ic_invite_with_gift).into(ivInviteFriend);
        Glide.with(requireContext()).load(R.drawable.ic_weekly_sharing_banner).into(ivWeeklyShare);
    }

    /**
     * A report is sent only when getIdDiff yields a non-null id.
     */
    public void trackEvent(String source, String type, String apiEndpoint) {
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        AnalyticsManager.getIdDiff(requireContext(), new AnalyticsManager.IdDiffCallback() {
            @Override
            public void onResult(String idDiff) {
                if (idDiff != null) {
                    // The report carries the stored user id, the caller's source and type, the id
                    // difference, the app version and the stored invite user type, and is posted
                    // to the given endpoint.
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPManager.getUid(requireContext()));
                    map.put("source", source);
                    map.put("idDiff", idDiff);
                    map.put("type", type);
                    map.put("appVersion", LUtils.GetVersion(requireContext()));
                    map.put("inviteGiftUserType", SPManager.getInviteWithGiftUserType(requireContext()).toString());
                    AnalyticsManager analyticsManager1 = AnalyticsManager.INSTANCE;
                    AnalyticsManager.requestApi(requireContext(), apiEndpoint, map);
                }
            }
        });


    }

    /**
     * Loads the user's VIP teacher. The avatar and copy buttons are hidden before the call and
     * shown only when teacher data arrives. The name, phone and WeChat lines are filled from
     * format strings.
     */
    private void getTeacherInfo() {
        HashMap<String, String> map = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("teacher/getTeacherInfoByVipUserId", map);
        ivCopyTeacherNumber.setVisibility(View.GONE);
        ivCopyTeacherWx.setVisibility(View.GONE);
        ivTeacherAvatar.setVisibility(View.GONE);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    VipTeacherData teacherData = JSON.parseObject(result.getDataStr(), VipTeacherData.class);
                    if (teacherData != null) {

                        ivCopyTeacherNumber.setVisibility(View.VISIBLE);
                        ivCopyTeacherWx.setVisibility(View.VISIBLE);
                        ivTeacherAvatar.setVisibility(View.VISIBLE);

                        tvTeacherName.setText(getString(R.string.string_your_exclusive_vip_teacher_name, teacherData.getTeacherName()));
                        tvTeacherPhone.setText(getString(R.string.string_your_exclusive_vip_teacher_number, teacherData.getTeacherPhone()));
                        tvTeacherWx.setText(getString(R.string.string_your_exclusive_vip_teacher_wx, teacherData.getWechatAccount()));
                        GlideLoadUtils.getInstance().glideLoad(requireContext(), teacherData.getQrCodeVoice(), ivTeacherAvatar);
                        // The copy buttons copy the phone number or the WeChat account to the
                        // clipboard and confirm with a toast; the listeners are set again on every
                        // successful load.
                        ivCopyTeacherNumber.setOnClickListener(v -> {
                            YUtils.copyText(requireContext(), teacherData.getTeacherPhone());
                            CustomToast.showToast(requireContext(), "复制成功");
                        });
                        ivCopyTeacherWx.setOnClickListener(v -> {
                            YUtils.copyText(requireContext(), teacherData.getWechatAccount());
                            CustomToast.showToast(requireContext(), "复制成功");
                        });

                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
