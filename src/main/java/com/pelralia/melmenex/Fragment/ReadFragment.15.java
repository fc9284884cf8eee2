package com.pelralia.melmenex.Fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.Article;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.RemindBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.ReadProcessView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home reading page. Server responses decide which reminder, banner, message badge and
 * recommendation views are visible.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener   {

    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.message_iv_other)
    ImageView messageIvOther;
    @BindView(R.id.tvMessageDot)
    TextView tvmessageDot;
    @BindView(R.id.message_num_tv_other)
    TextView messageNumTvOther;
    @BindView(R.id.child_iv)
    ImageView childIv;
    @BindView(R.id.c_word_tv)
    TextView cWordTv;
    @BindView(R.id.c_read_tv)
    TextView cReadTv;
    @BindView(R.id.c_kn_tv)
    TextView cKnTv;
    @BindView(R.id.child_tv)
    TextView childTv;
    @BindView(R.id.child_ll)
    LinearLayout childLl;
    @BindView(R.id.user_ll)
    RelativeLayout usrLL;
    @BindView(R.id.new_image)
    ImageView newImage;
    private AirticleListBean articleList;


    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;

    @BindView(R.id.buy_image)
    ImageView buyImage;
    @BindView(R.id.buy_image_market)
    ImageView buyImageMarket;



    @BindView(R.id.shi_tuan_image)
    ImageView shiTuanImage;


    @BindView(R.id.remind_layout)
    View remindLayout;
    @BindView(R.id.rest_layout)
    ImageView restLayout;


    private RemindBean remindBean;

    private ParentClassData mParentClassData;

    @BindView(R.id.recommend_tag_ll)
    RadioGroup recommendTagLl;
    @BindView(R.id.like_read_rbtn)
    RadioButton likeReadRbtn;
    @BindView(R.id.tag_more)
    RadioButton tagMore;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;

    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.no_recommend)
    LinearLayout noRecommend;
    @BindView(R.id.no_recommend1)
    ImageView noRecommend1;
    @BindView(R.id.new_notice)
    TextView newNoticeText;
    /**
     * 推荐文章列表
     */
    private ArrayList<More> recomList;



    @BindView(R.id.readProcessView)
    ReadProcessView mReadProcessView;


    @BindView(R.id.teacher_layout)
    RelativeLayout teacher_layout;

    /**
     * A positive newNum shows the count on both the badge and the dot. Otherwise the icon stays
     * only if allNum is positive: (5, 2) shows "2", (5, 0) shows the icon without a number, and
     * (0, 0) hides everything.
     */
    private void makeMessageNum(int allNum, int newNum) {
        if (newNum > 0) {
            String msgStr = String.format("%s", newNum);
           messageIvOther.setVisibility(View.VISIBLE);
            messageNumTvOther.setVisibility(View.VISIBLE);
            messageNumTvOther.setText(msgStr);
            tvmessageDot.setVisibility(View.VISIBLE);
            tvmessageDot.setText(msgStr);
        } else {
            if (allNum > 0) {
                messageIvOther.setVisibility(View.VISIBLE);
                messageNumTvOther.setVisibility(View.GONE);
                tvmessageDot.setVisibility(View.GONE);
            } else {
                messageIvOther.setVisibility(View.GONE);
                messageNumTvOther.setVisibility(View.GONE);
                tvmessageDot.setVisibility(View.GONE);
            }
        }
    }

    private void makeChild() {
        if (articleList.getChildArticle() != null) {
            childLl.setVisibility(View.VISIBLE);
            Article article = articleList.getChildArticle();
            Glide.with(getContext())
                    .load(article.getCover())
                    .into(childIv);
            cWordTv.setText(String.format("%s个字", article.getWordNum()));
            cKnTv.setText(String.format("%s个生字", article.getNewWord()));
            // Only -1 counts as unread; any other status is shown as read.
            String create = article.getReadStatus() == -1 ? "未读" : "已读";
            cReadTv.setText(create);
            childTv.setText(article.getTitle());
            // Only the exact string "true" shows the new marker.
            if (article.getIsNew().equals("true")) {
                newImage.setVisibility(View.VISIBLE);
            } else {
                newImage.setVisibility(View.GONE);
            }
        } else {
            childLl.setVisibility(View.GONE);
        }
    }

    private void makeUserInfo() {
        if (articleList.getUserInfo() != null) {
            if (usrLL.getVisibility() == View.GONE) {
                usrLL.setVisibility(View.VISIBLE);
            }
            // Loading the cache first keeps its other fields, so writeToCache writes them back
            // with only age and sex changed.
            MySelfInfo.getInstance().getCache(getContext());
            MySelfInfo.getInstance().setAge(articleList.getUserInfo().getAge());
            MySelfInfo.getInstance().setSex(articleList.getUserInfo().getSex());
            MySelfInfo.getInstance().writeToCache(getContext());
            RequestOptions options = new RequestOptions().error(R.drawable.user);
            // getContext() is null once the fragment is detached, so the avatar load is skipped
            // then.
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(articleList.getUserInfo().getHeadImgUrl())
                        .apply(options)
                        .into(userIv);
            }

            nameTv.setText(articleList.getUserInfo().getNickName());

            //文章阅读进度
            mReadProcessView.setHeadImgUrl(articleList.getUserInfo().getHeadImgUrl());



            if (articleList.getEndTime() != null) {
                String endTime = "到期";
                // The formatted end time is followed by the "到期" suffix; a null end time clears
                // the label.
                endTime = YUtils.switchCreateTime(articleList.getEndTime()) + endTime;
                dateTv.setText(endTime);
            } else {
                dateTv.setText(null);
            }
        }
    }

    private void getNoticeInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/end", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed; returning here keeps
                // the callback away from views that are no longer bound.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    remindBean = JSON.parseObject(result.getResultStr(), RemindBean.class);
                    if (remindBean != null) {
                        showMsgDialog();

                        // Only a remaining time of 3, 2 or 1 shows the countdown reminder with the
                        // matching image; 0 or below falls to the user-type branch, and above 3
                        // hides the reminder.
                        if (remindBean.getRestTime() <= 3) {
                            if (remindBean.getRestTime() == 3) {
                                hideShiTuanImage();
                                // The cast requires recommendLl's parent to be a LinearLayout. The
                                // margin is in pixels: 50 when the banner is collapsed, 17 when it
                                // is shown.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_three : R.drawable.rest_three);


                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (remindBean.getRestTime() == 2) {
                                hideShiTuanImage();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_two : R.drawable.rest_two);

                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (remindBean.getRestTime() == 1) {
                                hideShiTuanImage();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                params.topMargin = 50;
                                recommendLl.setLayoutParams(params);

                                remindLayout.setVisibility(View.VISIBLE);
                                restLayout.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_rest_one : R.drawable.rest_one);

                                // 当天已记录过则隐藏提醒
                                if (SPUtil.getApkEnableArray(getContext(),
                                        SPManager.getUid(QDApplication.getContext()))
                                        .contains(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                                    remindLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    remindLayout.setVisibility(View.VISIBLE);
                                }


                            }else {

                                // A null user type collapses the banner. "2" and "3" pick
                                // different banners, and any other value leaves the banner and
                                // margin as they were.
                                if(remindBean.getUserType()==null){
                                    hideShiTuanImage();
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 50;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);

                                }else if("2".equals(remindBean.getUserType())){

                                    // showShiTuanImage may return without showing anything, but
                                    // the image resource below is still set, so it is ready if the
                                    // banner becomes visible later.
                                    showShiTuanImage();

                                    shiTuanImage.setImageResource(R.drawable.banner_old_xu);

                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 17;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);
                                }else if("3".equals(remindBean.getUserType())){

                                    showShiTuanImage();

                                    shiTuanImage.setImageResource(SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.drawable.pad_banner_shi_tuan : R.drawable.banner_shi_tuan);

                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendLl.getLayoutParams();
                                    params.topMargin = 17;
                                    recommendLl.setLayoutParams(params);

                                    remindLayout.setVisibility(View.INVISIBLE);
                                }


                            }


                        } else {
                            remindLayout.setVisibility(View.INVISIBLE);
                        }




                        // The market dialog needs both a customer link and a QR code; otherwise
                        // the VIP group QR code is used. Either dialog opens only when the
                        // "isAddTeacher" preference is true, and it defaults to false.
                        if(!TextUtils.isEmpty(remindBean.getCustomerLink())&&remindBean.getQrCode()!=null){
                            android.content.SharedPreferences mySharedPreferences = getContext().getSharedPreferences("首页添加老师", Activity.MODE_PRIVATE);
                            boolean isAddTeacher = mySharedPreferences.getBoolean("isAddTeacher", false);
                            if (isAddTeacher){
                                showAddTeacherMarketDialog(remindBean.getQrCode(),remindBean.getCustomerLink());
                            }

                        }else {
                            if(remindBean.getUserVipGroupQrCode()!=null){
                                android.content.SharedPreferences mySharedPreferences = getContext().getSharedPreferences("首页添加老师", Activity.MODE_PRIVATE);
                                boolean isAddTeacher = mySharedPreferences.getBoolean("isAddTeacher", false);
                                if (isAddTeacher){
                                    showAddTeacherDialog(remindBean.getUserVipGroupQrCode());
                                }

                            }
                        }
                    }
                } else {
                    // A failed result shows the server's message for 2000 ms and leaves the
                    // reminder and dialogs unchanged.
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure only shows a toast; the reminder and banner keep their current
                // state.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }




    /**
     * Hidden through INVISIBLE plus zero height and margin, so the view stays in the layout but
     * takes no space. The cast requires a RelativeLayout parent.
     */
    private void hideShiTuanImage() {
        shiTuanImage.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shiTuanImage.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.topMargin = 0;
        shiTuanImage.setLayoutParams(layoutParams);
    }


    /**
     * Without the market flag, the non-market image is the one shown.
     */
    private void showOrHide21Banner(boolean isShow) {
        showOrHide21Banner(isShow, false);
    }

    private void showOrHide21Banner(boolean isShow, boolean isMarket) {
        // When shown, exactly one of the two buy images is visible, and when hidden, both are gone
        // with the container.
        buy_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        buyImage.setVisibility((isShow && !isMarket) ? View.VISIBLE : View.GONE);
        buyImageMarket.setVisibility((isShow && isMarket) ? View.VISIBLE : View.GONE);

        // The show event is logged only for the non-market banner.
        if (isShow && !isMarket) {
           // 显示log统计
            MobConstants.INSTANCE.pushWithDefault(getContext(), "Banner_homepage_118buy_show", null);
        }
    }

    private void showShiTuanImage() {
        // Any event, 21-day or parent-class banner, or a parent-class market order, takes
        // precedence, so at most one of these banners fills the slot.
        if (hasEventBanner() || has21DayBanner() || hasParentClassBanner()
                || (mParentClassData != null && mParentClassData.getIsMarketOrder() == 1)) {
            return;
        }
        shiTuanImage.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shiTuanImage.getLayoutParams();
        // Restores the size and margin that hideShiTuanImage zeroed.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = 18;
        shiTuanImage.setLayoutParams(layoutParams);
    }


    private void makeTeacherWeChat() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPManager.getUid(QDApplication.getContext()));
        Log.d("TAG", "makeTeacherWeChat: "+SPManager.getUid(QDApplication.getContext()));
        ApiService.getInstance(getContext()).getUid("goodsInfo/openCcoordinator", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Prefixing "" turns a null result into "null", so the comparison cannot
                    // throw, and only an exact "true" shows the teacher entry.
                    String str = "" + result.getResultStr();
                    if (str.equals("true")) {
                        teacher_layout.setVisibility(View.VISIBLE);
                    } else {
                        teacher_layout.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    teacher_layout.setVisibility(View.GONE);

                    // Besides the toast and hiding the entry, the failure is reported with the
                    // endpoint and the server message.
                    JSONObject failData = new JSONObject();
                    failData.put("url", "goodsInfo/openCcoordinator");
                    failData.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), failData.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure is reported to ErrorManager with the endpoint, as is a failed
                // result.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);

                JSONObject failData = new JSONObject();
                failData.put("url", "goodsInfo/openCcoordinator");
                failData.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), failData.toJSONString());
            }
        });
    }


    /**
     * Nothing is laid out before the article list has loaded.
     */
    private void switchRecommend() {
        if (articleList == null)
            return;
        recommendLl.setVisibility(View.VISIBLE);
        // A label state of 1 shows the tag spinner and uses noRecommend1 for an empty list; any
        // other state hides the tags and uses noRecommend instead.
        if (articleList.getUserInfo().getLableState() == 1) {
            spinnerLayout.setVisibility(View.VISIBLE);
            if (articleList.getHasFascinate()) {
                likeReadRbtn.setVisibility(View.VISIBLE);
                tagMore.setVisibility(View.GONE);
            } else {
                likeReadRbtn.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space so the tag row keeps its width.
                tagMore.setVisibility(View.INVISIBLE);
            }
            // An empty list shows the empty image and notice text; a non-empty list hides all
            // three.
            if (recomList.size() <= 0) {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.VISIBLE);
                newNoticeText.setVisibility(View.VISIBLE);
            } else {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.GONE);
            }
        } else {
            recommendTagLl.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
            if (recomList.size() <= 0) {
                noRecommend.setVisibility(View.VISIBLE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.VISIBLE);
            } else {
                noRecommend.setVisibility(View.GONE);
                noRecommend1.setVisibility(View.GONE);
                newNoticeText.setVisibility(View.GONE);
            }
        }
    }

}
