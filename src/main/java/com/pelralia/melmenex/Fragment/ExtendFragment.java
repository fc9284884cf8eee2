/*
 * Shows a pull-to-refresh list of articles whose first row is a header card for one featured
 * article, with paging driven by values kept in the "ExtendFragment" shared-preferences file. The
 * root view and header are built once in onCreateView, and getNewExpendData later refills the
 * header and appends each fetched page to the same list the adapter was given. The stored
 * "currentPage", "type" and "total" keys are shared state: reloadV2Data and loadMoreV2Data write
 * the page, then getNewExpendData reads all three back before deciding whether to request. Tapping
 * a row opens the article for VIP users, while others go through a trial check that ends in a
 * parent-class or VIP dialog.
 */
package com.pelralia.melmenex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.TitleAudioUtils;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ExtendArticleActivity;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.adapter.ExtendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.ExpendArticleBean;
import com.pelralia.melmenex.bean.NormalArticleBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.TopArticleBean;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GlideUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields below are filled by getInstance or the setters before the view exists, and onCreateView
 * reads them once when it first builds the header and adapter.
 */
public class ExtendFragment extends BaseFragment {
    /**
     * Rows below the header; the adapter is built on this same list object, so clearing or
     * appending here and then calling notifyDataSetChanged is how the list view sees changes.
     */
    private ArrayList<TopArticleBean> mDataList=new ArrayList<TopArticleBean>();
    /**
     * Compared with the recommended-column label in onCreateView and passed to the adapter; it is
     * read only when the view is first built, so it must be set before then.
     */
    private String titleType;

    public void setDataList(ArrayList<TopArticleBean> mDataList) {
        this.mDataList = mDataList;
    }

    public ArrayList<TopArticleBean> getDataList() {
        return mDataList;
    }

    public TopArticleBean getTopArticleBean() {
        return topArticleBean;
    }

    public void setTopArticleBean(TopArticleBean topArticleBean) {
        this.topArticleBean = topArticleBean;
    }

    /**
     * Article shown in the header card and mapped to list position 0; the like button edits its
     * praise fields in place.
     */
    private TopArticleBean topArticleBean;
    private View view,headView;
    /**
     * Page number for the next request; getNewExpendData overwrites it from the stored
     * "currentPage" before each request.
     */
    private int currentPage = 1;
    /**
     * Fallback article-type parameter, replaced by the stored "type" value (default 21) each time
     * getNewExpendData runs.
     */
    private int type=21;
    /**
     * Article count read from storage; paging continues only while it exceeds mDataList.size(), so
     * with the default 0 no page is ever requested.
     */
    private int total=0;
    private ExtendAdapter extendAdapter;

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    @BindView(R.id.card_list)
    RefreshListView cardList;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout pullToRefreshLayout;


    /**
     * Null until onCreateView has run ButterKnife.bind on the inflated layout.
     */
    public RefreshListView getCardList() {
        return cardList;
    }

    public void setCardList(RefreshListView cardList) {
        this.cardList = cardList;
    }

    public SmartRefreshLayout getPullToRefreshLayout() {
        return pullToRefreshLayout;
    }

    public void setPullToRefreshLayout(SmartRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
    }

    private ImageView headImage,likeImage;
    private TextView statusText,titleText,checkText,likeText,typeText;

    @Override
    protected View onCreateView() {
        // The root view is inflated only once per fragment instance and reused whenever the
        // fragment's view is created again.
        if (view==null){
            view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_extend,null);
            ButterKnife.bind(this,view);
            if (headView != null) {
                cardList.removeHeaderView(headView);
            }
            headView=LayoutInflater.from(getContext()).inflate(R.layout.header_extend,null);
            headImage=headView.findViewById(R.id.icon_image);
            statusText=headView.findViewById(R.id.icon_text);
            titleText=headView.findViewById(R.id.title_text);
            checkText=headView.findViewById(R.id.check_text);
            likeText=headView.findViewById(R.id.like_text);
            likeImage=headView.findViewById(R.id.like_image);
            typeText=headView.findViewById(R.id.type_text);
            //推荐栏目下展示文章类型
            if("推荐".equals(titleType)){
                typeText.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) typeText.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the type label takes its natural
                // height; in the other branch height 0 plus INVISIBLE removes its space from the
                // header.
                layoutParams.height = -2;
                typeText.setLayoutParams(layoutParams);
            }else{
                typeText.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) typeText.getLayoutParams();
                layoutParams.height = 0;
                typeText.setLayoutParams(layoutParams);
            }
            // With no featured article the header keeps its layout defaults, and only the like
            // listener and list wiring below are set up.
            if (topArticleBean!=null){
                if (topArticleBean.getCover()!=null){
                    // The memory cache is skipped and the current drawable is the placeholder, so
                    // the old image stays visible while the new cover loads.
                    GlideUtil.GlideWithPlaceHolder(getContext(),topArticleBean.getCover())
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(headImage.getDrawable())
                            .into(headImage);
                }
                else {
                    GlideUtil.GlideWithPlaceHolder(getContext(),R.drawable.book_placeholder)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(headImage.getDrawable())
                            .into(headImage);
                }

                // readStatus -1 and 0 pick the first two labels; any other value, positive or
                // below -1, falls to the third label.
                if (topArticleBean.getReadStatus()==-1){
                    statusText.setText("未读");
                }
                else if (topArticleBean.getReadStatus()==0){
                    statusText.setText("已读");
                }
                else{
                    statusText.setText("阅读中");
                }
                titleText.setText(topArticleBean.getTitle());
                setTitleLeftDrawable(titleText, topArticleBean.getTitleAudio());
                typeText.setText(topArticleBean.getArticleType());
                checkText.setText(topArticleBean.getReadNum()+"");
                showPraise();
            }
            // The tap changes the header and local counts at once and sends the request alongside;
            // a myPraise other than 0 or 1 changes nothing but still rewrites the count text.
            // Example: praiseNum 5 with myPraise 0 becomes 6 with myPraise 1 and sends operateType
            // "1".
            likeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topArticleBean==null) {
                        return;
                    }

                    //myPraise,0代表没点赞，1代表点赞
                    if (topArticleBean.getMyPraise()==0){
                        addAndCancelLike("1",topArticleBean.getId());
                        topArticleBean.setMyPraise(1);
                        topArticleBean.setPraiseNum(topArticleBean.getPraiseNum()+1);
                        likeText.setTextColor(Color.parseColor("#37ABEE"));
                        likeImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
                    }
                    //如果已点赞，则可以取消点赞
                    else if(topArticleBean.getMyPraise()==1){
                        addAndCancelLike("2",topArticleBean.getId());
                        topArticleBean.setMyPraise(0);
                        topArticleBean.setPraiseNum(topArticleBean.getPraiseNum()-1);
                        likeText.setTextColor(Color.parseColor("#9D9D9D"));
                        likeImage.setBackgroundResource(R.drawable.like_icon_png);
                    }
                    likeText.setText(topArticleBean.getPraiseNum()+"");
                }
            });
            // Adding the header makes it list position 0, which shifts every adapter row by one in
            // the click handler below.
            cardList.addHeaderView(headView);
            extendAdapter = new ExtendAdapter(mDataList, getActivity(), true,titleType);
            cardList.setFocusable(false);
            cardList.setAdapter(extendAdapter);
            // Position 0 is the header; position n maps to mDataList.get(n - 1), so a tap on
            // position 3 uses the third list entry. With an empty list every non-header tap
            // returns early, while a header tap passes topArticleBean even if it is null.
            cardList.setOnItemClickListener((adapterView, view1, position, l) -> {
                TopArticleBean data;
                if (position == 0) {
                    data = topArticleBean;
                } else {
                    if (mDataList.size() <= 0) {
                        return;
                    }
                    data = mDataList.get(position - 1);
                }
                //判断是否为会员
                if (!MySelfInfo.getInstance().isVip()) {
                    //判断是否试听过
                    //是:true(1), 否:false(0)
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Non-VIP users trigger a request asking whether a trial class is open for
                    // their stored user id; the tapped row is not used on this path.
                    hashMap.put("userId", SPManager.getUid(QDApplication.getContext()));
                    Call<JSONObject> listCall = ApiService.getInstance(getContext()).getUid("goodsInfo/openTrialClass", hashMap);
                    listCall.enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                // Prefixing "" turns a null result into "null", so only an exact
                                // "true" string counts as an open trial, and anything else shows
                                // the expiry dialog.
                                boolean isTrial = ("" + httpResult.getResultStr()).equals("true");
                                if (isTrial) {
                                    getParentClassList();
                                } else {
                                    showVIPExpireDialog();
                                }
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable throwable) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    });
                } else {
                    goExtendArticleActivity(data);
                }
            });
            pullToRefreshLayout=view.findViewById(R.id.refresh_view);
            // Refresh resets the stored page to 1 and clears the rows before the request starts;
            // finishRefresh is called right after the request is queued, not in its callback.
            pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    reloadV2Data();
                    pullToRefreshLayout.finishRefresh();
                }
            });
            pullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more either queues the next page or marks the end, and the footer state
                    // is set again in the request callbacks.
                    loadMoreV2Data();
                    pullToRefreshLayout.finishRefresh();
                }
            });
            // The footer's first state comes from stored total versus rows already passed in:
            // total 40 with 15 rows leaves load-more enabled, total 15 with 15 rows shows no more
            // data.
            total=getContext().getSharedPreferences("ExtendFragment", Context.MODE_PRIVATE).getInt("total", 0);
            if (total>mDataList.size()) {
                pullToRefreshLayout.finishLoadMore(true);
            } else {
                pullToRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return view;
        }
        else {
            // The cached view must be detached from its previous parent, because a View that
            // already has a parent cannot be added to another container.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            return view;
        }
    }


    /**
     * Shows the header article's praise count, and its colour and icon by myPraise.
     */
    private void showPraise() {
        // A myPraise other than 0 or 1 updates only the count and leaves colour and icon as they
        // were; topArticleBean must be set before this is called.
        likeText.setText(topArticleBean.getPraiseNum()+"");
        //0代表没点赞，1代表点赞
        if (topArticleBean.getMyPraise()==0){
            likeText.setTextColor(Color.parseColor("#9D9D9D"));
            likeImage.setBackgroundResource(R.drawable.like_icon_png);
        }else if(topArticleBean.getMyPraise()==1){
            likeText.setTextColor(Color.parseColor("#37ABEE"));
            likeImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
        }
    }

    /**
     * The click listener calls playAudio whatever titleAudio holds; only the icon differs, chosen
     * by TextUtils.isEmpty, which treats null and "" alike.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudio) {
        if (tvTitle == null) return;
        tvTitle.setOnClickListener(view -> {
            TitleAudioUtils.playAudio(requireContext(), titleAudio);
        });
        Drawable drawable = ContextCompat.getDrawable(requireContext(),
                TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable :
                        R.drawable.ic_list_title_sound);
        if (drawable == null) return;
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would not be drawn at that size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * type is the operateType code, "1" to like and "2" to cancel, and id is the article id sent
     * as a string; the reply only picks which toast appears.
     */
    private void addAndCancelLike(String type,int id) {
        HashMap<String, String> map = new HashMap<>();
        //operateType 操作类型，1点赞 2取消点赞
        map.put("operateType", type);
        map.put("id", id+"");
        Call<JSONObject> draftCall = ApiService.getInstance(getContext()).getUid("article/userPraiseArticle", map);
        draftCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    if (type.equals("1")){
                        CustomToast.showToast(QDApplication.getContext(), "已点赞", 2000);
                    }
                    else if (type.equals("2")){
                        CustomToast.showToast(QDApplication.getContext(), "已取消点赞", 2000);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Created on first need and reused, so repeated taps re-show one expiry dialog rather than
     * building a second.
     */
    private CustomDialog vipDialog;
    //VIP过期的弹窗
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            vipDialog = new CustomDialog(getContext());
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // A null nickname becomes an empty string after the greeting.
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            if (getContext() != null) {
                                startActivity(new Intent(getContext(), VIPActivity.class));
                            }
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }


    /**
     * commit writes synchronously, so page 1 is stored before getNewExpendData reads it back;
     * clearing and notifying first empties the screen before the reply arrives.
     */
    private void reloadV2Data() {
        SharedPreferences.Editor spfsEditor = getContext().getSharedPreferences("ExtendFragment", Context.MODE_PRIVATE).edit();
        spfsEditor.putInt("currentPage", 1);
        spfsEditor.commit();
        mDataList.clear();
        extendAdapter.notifyDataSetChanged();
        getNewExpendData();
    }
    /**
     * Example: stored total 40 and 30 rows, currentPage 2 becomes 3 and page 3 is requested; with
     * 40 rows already present nothing is requested and the footer shows no more data.
     */
    private void loadMoreV2Data() {
        total=getContext().getSharedPreferences("ExtendFragment", Context.MODE_PRIVATE).getInt("total", 0);
        if (total>mDataList.size()) {
            currentPage=currentPage+1;
            SharedPreferences.Editor spfsEditor = getContext().getSharedPreferences("ExtendFragment", Context.MODE_PRIVATE).edit();
            spfsEditor.putInt("currentPage", currentPage);
            spfsEditor.commit();
            getNewExpendData();
        }
        else
        {
            pullToRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    /**
     * Every call reloads type, total and currentPage from storage, so the fields match what
     * reloadV2Data or loadMoreV2Data just stored.
     */
    private void getNewExpendData() {
        SharedPreferences spfs = getContext().getSharedPreferences("ExtendFragment", Context.MODE_PRIVATE);
        type = spfs.getInt("type", 21);
        total = spfs.getInt("total", 0);
        currentPage = spfs.getInt("currentPage", 1);
        if (total>mDataList.size()){
            HashMap<String, String> map = new HashMap<>();
            map.put("articleType", String.valueOf(type));
            map.put("page", String.valueOf(currentPage));
            map.put("pageSize", "15");
            Call<JSONObject> onlinekLearnDataCall = ApiService.getInstance(getContext()).getUid("articleListV2/getExtendReadArticle", map);
            onlinekLearnDataCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // The reply can arrive after the screen is gone; returning early keeps the
                    // callback from touching views or the context then.
                    if (getActivity() == null || getContext() == null || getActivity().isFinishing() ||getActivity().isDestroyed()){
                        return;
                    }
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        ExpendArticleBean expendArticleBean=JSONObject.parseObject(httpResult.getResultStr().toString(),ExpendArticleBean.class);
                        // The first top-list entry replaces the header article on every page, not
                        // only page 1.
                        topArticleBean=expendArticleBean.getTopArticleList().get(0);
                        // If the header exists it is detached so it can be added back after
                        // filling, which keeps exactly one copy at position 0; otherwise a new one
                        // is inflated and its views looked up.
                        if (headView!=null){
                            cardList.removeHeaderView(headView);
                        }
                        else {
                            headView=LayoutInflater.from(getContext()).inflate(R.layout.header_extend,null);
                            headImage=headView.findViewById(R.id.icon_image);
                            statusText=headView.findViewById(R.id.icon_text);
                            titleText=headView.findViewById(R.id.title_text);
                            checkText=headView.findViewById(R.id.check_text);
                            likeText=headView.findViewById(R.id.like_text);
                        }
                        if (topArticleBean.getCover()!=null){
                            GlideUtil.GlideWithPlaceHolder(getContext(),topArticleBean.getCover())
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .placeholder(headImage.getDrawable())
                                    .into(headImage);
                        }
                        else {
                            GlideUtil.GlideWithPlaceHolder(getContext(),R.drawable.book_placeholder)
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .placeholder(headImage.getDrawable())
                                    .into(headImage);
                        }
                        if (topArticleBean.getReadStatus()==-1){
                            statusText.setText("未读");
                        }
                        else if (topArticleBean.getReadStatus()==0){
                            statusText.setText("已读");
                        }
                        else{
                            statusText.setText("阅读中");
                        }
                        titleText.setText(topArticleBean.getTitle());
                        setTitleLeftDrawable(titleText, topArticleBean.getTitleAudio());
                        checkText.setText(topArticleBean.getReadNum()+"");
                        typeText.setText(topArticleBean.getArticleType());
                        showPraise();
                        cardList.addHeaderView(headView);
                        // Only the first group in articleList supplies rows, and they are
                        // appended, so a refresh relies on reloadV2Data having cleared the list
                        // first.
                        mDataList.addAll(expendArticleBean.getArticleList().get(0).getList());
                        extendAdapter.notifyDataSetChanged();
                        // Footer state is recomputed after the append: total 40 with 30 rows plus
                        // a page of 15 gives 45, which is not below 40, so no more data is shown.
                        if (total>mDataList.size()) {
                            pullToRefreshLayout.finishLoadMore(true);
                        } else {
                            pullToRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        // On an error reply or failure the footer is closed as successful so the
                        // user can pull to load more again.
                        pullToRefreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    pullToRefreshLayout.finishLoadMore(true);
                }
            });
        } else {
            // When stored total is not above the row count, no request is made and the footer is
            // marked finished.
            pullToRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Builds a fragment that keeps the given list object itself, the starting page and the header
     * article; a fresh instance's list is empty, so the size check clears nothing.
     */
    public static ExtendFragment getInstance(ArrayList<TopArticleBean> typeListData, Activity context, int cp, TopArticleBean topArticleBean) {
        ExtendFragment extendFragment = new ExtendFragment();
        if (extendFragment.mDataList.size() != 0) {
            extendFragment.mDataList.clear();
        }
        extendFragment.mDataList = typeListData;
        extendFragment.currentPage = cp;
        extendFragment.topArticleBean = topArticleBean;
        return extendFragment;
    }


    @Override
    public void loadData() {

    }

    /**
     * Replaces only the stored header article; views already built are not refreshed here.
     */
    public void update(ExtendFragment extendFragment,TopArticleBean topArticle) {
        topArticleBean=topArticle;
    }

    /**
     * Kept so a later open reuses the same dialog; market-order data is shown through DialogUtils
     * instead and never stored here.
     */
    private ParentClassDialog parentClassDialog;

    /**
     * Sends an empty parameter map; the data string is parsed even on error replies, so
     * showVipAlertDialog may get null or partial data.
     */
    private void getParentClassList() {
        HashMap<String, String> hashMap = new HashMap<>();
        Call<JSONObject> listCall = ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", hashMap);
        listCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (parentClassData != null){
                    parentClassData.getLink();
                }
                // The custom dialog is used only when the reply succeeded and
                // needShowParentClassDialog accepts the data; every other reply falls back to the
                // VIP alert, as does a failed request.
                if (httpResult.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
                    showParentClassDialog(parentClassData);
                }else
                {
                    DialogUtils.INSTANCE.showVipAlertDialog(getContext(), parentClassData,false,"百科通识");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(getContext(), null,false,"百科通识");
            }
        });
    }

    /**
     * A null article gives an empty title for the analytics event; the article itself is put in
     * the intent under "data".
     */
    private void goExtendArticleActivity(TopArticleBean topArticleBean) {
        String title = topArticleBean != null ? topArticleBean.getTitle() : "";
        MobclickAgent.onEvent(getContext(), "Click_ReadingLibraryArticle", title);
        Intent intent = new Intent(getContext(), ExtendArticleActivity.class);
        intent.putExtra("data", topArticleBean);
        startActivity(intent);
    }

    /**
     * The checks run in order: nothing for null data or a gone screen, nothing while the dialog
     * shows, and a hidden existing dialog is shown again with its old data rather than the new
     * parentClassData.
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        if (parentClassData == null) return;
        if (isDestroyed()) return;
        //已经存在则不重新创建了
        if (parentClassDialog != null && parentClassDialog.isShowing()) return;
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        // isMarketOrder 1 uses the market dialog from DialogUtils; any other value builds a
        // ParentClassDialog whose add-teacher and save-image buttons call back into that dialog.
        if (parentClassData.getIsMarketOrder() == 1){
            DialogUtils.INSTANCE.showParentMarketDialog(getActivity(), parentClassData);
        }else
        {
            parentClassDialog = new ParentClassDialog(getActivity(), parentClassData);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onCloseClick() {
                }

                @Override
                public void onSaveImageClick() {
                    parentClassDialog.saveImage();
                }
            });
            parentClassDialog.show();
        }
    }
    /**
     * True when the fragment has no context or activity or the activity is finishing or destroyed,
     * so dialogs are not shown on a screen that is going away.
     */
    private boolean isDestroyed() {
        boolean destroyed = getContext() == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
        return destroyed;
    }

}
