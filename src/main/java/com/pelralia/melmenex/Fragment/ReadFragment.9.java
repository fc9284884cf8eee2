package com.pelralia.melmenex.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.util.SoundUtils;
import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.NewRecommendAdapter;
import com.pelralia.melmenex.adapter.NewWordAdapter;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.Label;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The reading tab keeps each full data set in memory, shows it 10 items at a time through
 * pull-to-refresh, and runs a two-step first-use guide made of popups.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private Integer otherCurrentPage;
    //阅读natives的当前页码
    private Integer newCurrentPage;
    //是否完成引导弹窗的绘制
    private boolean isCompletedDraw = false;
    private long newStartTime;
    @BindView(R.id.new_notice)
    TextView newNoticeText;
    public PopupWindow popWindow2, popWindow3;
    private PullToRefreshLayout newPullToRefreshLayout;

    private int mType;
    private List<Label> mReadLabels;
    private ReadViewModel readViewModel;
    private NewWordAdapter.MyClickListener mListener;

    // 最终的阅读数据
    private ArrayList<NewArticleBean> dataList;
    // 所有新阅读数据
    private ArrayList<NewArticleBean> saveNewDataList;

    @BindView(R.id.recommend_lv)
    NoScrollGridView recommendLv;
    @BindView(R.id.recommend_tag_ll)
    RadioGroup recommendTagLl;
    //当前显示的推荐列表
    private ArrayList<More> recomList;
    //所有v2阅读数据
    private ArrayList<More> saveRecommendList;
    //当前显示的新阅读推荐列表
    private ArrayList<NewMore> newRecomList;
    //所有新阅读推荐数据
    private ArrayList<NewMore> saveNewRecommendList;
    //v2阅读的当前页码
    private Integer currentPage;
    @BindView(R.id.like_read_rbtn)
    RadioButton likeReadRbtn;
    @BindView(R.id.tag_all)
    RadioButton tagAll;
    @BindView(R.id.tag_1_3)
    RadioButton tag13;
    @BindView(R.id.tag_4_6)
    RadioButton tag46;
    @BindView(R.id.tag_7_10)
    RadioButton tag710;

    public ImageView btnJumpImageThree;
    public SVGAImageView leadOtherSvgaImage;
    private NewRecommendAdapter newRecommendAdapter;
    private NewWordAdapter newWordAdapter;
    private boolean isVip;

    private PullToRefreshLayout pullToRefreshLayout;
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.lesson_content)
    NoScrollListView lessonContent;
    private boolean isUpdateDialogDoubleVerif = false;
    // 请求首页奖章数据前已跳过的次数
    private int skipRequestMedalCount = 0;

    /**
     * 新版阅读原创推荐数据加载
     *
     * @param type
     */
    private void loadV2NewData(int type) {
        // Pages hold 10 items, and page n covers indices (n-1)*10 up to n*10. With 25 items, page
        // 3 copies indices 20..24 and reports that everything has loaded. With exactly 30 items,
        // page 3 also reports everything loaded, because 30 > 30 is false.
        Integer  endIndex = newCurrentPage*10;
        // Page 1 appends to newRecomList without clearing it, so the caller must empty it first or
        // the items show twice. newCurrentPage must be non-null, or unboxing throws.
        if (newCurrentPage == 1) {
            if (saveNewRecommendList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
            } else {
                for (int i = 0; i < saveNewRecommendList.size(); i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
            }
            newRecommendAdapter.notifyDataSetChanged();
            newPullToRefreshLayout.refreshFinish(0);
        } else {
            if (saveNewRecommendList.size() > endIndex) {
                for (int i = (newCurrentPage - 1) * 10; i < endIndex; i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
                newRecommendAdapter.notifyDataSetChanged();
                //还有数据
                newPullToRefreshLayout.loadmoreFinish(0);
            } else {
                for (int i = (newCurrentPage - 1) * 10; i < saveNewRecommendList.size(); i++) {
                    NewMore more = saveNewRecommendList.get(i);
                    newRecomList.add(more);
                }
                newRecommendAdapter.notifyDataSetChanged();
                //已加载完所有数据
                newPullToRefreshLayout.loadmoreFinish(2);
            }
        }
    }

    /**
     * v2的其他阅读刷新加载，清空列表后从第1页重新加载
     */
    private void reloadOtherV2Data() {
        // The clear has to come before loading page 1, because loadV2OtherData only appends to
        // dataList.
        otherCurrentPage = 1;
        dataList.clear();
        loadV2OtherData(otherCurrentPage);
    }
    /**
     * v2的其他阅读数据加载更多加载
     * 1 记录当前页+1
     * 2.记录总列表转换到模型列表
     * 4.刷新结束
     */
    private void loadMoreOtherV2Data() {
        otherCurrentPage++;
        loadV2OtherData(otherCurrentPage);
    }

    /**
     * 其他阅读数据加载，根据当前页码，把总数据中整数页的数据加入到模型列表
     *
     * @param type
     */
    private void loadV2OtherData(int type) {
        // Uses the same 10-per-page slicing as loadV2NewData, driven by otherCurrentPage.
        // otherCurrentPage must already be set.
        Integer endIndex = otherCurrentPage*10;
        if (otherCurrentPage == 1) {
            if (saveNewDataList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
            } else {
                for (int i = 0; i < saveNewDataList.size(); i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
            }
            // Every page builds a new adapter around the same dataList and sets it on the list
            // again.
            newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
            lessonContent.setFocusable(false);
            lessonContent.setAdapter(newWordAdapter);
            newWordAdapter.notifyDataSetChanged();
            newPullToRefreshLayout.refreshFinish(0);
        } else {
            if (saveNewDataList.size()>endIndex) {
                for (int i = (otherCurrentPage - 1) * 10; i < endIndex; i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);
                }
                newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                lessonContent.setFocusable(false);
                lessonContent.setAdapter(newWordAdapter);
                newWordAdapter.notifyDataSetChanged();
                //还有数据
                newPullToRefreshLayout.loadmoreFinish(0);
            } else {
                for (int i = (otherCurrentPage - 1) * 10; i < saveNewDataList.size(); i++) {
                    NewArticleBean bean = saveNewDataList.get(i);
                    dataList.add(bean);

                }
                newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                lessonContent.setFocusable(false);
                lessonContent.setAdapter(newWordAdapter);
                newWordAdapter.notifyDataSetChanged();
                newPullToRefreshLayout.loadmoreFinish(2);
            }
        }
    }

    /**
     * v2的阅读数据加载更多加载
     * 1 记录当前页+1
     * 2.记录总列表转换到模型列表
     * 4.刷新结束
     */
    private void loadMoreV2Data() {
        currentPage++;
        loadV2Data(currentPage);
    }

    /**
     * v2的阅读数据加载，根据当前页码，把总数据中整数页的数据加入到模型列表
     *
     * @param type
     */
    private void loadV2Data(int type) {
        // Uses 10 items per page, counted by currentPage. The notice text is shown only once the
        // whole list has been copied.
        Integer endIndex = currentPage*10;
        // Page 1 appends to recomList as well, so the caller clears it before a reload.
        if (currentPage == 1) {
            if (saveRecommendList.size() > endIndex) {
                for (int i = 0; i < endIndex; i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                //还有数据
                pullToRefreshLayout.refreshFinish(0);
                newNoticeText.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < saveRecommendList.size(); i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                //已经加载完数据
                pullToRefreshLayout.refreshFinish(0);
                newNoticeText.setVisibility(View.VISIBLE);
            }
        } else {
            if (saveRecommendList.size() > endIndex) {
                for (int i = (currentPage - 1) * 10; i < endIndex; i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);
                }
                recommendAdapter.notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(0);
                newNoticeText.setVisibility(View.GONE);
            } else {
                for (int i = (currentPage - 1) * 10; i < saveRecommendList.size(); i++) {
                    More more = saveRecommendList.get(i);
                    recomList.add(more);

                }
                recommendAdapter.notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(2);
                newNoticeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tells the server the reading guide is done. Both the response and any failure are ignored,
     * so the local flag stays set either way.
     */
    public void mark() {
        Map<String, String> map = new HashMap<>();
        map.put("readGuided", "1");
        ApiService.getInstance(getContext()).getUid("report/setGuided", map).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * 读取新引导状态
     *
     * @param v
     */
    private void initPopWindow1(View v) {
        // 如果fragment已经不在view的生命周期中，可能出现getContext()为空
        if (getContext() == null) {
            return;
        }
        // The value that is read is not used.
        SPUtil.getStringValue(getContext(), "新引导", "isNewLeading");
    }

    /**
     * 一级引导
     *
     * @param v
     */
    private void initPopWindow2(View v) {
        if (getContext() == null) {
            return;
        }
        // Clearing the flag lets the global-layout listener below place this new popup once.
        isCompletedDraw = false;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_popup, null, false);
        RadioGroup group = view.findViewById(R.id.recommend_tag);
        RadioButton button = view.findViewById(R.id.new_like_read_rbtn);
        RadioButton button1 = view.findViewById(R.id.new_tag_all);
        RadioButton button2 = view.findViewById(R.id.new_tag_1_3);
        RadioButton button3 = view.findViewById(R.id.new_tag_4_6);
        RadioButton button4 = view.findViewById(R.id.new_tag_7_10);
        if (isPad(getContext())) {
            int[] location = new int[2];
            recommendTagLl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group
                    .getLayoutParams();
            // Pulls the popup's copy of the tag bar up over the real bar's on-screen y, so the
            // guide tags line up with the tags beneath. Pads use a 10/20 offset and phones use
            // 26/30.
            layoutParams.setMargins(10, y - 20, 10, 0);
            group.setLayoutParams(layoutParams);
            LinearLayout newLayout = (LinearLayout) view.findViewById(R.id.toast_layout);

            ViewTreeObserver vto = newLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // The listener is never removed and fires on every layout pass. The flag keeps
                    // the margin from being shifted again each time. It is reset at the start of
                    // this method so each new popup is placed once.
                    if (!isCompletedDraw) {
                        isCompletedDraw = true;
                        int height = newLayout.getMeasuredHeight();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) newLayout
                                .getLayoutParams();
                        // The popup's height is known only after layout, so the bubble's top
                        // margin is set here to sit just above the tag bar. For example, with y =
                        // 400 and height = 120, the margin is 400 - 120 - 20 = 260.
                        layoutParams1.setMargins(10, y - height - 20, 10, 0);
                        newLayout.setLayoutParams(layoutParams1);
                    }
                }
            });
        } else {
            int[] location = new int[2];
            recommendTagLl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group
                    .getLayoutParams();
            layoutParams.setMargins(26, y - 30, 26, 0);
            group.setLayoutParams(layoutParams);
            LinearLayout newLayout = (LinearLayout) view.findViewById(R.id.toast_layout);

            ViewTreeObserver vto = newLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (!isCompletedDraw) {
                        isCompletedDraw = true;
                        int height = newLayout.getMeasuredHeight();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) newLayout
                                .getLayoutParams();
                        layoutParams1.setMargins(26, y - height - 30, 26, 0);
                        newLayout.setLayoutParams(layoutParams1);
                    }
                }
            });
        }
        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow2.setTouchable(true);
        // Returning false lets every touch through to the popup's own views. The popup is
        // focusable, so outside touches go to it and not to the page.
        popWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popWindow2
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        popWindow2.setClippingEnabled(false);
        // This needs getActivity() to be non-null, since the popup is attached to the activity's
        // decor view.
        popWindow2.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 延迟1秒后关闭弹窗并切换列表
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        // Each button is set checked or unchecked explicitly, so only the guide's
                        // choice stays checked. Tag indices: like = 4, all = 0, 1-3 = 1, 4-6 = 2,
                        // 7-10 = 3.
                        likeReadRbtn.setChecked(true);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        switchTagList(4);
                        // 切换列表以后，立即展示二级引导
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(true);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        // Same flow as the like button, for the "all" tag.
                        switchTagList(0);

                        initPopWindow3(recommendLv);
                    }
                }, 1000);

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(true);
                        tag46.setChecked(false);
                        tag710.setChecked(false);
                        switchTagList(1);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(true);
                        tag710.setChecked(false);
                        switchTagList(2);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow2.dismiss();
                        likeReadRbtn.setChecked(false);
                        tagAll.setChecked(false);
                        tag13.setChecked(false);
                        tag46.setChecked(false);
                        tag710.setChecked(true);
                        switchTagList(3);
                        initPopWindow3(recommendLv);
                    }
                }, 1000);
            }

        });
    }

    /**
     * 二级引导
     *
     * @param
     */
    private void initPopWindow3(View v) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_three_popup, null,
                false);
        leadOtherSvgaImage = (SVGAImageView) view
                .findViewById(R.id.lead_other_svga_image);
        btnJumpImageThree = (ImageView) view.findViewById(R.id.btn_jump_image_three);

        popWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow3.setTouchable(true);
        popWindow3.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popWindow3
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        popWindow3.setClippingEnabled(false);
        popWindow3.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        btnJumpImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip and the audio-completion paths finish the same way: stop the sound,
                // store "1" under isNewLeading, report to the server, submit the time and dismiss.
                if (!isDestroyed()) {
                    MobclickAgent.onEvent(ReadFragment.this.getContext(), "Click_SkipGuide");
                    SoundUtils.getInstance().stop();
                    SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
                    mark();
                    submitNewTime();
                    popWindow3.dismiss();
                }
            }
        });

        // Decoding is asynchronous. The animation and audio start only once the asset has been
        // parsed.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("secondLeading.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // The completion listener is attached to the shared player after playMp3, so it
                // belongs to this guide's audio.
                if (leadOtherSvgaImage != null) {
                    leadOtherSvgaImage.setVideoItem(svgaVideoEntity);
                    // Starts from frame 0 and plays, because the second argument is true.
                    leadOtherSvgaImage.stepToFrame(0, true);
                    SoundUtils.getInstance().playMp3(R.raw.second_leading);
                    // Records the moment the guide audio starts.
                    newStartTime = System.currentTimeMillis();
                    SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            MobclickAgent.onEvent(QDApplication.getContext(), "Click_FinishGuide");
                            SoundUtils.getInstance().stop();
                            SPUtil.setStringValue(getContext(), "新引导", "isNewLeading", "1");
                            mark();
                            submitNewTime();
                            popWindow3.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError() {
            }

        });
    }

    public void showLead(){
        initPopWindow1(recommendTagLl);
    }

    /**
     * 刷新阅读页数据
     */
    public void getData() {
        // The order matters: local SP state and VIP status are loaded first, before the network
        // requests that follow.
        initSpInfo();
        isVip();
        getHomeConfig();
        getProtocol();
        readViewModel.getCloudReadInfo();

        // 判断是否要检测更新
        if (SPUtil.getBooleanValue(getContext(), "update_alert")) {
            SPUtil.setBooleanValue(getContext(), "update_alert", false);
            getUpdate();
        }

        articlelist2(mType);
        // This is a one-shot flag: the class-upgrade dialog shows on the next refresh only, then
        // the flag is reset.
        if (isUpdateDialogDoubleVerif) {
            isUpdateDialogDoubleVerif = false;
            showUpClassDialog();
        }
        // The first two refreshes skip the medal request and only count, giving 1 and then 2. The
        // third and every later call request it, because the counter is not reset here.
        if (skipRequestMedalCount >= 2) {
            getHomeMedal();
        } else {
            skipRequestMedalCount = skipRequestMedalCount + 1;
        }

        getReadProcess();
        getReadProgressState();
        getNoticeInfo();
        getNewActivities();
        getAwardShow();
        getOtherSchoolInfo();
        getNewUserInfo();
        setPadLayout();
        //获取标签列表
        if (mReadLabels == null) {
            getLabelInfo();
        }
        getOperationVideo();

        //再次刷新云阅读信息
        readViewModel.getCloudReadInfo();
    }
}
