/*
 * Shows a wall of recorded works in one of two modes, and the server's reply picks the mode:
 * HOT_WOKS puts up to three items in a list above a grid, and PROGRESS_STAR uses a single grid.
 * loadData, both pull-to-refresh gestures and the mode switch all go through loadV2Data. It bumps
 * the shared page counter, posts the mode and page, then fills the item lists and rebuilds the
 * adapters. Opening an item launches RecordActivity for a result, and onActivityResult patches the
 * praise count and reloads. The fields page, hasNextPage, type and isInit carry state between
 * these calls.
 */
package com.pelralia.melmenex.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.NewVideoPlayActivity;
import com.pelralia.melmenex.activity.RecordActivity;
import com.pelralia.melmenex.adapter.CommunityFirstAdapter;
import com.pelralia.melmenex.adapter.CommunityPGAdapter;
import com.pelralia.melmenex.adapter.CommunitySecondAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.bean.RecordList;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.OneButtonImageDialog;
import com.pelralia.melmenex.utils.DebouncedClickListener;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.SwitchReformedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityFragment extends BaseFragment{

    @BindView(R.id.zuo_layout)
    LinearLayout zuoLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.scrollView)
    PullableScrollView scrollView;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.cm_dialog)
    Button cm_dialog;
    @BindView(R.id.gv_community)
    NoScrollGridView gvCommunity;
    @BindView(R.id.lv_community_first)
    NoScrollListView lv_community_first;
    @BindView(R.id.gv_community_second)
    NoScrollGridView gvCommunity_second;
    @BindView(R.id.left_mark)
    ImageView ivProgressStar;
    @BindView(R.id.right_mark)
    ImageView ivHotWorksTab;
    @BindView(R.id.community_switch)
    SwitchReformedView community_switch;
    @BindView(R.id.switch_layout)
    ConstraintLayout switchLayout;

    /**
     * Page last asked for. loadV2Data increments it before each request, so resetting it to 0
     * makes the next request ask for page 1.
     */
    private int page = 0;
    /**
     * Taken from the last successful reply, and checked only when a pull-up asks for a page past
     * the first.
     */
    private boolean hasNextPage = false;

    private CommunityPGAdapter adapterPG;
    private CommunityFirstAdapter adapter1;
    private CommunitySecondAdapter adapter2;
    /**
     * Position of the item last opened, so onActivityResult can check that slot before searching
     * the list by record id.
     */
    private int selectPosition = 0;
    /**
     * Items of the PROGRESS_STAR grid. Pages are appended here, and only reloadV2Data or the
     * switch clear them.
     */
    private ArrayList<CommunityProgresserList.Community> communityProgresserList = new ArrayList<>();
    /**
     * Up to three HOT_WOKS items from the first page, shown in lv_community_first.
     */
    private ArrayList<CommunityProgresserList.Community> communityHotList1=new ArrayList<>();
    /**
     * The remaining HOT_WOKS items: the first page from index 3 on, then every later page appended
     * whole.
     */
    private ArrayList<CommunityProgresserList.Community> communityHotList2=new ArrayList<>();
    private PullToRefreshLayout pullToRefreshLayout;

    private OneButtonImageDialog workWallDialog;

    private static final int HOT_WOKS = 0; // 热门作品
    private static final int PROGRESS_STAR = 1; // 进步之星
    private static final int DEFAULT = -1;
    /**
     * Sent as "-1" on the first request, after which the reply's type decides the mode.
     */
    private int type = DEFAULT;
    /**
     * True until the first reply has synced the switch to the server's mode; until then the switch
     * listener ignores clicks.
     */
    private boolean isInit =true;

    @Override
    protected View onCreateView() {

        View view;
        // Devices reported by is1500pxPad get the pad layout, so both layouts must hold every id
        // bound below.
        int layoutId = SQDeviceInfoUtil.is1500pxPad(getContext()) ? R.layout.pad_fragment_community : R.layout.fragment_community;
        view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        // Fills the @BindView fields through CommunityFragment_ViewBinding, so the views below can
        // only be used after this call.
        ButterKnife.bind(this, view);

        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        // Pull-down reloads with cleared lists, and pull-up asks for the next page.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reloadV2Data();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMoreV2Data();
            }
        });

        DebouncedClickListener.create(cm_dialog, v -> showWorkWallDialog());

        ivBanner.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), NewVideoPlayActivity.class).putExtra("type","原理介绍").putExtra("isTest","false"));
            MobclickAgent.onEvent(getContext(),"Click_WorkWall_PrincipleVideo");
        });

        //适配器
        adapterPG = new CommunityPGAdapter(communityProgresserList,null, null, getLayoutInflater());
        adapter1 = new CommunityFirstAdapter(communityHotList1,null, null, getLayoutInflater());
        adapter2 = new CommunitySecondAdapter(communityHotList2,null, null, getLayoutInflater());

        gvCommunity.setFocusable(false);
        gvCommunity.setAdapter(adapterPG);
        // Request code 1001 ties the result back to this grid in onActivityResult, and
        // selectPosition is set first so that handler can find the item.
        gvCommunity.setOnItemClickListener((parent, v, position, id) -> {
                selectPosition = position;
                startActivityForResult(new Intent(getContext(), RecordActivity.class)
                        .putExtra("recordId", communityProgresserList.get(position).getSoundRecordId())
                        .putExtra("title", communityProgresserList.get(position).getTitle())
                        .putExtra("from", "community_list_progress")
                        .putExtra("newType", "作品墙")
                        .putExtra("tempType", "作品墙")
                        .putExtra("articleId", communityProgresserList.get(position).getArticleId()),
                        1001);
        });

        lv_community_first.setFocusable(false);
        lv_community_first.setAdapter(adapter1);

        gvCommunity_second.setFocusable(false);
        gvCommunity_second.setAdapter(adapter2);
        // The second grid returns with request code 1003. Unlike the first grid, it passes no
        // articleId and an empty tempType.
        gvCommunity_second.setOnItemClickListener((parent, v, position, id) -> {
            selectPosition = position;
            startActivityForResult(new Intent(getContext(), RecordActivity.class)
                            .putExtra("recordId",communityHotList2.get(position).getSoundRecordId())
                            .putExtra("title", communityHotList2.get(position).getTitle())
                            .putExtra("from", "community_list_more")
                            .putExtra("newType", "作品墙")
                            .putExtra("tempType", ""),
                    1003);
        });

        initWidget();
        return view;

    }

    @Override
    public void loadData() {
        // isLoaded comes from BaseFragment, and once it is set, repeat calls do nothing.
        if (isLoaded)
            return;
        // Reset so that the first request asks for page 1.
        page =0;
        loadV2Data(0);
    }

    private void judgeWeatherPaidOrNot() {
        // Shows the views of the mode held in type and hides the other mode's; DEFAULT matches
        // neither branch and leaves visibility unchanged.
        if (type == HOT_WOKS) {
            // Only on the first call is the switch moved to match the server's mode, so later
            // calls leave the user's setting alone.
            if (isInit){
                if(!community_switch.isChecked())
                    community_switch.setChecked(true);
            }
            gvCommunity.setVisibility(View.GONE);
            ivProgressStar.setVisibility(View.GONE);
            ivHotWorksTab.setVisibility(View.VISIBLE);
            lv_community_first.setVisibility(View.VISIBLE);
            gvCommunity_second.setVisibility(View.VISIBLE);
        } else if (type == PROGRESS_STAR) {
            if (isInit){
                if(community_switch.isChecked())
                    community_switch.setChecked(false);
            }
            ivProgressStar.setVisibility(View.VISIBLE);
            gvCommunity.setVisibility(View.VISIBLE);
            ivHotWorksTab.setVisibility(View.GONE);
            lv_community_first.setVisibility(View.GONE);
            gvCommunity_second.setVisibility(View.GONE);
        }
        // Cleared even when type is DEFAULT, which lets the switch listener in initWidget act from
        // now on.
        isInit =false;
    }

    private boolean isDestroyed() {
        // True once the fragment has lost its context or activity, or the activity is destroyed;
        // the callbacks use it to avoid touching views.
        return getContext() == null || getActivity() == null
                || getActivity().isDestroyed();
    }


    // state: 0 首次加载, 1 下拉刷新, 2 上拉加载
    private void loadV2Data(final int state) {
        // Page is bumped for every state. After its reset, a first load or refresh asks for page
        // 1, and each pull-up asks for 2, 3 and so on. Example: after a refresh page is 1; a
        // pull-up makes it 2, and if the last reply said there is no next page, the gesture
        // finishes with code 2 and nothing is sent.
        if ((++page) > 1) {// 还须判断是否有下一页,其它页的数据进行判断
            if (!hasNextPage && state == 2) {
                pullToRefreshLayout.loadmoreFinish(2);
                return;
            }
        }
        // Dismissed in both callbacks while its activity is still alive.
        final Activity activity = getActivity();
        // One dialog per request, shown before the call and dismissed in whichever callback runs.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(activity);
        dialog.show();

        Map<String,String> map = new HashMap<>();
        // type is sent as its number, so the value is "-1", "0" or "1".
        map.put("type",""+type);//是进步之星 还是热门作品
        map.put("page",""+page);
        ApiService.getInstance(getContext())
                .getUid("soundRecordV2/communityListV2",map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // If the fragment is gone, only the dialog is dismissed, and only while the
                // captured activity is still alive; no views are touched.
                if (isDestroyed()){
                    if (activity != null && !activity.isDestroyed())
                        dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()){

                    CommunityProgresserList communityProgresserListHttpResult = JSON.parseObject(result.getDataStr(),CommunityProgresserList.class);
                    hasNextPage = communityProgresserListHttpResult.getCommunityPageInfo().isHasNextPage();
                    List<CommunityProgresserList.Community> list = communityProgresserListHttpResult.getCommunityPageInfo().getList();
                    Map<String, CommunityProgresserList.WeChatDomain> weChatDomainMap = communityProgresserListHttpResult.getWeChatDomainMap();
                    Map<String, RecordList.RecordPraise> soundRecordPraiseMap = communityProgresserListHttpResult.getSoundRecordPraiseMap();
                    // Any type other than "0" counts as PROGRESS_STAR. Because type is reset from
                    // each reply, the reply decides the mode even after a switch toggle.
                    if (communityProgresserListHttpResult.getType().equals("0")){
                        type =HOT_WOKS;
                    }else {
                        type =PROGRESS_STAR;
                    }


                    // Must run after type is set so the right views show; it runs even when the
                    // list is empty.
                    judgeWeatherPaidOrNot();
                    // An empty or missing list leaves the lists and adapters as they were.
                    if (list != null && list.size()>0){
                        for (CommunityProgresserList.Community community : list) {
                            // Items without a head image borrow one from weChatDomainMap, keyed by
                            // the user id as a string. Items with no entry keep a null image.
                            if (community.getHeadImgUrl() == null) {
                                if (weChatDomainMap.get(""+community.getUserId())!=null) {
                                    community.setHeadImgUrl(weChatDomainMap.get("" + community.getUserId()).getHeadImgUrl());
                                }
                            }
                        }

                        if (type == HOT_WOKS) {
                            // 将作品按顺序依次放入两个Arraylist中
                            ArrayList<CommunityProgresserList.Community> listCP =new ArrayList<>();
                            listCP.addAll(list);

                            // 上拉加载获取下一页时，热门作品内容全部放入第二个Arraylist中
                            if (state == 2) {
                                // A pull-up page goes entirely into the second grid. Example: a
                                // first page of 10 gives 3 list rows and 7 grid cells, and a
                                // second page of 10 raises the grid to 17 cells.
                                communityHotList2.addAll(listCP);
                            } else {
                                // On a first load or refresh, up to three items go to the list and
                                // the rest are appended to the second grid.
                                communityHotList1.clear();
                                if (listCP.size() > 0)
                                    communityHotList1.add(listCP.get(0));
                                if (listCP.size() > 1)
                                    communityHotList1.add(listCP.get(1));
                                if (listCP.size() > 2)
                                    communityHotList1.add(listCP.get(2));

                                // A new adapter is built so the list gets this reply's domain and
                                // praise maps.
                                adapter1 = new CommunityFirstAdapter(communityHotList1, weChatDomainMap, soundRecordPraiseMap, getLayoutInflater());
                                lv_community_first.setFocusable(false);
                                lv_community_first.setAdapter(adapter1);
                                adapter1.notifyDataSetChanged();


                                for (int i = 3; i < listCP.size(); i++) {
                                    communityHotList2.add(listCP.get(i));
                                }
                            }

                            // Rebuilt on every HOT_WOKS reply, pull-ups included, so the grid
                            // always uses the newest maps.
                            adapter2 = new CommunitySecondAdapter(communityHotList2, weChatDomainMap, soundRecordPraiseMap, getLayoutInflater());
                            gvCommunity_second.setFocusable(false);
                            gvCommunity_second.setAdapter(adapter2);
                            adapter2.notifyDataSetChanged();

                        } else { // type = 进步之星
                            // Progress pages accumulate, and the grid adapter is rebuilt with this
                            // reply's maps.
                            communityProgresserList.addAll(list);
                            adapterPG = new CommunityPGAdapter(communityProgresserList, weChatDomainMap, soundRecordPraiseMap, getLayoutInflater());
                            gvCommunity.setAdapter(adapterPG);
                            adapterPG.notifyDataSetChanged();
                        }
                    }
                }else {
                    // On a server error its message is shown, and the lists keep their old
                    // contents.
                    CustomToast.showToast(getContext(),result.getMsg(),2000);
                }


                // Finishes whichever gesture started the request; state 0 started none.
                if (state == 1) {
                    pullToRefreshLayout.refreshFinish(0);
                } else if (state == 2) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failed pull-up gives back its page number, before the destroyed check, so the
                // next pull-up asks for the same page. Example: if page 2 fails, page drops back
                // to 1 and the next pull-up asks for 2 again.
                if (state == 2)
                    page--;
                if (isDestroyed()) {
                    if (activity != null && !activity.isDestroyed())
                        dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                CustomToast.showToast(getContext(),"网络错误，加载失败",2000);
                if (state == 1) {
                    pullToRefreshLayout.refreshFinish(0);
                } else if (state == 2) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        });

    }

    /**
     * Full reset for a refresh: page goes back to 0 and all three lists are emptied before the
     * request with state 1.
     */
    private void reloadV2Data() {
        page = 0;
        communityProgresserList.clear();
        communityHotList1.clear();
        communityHotList2.clear();
        loadV2Data(1);
    }

    private void loadMoreV2Data(){
        loadV2Data(2);
    }

    private void initWidget() {
        // After the first reply, each toggle resets page and the lists, takes the mode from the
        // switch, and loads page 1 of that mode.
        community_switch.setOnClickCheckedListener(() -> {
            if (isInit){
                return;
            }
            page = 0;
            communityProgresserList.clear();
            communityHotList1.clear();
            communityHotList2.clear();
            if (community_switch.isChecked()) {
                type = HOT_WOKS;
                // Here the marks are set INVISIBLE, so they keep their space, whereas
                // judgeWeatherPaidOrNot uses GONE.
                ivHotWorksTab.setVisibility(View.VISIBLE);
                ivProgressStar.setVisibility(View.INVISIBLE);
            } else {
                type = PROGRESS_STAR;
                ivProgressStar.setVisibility(View.VISIBLE);
                ivHotWorksTab.setVisibility(View.INVISIBLE);
            }
            // The grids and list themselves are shown or hidden later, when the reply reaches
            // judgeWeatherPaidOrNot.
            loadV2Data(0);
        });
    }


    /**
     * 显示作品墙弹框
     */
    private void showWorkWallDialog() {
        // Built once and reused. If creation returned null, it stays null and the next tap tries
        // again.
        if (workWallDialog == null) {
            workWallDialog = createCustomDialog();
        }
        if (workWallDialog != null) {
            workWallDialog.show();
        }
    }

    private final String TAG = "CommunityFragment";

    private OneButtonImageDialog createCustomDialog() {
        try {
            // Any exception while building or styling the dialog is logged and turned into a null
            // return.
            return new OneButtonImageDialog(getContext())
                    .setImageBg(R.drawable.ic_bg_work_wall)
                    .setButtonCloseBackground(R.drawable.ic_btn_close_work_wall)
                    .setButtonOkBackground(R.drawable.ic_btn_ok_work_wall)
                    .setButtonCloseVisibility(true)
                    .setBtnOkInternalMarginBottom(50);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "createCustomDialog()发生异常----:" + e.getMessage());
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //需要刷新列表，更新点赞进度
        if (requestCode == 1001 && resultCode== Activity.RESULT_OK){
            // A missing extra reads as 0. The slot at selectPosition is checked first, behind a
            // size check, and the list is searched by record id only when that slot does not
            // match.
            int recordId = data.getIntExtra("recordId", 0);
            int praiseCount = data.getIntExtra("praiseCount", 0);
            if (communityProgresserList.size() > selectPosition && communityProgresserList.get(selectPosition).getSoundRecordId() == recordId) {
                communityProgresserList.get(selectPosition).setPraiseCount(praiseCount);
            } else {
                for (CommunityProgresserList.Community community : communityProgresserList) {
                    if (community.getSoundRecordId() == recordId) {
                        community.setPraiseCount(praiseCount);
                        break;
                    }
                }
            }
            // After the patch the whole wall is reloaded. notifyDataSetChanged runs at once on the
            // now empty list, before the reply arrives.
            reloadV2Data();
            adapterPG.notifyDataSetChanged();

        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Same patch as for 1001, applied to communityHotList1.
            int recordId = data.getIntExtra("recordId", 0);
            int praiseCount = data.getIntExtra("praiseCount", 0);
            if (communityHotList1.get(selectPosition).getSoundRecordId() == recordId) {
                communityHotList1.get(selectPosition).setPraiseCount(praiseCount);
            } else {
                for (CommunityProgresserList.Community community : communityHotList1) {
                    if (community.getSoundRecordId() == recordId) {
                        community.setPraiseCount(praiseCount);
                        break;
                    }
                }
            }
            // Requests again with state 1 but skips the page and list reset that reloadV2Data
            // does.
            loadV2Data(1);
            adapter1.notifyDataSetChanged();
        }
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // Same patch applied to communityHotList2, the second grid, followed by a full reload.
            int recordId = data.getIntExtra("recordId", 0);
            int praiseCount = data.getIntExtra("praiseCount", 0);
            if (communityHotList2.get(selectPosition).getSoundRecordId() == recordId) {
                communityHotList2.get(selectPosition).setPraiseCount(praiseCount);
            } else {
                for (CommunityProgresserList.Community community : communityHotList2) {
                    if (community.getSoundRecordId() == recordId) {
                        community.setPraiseCount(praiseCount);
                        break;
                    }
                }
            }
            reloadV2Data();
            adapter2.notifyDataSetChanged();
        }
    }
}
