/*
 * Runs a screen with five tabbed panels: picture books, videos, poems, and two album lists. Each
 * panel is filled from its own server endpoint through ApiService and Retrofit callbacks. The tab
 * buttons switch panels by resizing the panel layouts. The video, poem and both album tabs also
 * request their data when their list is still empty. Picture books load as a chain: leftData sets
 * hasCompleted, loadArticleType builds the category list from that flag, and rightData maps the
 * selected row to a server type through selectData or selectNextData. Videos page through
 * currentPage with pull-to-refresh and load-more. Taps on videos and poems are gated by
 * school-edition preferences, VIP status and a trial-class request, and most response handlers
 * first check isDestroyed so a late reply does not touch a detached screen.
 */
package com.pelralia.melmenex.Fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.activity.VideoPlayActivity;
import com.pelralia.melmenex.adapter.AlbumAdapter;
import com.pelralia.melmenex.adapter.PictureBookLeftAdapter;
import com.pelralia.melmenex.adapter.PictureBookLeftVideoAdapter;
import com.pelralia.melmenex.adapter.PictureBookRightRvAdapter;
import com.pelralia.melmenex.adapter.PictureBookRightVideoAdapter;
import com.pelralia.melmenex.adapter.PoemAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AlbumBean;
import com.pelralia.melmenex.bean.ArticleType;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.PictureBook;
import com.pelralia.melmenex.bean.PoemBean;
import com.pelralia.melmenex.bean.VideoBean;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.bean.videoType;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.PoemCompleteDialog;
import com.pelralia.melmenex.dialog.VideoLockAlertDialog;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.RefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureBookFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView. The *_Btn views are the tab buttons, the *_Text
     * views are indicators made visible only for the active tab, and the *_layout views are the
     * panels that the tab handlers resize.
     */
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.title)
    RefreshListView titleList;
    @BindView(R.id.content)
    RecyclerView conList;
    @BindView(R.id.shiPinTitle)
    RefreshListView shiPinTitleList;
    @BindView(R.id.shiPinContent)
    RefreshListView shiPinConList;
    @BindView(R.id.all_mark)
    LinearLayout allMark;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.poem_content)
    ListView poemContentList;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.poem_Text)
    TextView poemText;
    @BindView(R.id.huiBen_Text)
    TextView huiBenText;
    @BindView(R.id.shiPin_Text)
    TextView shiPinText;
    @BindView(R.id.classics_Text)
    TextView classicsText;
    @BindView(R.id.famous_Text)
    TextView famousText;
    @BindView(R.id.huiBen_Btn)
    TextView huiBenBtn;
    @BindView(R.id.shiPin_Btn)
    TextView shiPinBtn;
    @BindView(R.id.poem_Btn)
    TextView poemBtn;
    @BindView(R.id.classics_Btn)
    TextView classicsBtn;
    @BindView(R.id.famous_Btn)
    TextView famousBtn;
    @BindView(R.id.article_layout)
    LinearLayout article_layout;
    @BindView(R.id.video_layout)
    LinearLayout video_layout;
    @BindView(R.id.poem_layout)
    LinearLayout poem_layout;
    @BindView(R.id.classics_layout)
    LinearLayout classics_layout;
    @BindView(R.id.famous_layout)
    LinearLayout famous_layout;
    @BindView(R.id.famous_content)
    RefreshListView famousContentList;
    @BindView(R.id.classics_content)
    RefreshListView classicsContentList;
    /**
     * Category adapter; a new instance is built on every successful loadArticleType response.
     */
    private PictureBookLeftAdapter leftAdapter;
    /**
     * Picture-book categories in display order. While hasCompleted is false, index 0 is a
     * synthetic entry with id -1 and the server categories follow it.
     */
    private ArrayList<ArticleType> leftData = new ArrayList<>();
    private PictureBookRightRvAdapter rightAdapter;
    /**
     * Last picture-book payload. loadPicture sets it, and selectData and selectNextData null it
     * before each new request.
     */
    private PictureBook pictureBook = new PictureBook();
    private PoemAdapter poemAdapter;
    /**
     * Starts false and stays false until leftData's response finds both star lists empty. Until
     * then the category list carries the extra first row and selectNextData is used.
     */
    private Boolean hasCompleted = false;
    /**
     * Reassigned by loadPicture, leftData and loadVideo, so it only refers to whichever of those
     * requests started last.
     */
    private Call selectPictureCall;
    private Call videoTypeCall;
    private Call getVideoCall;
    private Call pictureTypeCall;
    private AlbumAdapter albumAdapter;
    private AlbumAdapter albumNewAdapter;

    /**
     * Selected row in leftData. It is kept across reloads so loadArticleType can reselect it and
     * rightData can request its content again.
     */
    private int selectLeftPosition = 0;
    private int selectLeftVideoPosition = 0;
    private PictureBookLeftVideoAdapter leftVideoAdapter;
    /**
     * Video categories; its contents are replaced in place on each loadVideoType success.
     */
    private ArrayList<videoType> leftVideoData = new ArrayList<>();
    private PictureBookRightVideoAdapter rightVideoAdapter;
    /**
     * Videos for the current category. Pages are appended here, and only reloadV2Data clears it.
     */
    private ArrayList<videoInfo> rightVideoData = new ArrayList<>();
    /**
     * Null until getData first succeeds, then replaced by each successful response.
     */
    private List<PoemBean> poemBeanArrayList;
    /**
     * One-based page number of the latest video request. loadMoreV2Data raises it before
     * requesting, and failLoadMore lowers it back when that page fails.
     */
    private Integer currentPage = 1;
    /**
     * Video category sent as the "type" parameter. A category tap sets it to position + 1, and it
     * starts at 1.
     */
    private Integer type = 1;
    /**
     * Albums for the serialized panel; each successful getFamousData replaces the list entirely.
     */
    private ArrayList<AlbumBean> dataList = new ArrayList<>();
    /**
     * Albums for the classics panel; each successful getClassicsData replaces the list entirely.
     */
    private ArrayList<AlbumBean> dataNewList = new ArrayList<>();
    /**
     * Created on first use by showVIPExpireDialog and reused after that.
     */
    private CustomDialog vipDialog;
    /**
     * Cached by showParentClassDialog. Once created it is reshown instead of rebuilt.
     */
    private ParentClassDialog parentClassDialog;
    /**
     * Created lazily by showLoading and dismissed from leftData's callbacks.
     */
    private LoadingAlertDialog loadingDialog;

    @Override
    protected View onCreateView() {
        View view;
        // Wide tablets get a separate layout. Both layouts must define every id bound above, or
        // ButterKnife.bind fails.
        if (SQDeviceInfoUtil.is1500pxPad(getContext())) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pad_fragment_picture_book, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_picture_book, null);
        }
        // Binding has to happen before any field view is used; every listener registered below
        // reads these fields.
        ButterKnife.bind(this, view);
        // Four indicators are hidden here and the picture-book indicator is left as the layout
        // sets it, so picture books are the tab shown first.
        shiPinText.setVisibility(View.INVISIBLE);
        classicsText.setVisibility(View.INVISIBLE);
        poemText.setVisibility(View.INVISIBLE);
        famousText.setVisibility(View.INVISIBLE);
        // Requests the video categories now so the video tab has them before it is opened;
        // loadData requests them again.
        loadVideoType();

        shiPinTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                currentPage = 1;
                // Server video types are one-based against list positions: the first row (position
                // 0) asks for type 1, the third row for type 3.
                type = position + 1;

                selectLeftVideoPosition = position;
                leftVideoAdapter.setSelectedId(position);
                leftVideoAdapter.notifyDataSetChanged();

                // A previous category may have reached its last page and set the no-more-data
                // state. Clearing it lets load-more work for the new category.
                pullToRefreshLayout.setNoMoreData(false);

                reloadV2Data();
                // Closes the refresh indicator right away; the page-1 response from reloadV2Data
                // arrives later on its own.
                pullToRefreshLayout.finishRefresh();
            }
        });

        /**
         * 视频列表点击事件
         */
        shiPinConList.setOnItemClickListener((parent, view1, position, id) -> {
            // Reloads the cached user info before isVip is read, so a change made elsewhere is
            // reflected on this tap.
            MySelfInfo.getInstance().getCache(getContext());
            Log.d("TAG", "onResponse787: " + MySelfInfo.getInstance().isVip());
            // School-edition state is read from shared preferences on every tap. A missing key
            // counts as not school edition and as outside the allowed period.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
            boolean isSchoolRestTime = sharedPreferences.getBoolean("isSchoolRestTime", false);
            String isVersionType = sharedPreferences.getString("isVersionType", "");
            // In the school-edition branch isVip is never consulted. The stored flag alone decides
            // between the expiry notice and opening the video.
            if (isVersionType.equals("homeSchool")) {
                if (!isSchoolRestTime) {
                    showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                } else {
                    rightVideoAdapter.setSelectedId(position);
                    videoInfo videoInfo = rightVideoData.get(position);
                    // An id of 0 only highlights the row; no player is opened.
                    if (videoInfo.getId() != 0) {
                        showAlertVideo(videoInfo);
                    }
                }
            } else {
                // A non-VIP user triggers an openTrialClass request. A result of exactly "true"
                // starts the parent-class flow, any other result shows the VIP prompt, and a
                // server error shows a toast.
                if (!MySelfInfo.getInstance().isVip()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", SPManager.getUid(QDApplication.getContext()));
                    ApiService.getInstance(getContext())
                            .getUid("goodsInfo/openTrialClass", params).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isDestroyed()) return;

                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                // Appending "" turns a null result into the string "null", so
                                // equals cannot throw and a null result takes the VIP-prompt
                                // branch.
                                if ((httpResult.getResultStr() + "").equals("true")) {
                                    getParentClassList();
                                } else {
                                    showVIPExpireDialog();
                                }
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        }
                    });
                } else {
                    // VIP users skip the server check and go straight to the video.
                    clickVideo(position);
                }
            }
        });

        /**
         * 诗词列表点击事件
         */
        poemContentList.setOnItemClickListener((parent, view1, position, id) -> {
            // The analytics event is sent on every poem tap, before any gating.
            MobclickAgent.onEvent(getContext(), "Click_TabPoem");
            // Unlike the video tap, the school-edition check applies here only to non-VIP users.
            // VIP users always go straight to clickPoemItem.
            if (!MySelfInfo.getInstance().isVip()) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                boolean isSchoolRestTime = sharedPreferences.getBoolean("isSchoolRestTime", false);
                String isVersionType = sharedPreferences.getString("isVersionType", "");
                // Fetched before the branch, so a poem tap assumes getData has filled
                // poemBeanArrayList; the list has no rows to tap until then.
                PoemBean poemBean = poemBeanArrayList.get(position);
                if (isVersionType.equals("homeSchool")) {
                    if (!isSchoolRestTime) {
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                    } else {
                        // Same lock handling as clickPoemItem: a locked poem shows the lock dialog
                        // with its sound, and an unlocked one opens the poem player dialog.
                        if (poemBean.getLock()) {
                            VideoLockAlertDialog dialog = new VideoLockAlertDialog(getContext());
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setSoundStr(R.raw.book_locking);
                            dialog.setTitle("提示").setCancel("").setMessage("阅读更多绘本\n再来解锁吧!").setSingle(true).show();
                        } else {
                            showPoemVideoDialog(poemBeanArrayList, position, poemBean.getId());
                        }
                    }
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", SPManager.getUid(QDApplication.getContext()));
                    ApiService.getInstance(getContext())
                            .getUid("goodsInfo/openTrialClass", params).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isDestroyed()) return;

                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                if ((httpResult.getResultStr() + "").equals("true")) {
                                    getParentClassList();
                                } else {
                                    showVIPExpireDialog();
                                }
                            } else {
                                // Unlike the video tap, this path shows the server's own message
                                // rather than a fixed network-error text.
                                CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        }
                    });
                }
            } else {
                clickPoemItem(poemBeanArrayList, position);
            }
        });
        /**
         * 名著点击事件
         */
        famousContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The size check only guards the analytics lookup. The tap is always handed to the
                // adapter, along with the panel label.
                if (dataList.size() > 0) {
                    AlbumBean bean = dataList.get(position);
                    MobclickAgent.onEvent(getContext(), "Click_TabFamousworks", bean.getTitle());
                }
                albumAdapter.setSelectedId(position, "名著连载");
            }
        });
        /**
         * 国学点击事件
         */
        classicsContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the serialized list, but it reads dataNewList and calls the
                // classics adapter.
                if (dataNewList.size() > 0) {
                    AlbumBean bean = dataNewList.get(position);
                    MobclickAgent.onEvent(getContext(), "Click_TabFamousworks", bean.getTitle());
                }
                albumNewAdapter.setSelectedId(position, "国学经典");
            }
        });

        /**
         * 绘本点击事件
         */
        huiBenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The active tab gets 18dp text in the highlight colour, and every other tab goes
                // back to 15dp grey. All five tab handlers repeat this pattern with a different
                // active tab.
                huiBenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                huiBenBtn.setTextColor(Color.parseColor("#39ADF3"));
                huiBenText.setVisibility(View.VISIBLE);
                shiPinBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                shiPinBtn.setTextColor(Color.parseColor("#4D4D4D"));
                shiPinText.setVisibility(View.INVISIBLE);
                classicsBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                classicsBtn.setTextColor(Color.parseColor("#4D4D4D"));
                classicsText.setVisibility(View.INVISIBLE);
                poemBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                poemBtn.setTextColor(Color.parseColor("#4D4D4D"));
                poemText.setVisibility(View.INVISIBLE);
                famousBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                famousBtn.setTextColor(Color.parseColor("#4D4D4D"));
                famousText.setVisibility(View.INVISIBLE);

                // Panels are switched by size, not visibility. A 0×0 panel takes no space even
                // though it stays VISIBLE. The casts require each panel's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams pp1 = (LinearLayout.LayoutParams) article_layout.getLayoutParams();
                pp1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The picture-book panel fills both dimensions, while the other tabs give their
                // panel WRAP_CONTENT width.
                pp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                article_layout.setLayoutParams(pp1);

                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) video_layout.getLayoutParams();
                pp2.height = 0;
                pp2.width = 0;
                video_layout.setLayoutParams(pp2);

                LinearLayout.LayoutParams pp3 = (LinearLayout.LayoutParams) poem_layout.getLayoutParams();
                pp3.height = 0;
                pp3.width = 0;
                poem_layout.setLayoutParams(pp3);
                LinearLayout.LayoutParams pp4 = (LinearLayout.LayoutParams) famous_layout.getLayoutParams();
                pp4.height = 0;
                pp4.width = 0;
                famous_layout.setLayoutParams(pp4);
                LinearLayout.LayoutParams pp5 = (LinearLayout.LayoutParams) classics_layout.getLayoutParams();
                pp5.height = 0;
                pp5.width = 0;
                classics_layout.setLayoutParams(pp5);

                huiBenText.setVisibility(View.VISIBLE);
                shiPinText.setVisibility(View.INVISIBLE);
                classicsText.setVisibility(View.INVISIBLE);
                poemText.setVisibility(View.INVISIBLE);
                famousText.setVisibility(View.INVISIBLE);
            }
        });

        /**
         * 视频点击事件
         */
        shiPinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The video tab loads only what is still missing, so returning to it keeps the
                // categories and pages already fetched.
                if (leftVideoData == null || leftVideoData.size() == 0) {
                    loadVideoType();
                }

                if (rightVideoData == null || rightVideoData.size() == 0) {
                    // Uses the current type and currentPage, which are 1 and 1 unless a category
                    // or load-more has already run.
                    loadVideo(type, currentPage);
                }

                huiBenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                huiBenBtn.setTextColor(Color.parseColor("#4D4D4D"));
                huiBenText.setVisibility(View.INVISIBLE);
                shiPinBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                shiPinBtn.setTextColor(Color.parseColor("#39ADF3"));
                shiPinText.setVisibility(View.VISIBLE);
                classicsBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                classicsBtn.setTextColor(Color.parseColor("#4D4D4D"));
                classicsText.setVisibility(View.INVISIBLE);
                poemBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                poemBtn.setTextColor(Color.parseColor("#4D4D4D"));
                poemText.setVisibility(View.INVISIBLE);
                famousBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                famousBtn.setTextColor(Color.parseColor("#4D4D4D"));
                famousText.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams pp1 = (LinearLayout.LayoutParams) article_layout.getLayoutParams();
                pp1.height = 0;
                pp1.width = 0;
                article_layout.setLayoutParams(pp1);

                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) video_layout.getLayoutParams();
                pp2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                video_layout.setLayoutParams(pp2);
                LinearLayout.LayoutParams pp3 = (LinearLayout.LayoutParams) poem_layout.getLayoutParams();
                pp3.height = 0;
                pp3.width = 0;
                poem_layout.setLayoutParams(pp3);
                LinearLayout.LayoutParams pp4 = (LinearLayout.LayoutParams) famous_layout.getLayoutParams();
                pp4.height = 0;
                pp4.width = 0;
                famous_layout.setLayoutParams(pp4);
                LinearLayout.LayoutParams pp5 = (LinearLayout.LayoutParams) classics_layout.getLayoutParams();
                pp5.height = 0;
                pp5.width = 0;
                classics_layout.setLayoutParams(pp5);

                huiBenText.setVisibility(View.INVISIBLE);
                shiPinText.setVisibility(View.VISIBLE);
                classicsText.setVisibility(View.INVISIBLE);
                poemText.setVisibility(View.INVISIBLE);
                famousText.setVisibility(View.INVISIBLE);
            }
        });

        /**
         * 国学经典点击事件
         */
        classicsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests classics albums only while none are held. A failed earlier load is
                // retried the next time the tab is tapped.
                if (dataNewList == null || dataNewList.size() == 0) {
                    getClassicsData();
                }
                huiBenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                huiBenBtn.setTextColor(Color.parseColor("#4D4D4D"));
                huiBenText.setVisibility(View.INVISIBLE);
                shiPinBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                shiPinBtn.setTextColor(Color.parseColor("#4D4D4D"));
                shiPinText.setVisibility(View.INVISIBLE);
                classicsBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                classicsBtn.setTextColor(Color.parseColor("#39ADF3"));
                classicsText.setVisibility(View.VISIBLE);
                poemBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                poemBtn.setTextColor(Color.parseColor("#4D4D4D"));
                poemText.setVisibility(View.INVISIBLE);
                famousBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                famousBtn.setTextColor(Color.parseColor("#4D4D4D"));
                famousText.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams pp1 = (LinearLayout.LayoutParams) article_layout.getLayoutParams();
                pp1.height = 0;
                pp1.width = 0;
                article_layout.setLayoutParams(pp1);

                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) video_layout.getLayoutParams();
                pp2.height = 0;
                pp2.width = 0;
                video_layout.setLayoutParams(pp2);

                LinearLayout.LayoutParams pp3 = (LinearLayout.LayoutParams) poem_layout.getLayoutParams();
                pp3.height = 0;
                pp3.width = 0;
                poem_layout.setLayoutParams(pp3);
                LinearLayout.LayoutParams pp4 = (LinearLayout.LayoutParams) famous_layout.getLayoutParams();
                pp4.height = 0;
                pp4.width = 0;
                famous_layout.setLayoutParams(pp4);
                LinearLayout.LayoutParams pp5 = (LinearLayout.LayoutParams) classics_layout.getLayoutParams();
                pp5.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pp5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                classics_layout.setLayoutParams(pp5);

                huiBenText.setVisibility(View.INVISIBLE);
                shiPinText.setVisibility(View.INVISIBLE);
                classicsText.setVisibility(View.VISIBLE);
                poemText.setVisibility(View.INVISIBLE);
                famousText.setVisibility(View.INVISIBLE);
            }
        });

        /**
         * 诗词点击事件
         */
        poemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Poems load on the first visit, or on a later visit if the list is still null or
                // empty.
                if (poemBeanArrayList == null || poemBeanArrayList.size() == 0) {
                    getData();
                }
                huiBenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                huiBenBtn.setTextColor(Color.parseColor("#4D4D4D"));
                huiBenText.setVisibility(View.INVISIBLE);
                shiPinBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                shiPinBtn.setTextColor(Color.parseColor("#4D4D4D"));
                shiPinText.setVisibility(View.INVISIBLE);
                classicsBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                classicsBtn.setTextColor(Color.parseColor("#4D4D4D"));
                classicsText.setVisibility(View.INVISIBLE);
                poemBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                poemBtn.setTextColor(Color.parseColor("#39ADF3"));
                poemText.setVisibility(View.VISIBLE);
                famousBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                famousBtn.setTextColor(Color.parseColor("#4D4D4D"));
                famousText.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams pp1 = (LinearLayout.LayoutParams) article_layout.getLayoutParams();
                pp1.height = 0;
                pp1.width = 0;
                article_layout.setLayoutParams(pp1);

                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) video_layout.getLayoutParams();
                pp2.height = 0;
                pp2.width = 0;
                video_layout.setLayoutParams(pp2);

                LinearLayout.LayoutParams pp3 = (LinearLayout.LayoutParams) poem_layout.getLayoutParams();
                pp3.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pp3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                poem_layout.setLayoutParams(pp3);
                LinearLayout.LayoutParams pp4 = (LinearLayout.LayoutParams) famous_layout.getLayoutParams();
                pp4.height = 0;
                pp4.width = 0;
                famous_layout.setLayoutParams(pp4);
                LinearLayout.LayoutParams pp5 = (LinearLayout.LayoutParams) classics_layout.getLayoutParams();
                pp5.height = 0;
                pp5.width = 0;
                classics_layout.setLayoutParams(pp5);

                huiBenText.setVisibility(View.INVISIBLE);
                shiPinText.setVisibility(View.INVISIBLE);
                classicsText.setVisibility(View.INVISIBLE);
                poemText.setVisibility(View.VISIBLE);
                famousText.setVisibility(View.INVISIBLE);
            }
        });

        /**
         * 名著连载点击事件
         */
        famousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests serialized albums only while dataList is empty.
                if (dataList == null || dataList.size() == 0) {
                    getFamousData();
                }
                huiBenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                huiBenBtn.setTextColor(Color.parseColor("#4D4D4D"));
                huiBenText.setVisibility(View.INVISIBLE);
                shiPinBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                shiPinBtn.setTextColor(Color.parseColor("#4D4D4D"));
                shiPinText.setVisibility(View.INVISIBLE);
                classicsBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                classicsBtn.setTextColor(Color.parseColor("#4D4D4D"));
                classicsText.setVisibility(View.INVISIBLE);
                poemBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                poemBtn.setTextColor(Color.parseColor("#4D4D4D"));
                poemText.setVisibility(View.INVISIBLE);
                famousBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                famousBtn.setTextColor(Color.parseColor("#39ADF3"));
                famousText.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams pp1 = (LinearLayout.LayoutParams) article_layout.getLayoutParams();
                pp1.height = 0;
                pp1.width = 0;
                article_layout.setLayoutParams(pp1);

                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) video_layout.getLayoutParams();
                pp2.height = 0;
                pp2.width = 0;
                video_layout.setLayoutParams(pp2);

                LinearLayout.LayoutParams pp3 = (LinearLayout.LayoutParams) poem_layout.getLayoutParams();
                pp3.height = 0;
                pp3.width = 0;
                poem_layout.setLayoutParams(pp3);
                LinearLayout.LayoutParams pp4 = (LinearLayout.LayoutParams) famous_layout.getLayoutParams();
                pp4.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pp4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                famous_layout.setLayoutParams(pp4);
                LinearLayout.LayoutParams pp5 = (LinearLayout.LayoutParams) classics_layout.getLayoutParams();
                pp5.height = 0;
                pp5.width = 0;
                classics_layout.setLayoutParams(pp5);

                huiBenText.setVisibility(View.INVISIBLE);
                shiPinText.setVisibility(View.INVISIBLE);
                classicsText.setVisibility(View.INVISIBLE);
                poemText.setVisibility(View.INVISIBLE);
                famousText.setVisibility(View.VISIBLE);
            }
        });

        /**
         * 绘本分类点击
         */
        titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Stored before the request so a later loadArticleType or rightData call targets
                // the same row.
                selectLeftPosition = position;
                // The same category sits one row lower while the extra pending row exists.
                // Position 1 through selectNextData and position 0 through selectData both request
                // type 13.
                if (!hasCompleted) {
                    selectNextData(position);
                } else {
                    selectData(position);
                }

                leftAdapter.setSelectedId(position);
                // Invalidating makes the list rebuild its rows, so the highlight moves to the
                // tapped category.
                leftAdapter.notifyDataSetInvalidated();
            }
        });

        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always reloads the video list, whatever tab is showing, and the indicator
                // closes before the response arrives.
                reloadV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });

        pullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced here. loadVideo closes the footer as finished,
                // no-more-data or failed.
                loadMoreV2Data();
            }
        });

        return view;
    }

    @Override
    public void loadData() {
        // isLoaded comes from the base class. The spinner appears only on the first load and is
        // dismissed from leftData's callbacks.
        if (!isLoaded) {
            showLoading();
        }
        // leftData starts the chain that sets hasCompleted, builds the categories and loads their
        // content. The remaining calls refresh the other panels in parallel.
        leftData();
        loadVideoType();
        reloadV2Data();
        getClassicsData();
        getData();
        getFamousData();
        // Runs with whatever hasCompleted holds now (false on the very first load), before
        // leftData's reply can change it. rightData repeats the choice once the flag is known.
        if (!hasCompleted) {
            selectNextData(selectLeftPosition);
        } else {
            selectData(selectLeftPosition);
        }
    }

    /**
     * 网址注册框
     */
    private void showResigter(String url, String weChat, int days) {
        // The dialog cannot be dismissed by back or an outside tap; only its cancel button closes
        // it.
        AlertRegisterDialog dialog = new AlertRegisterDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(url);
        dialog.setDays(days);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                // Captures the dialog's code image as drawn on screen and writes it to the
                // gallery.
                saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
            }

            @Override
            public void onCopyClick() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the given account text on the clipboard before the external app is opened,
                // so it can be pasted there.
                cm.setText(weChat);
                CustomToast.showToast(getContext(), "微信号复制成功", 2000);
                // A Handler built without a looper posts to the current thread's looper. The 1000
                // ms delay leaves the success toast visible before the app switch.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // Targets a fixed launcher activity of an external package. If that
                            // package is missing, startActivity throws ActivityNotFoundException
                            // and the catch shows an install hint.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK starts the external app in its own task rather than on this
                            // app's back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);
            }
        }).show();
    }

    /**
     * 将布局转为bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.buildDrawingCache();
        // The bitmap uses the view's current size. Bitmap.createBitmap throws
        // IllegalArgumentException when that width or height is 0, as it is for a view not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存二维码到图库
     */
    public void saveImageToGallery(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        // Any external storage state other than mounted ends the save with a toast, and nothing is
        // written.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(getContext(), "sdcard未使用", 2000);
            return;
        }

        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked. A
            // failure there surfaces later as FileNotFoundException.
            appDir.mkdir();
        }
        // Names come from the current millisecond, so two saves in the same millisecond would
        // target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, so the code stays as sharp as the drawn view allows.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // An output file that cannot be opened is treated as a missing photo permission, and
            // the user is pointed to the settings.
            CustomToast.showToast(getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            // Any other write error closes the stream if it was opened and returns with no message
            // to the user.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return;
        }

        ContentValues contentValues = new ContentValues();
        // The saved file is registered with MediaStore and announced by a scan broadcast, so
        // gallery apps list it without a rescan.
        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));

        CustomToast.showToast(getContext(), "保存二维码成功", 2000);
    }

    /**
     * 提示开通会员对话框
     */
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            vipDialog = new CustomDialog(getContext());
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // Built once, so the nickname in the title is fixed at first use; a null nickname
            // becomes an empty string. "Go" opens VIPActivity and either button dismisses the
            // dialog.
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), "")).setNegtive("取消").setPositive("前往").showOutDate(true).setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！").setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    vipDialog.dismiss();
                    startActivity(new Intent(getContext(), VIPActivity.class));
                }

                @Override
                public void onNegtiveClick() {
                    vipDialog.dismiss();
                }
            }).show();
        } else {
            // Later calls reuse the instance and skip show() if it is already on screen, so taps
            // never stack two copies.
            if (!vipDialog.isShowing()) vipDialog.show();
        }
    }

    /**
     * 校园版体验提示框
     */
    private void showKnowDialog(String title, String content) {
        // Builds a fresh dialog on every call with a single confirm button, which dismisses it.
        MatureDialog dialog = new MatureDialog(getContext());
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters. A success replaces both the poem list and its adapter.
        ApiService.getInstance(getContext()).getUid("article/getInterestingPoetry", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    poemBeanArrayList = JSON.parseArray(httpResult.getResultStr(), PoemBean.class);
                    poemAdapter = new PoemAdapter(poemBeanArrayList, getActivity());
                    // The bound list may already be gone when the reply lands. The adapter is
                    // still created, and the poem tap handler can read the new list.
                    if (poemContentList != null) {
                        poemContentList.setFocusable(false);
                        poemContentList.setAdapter(poemAdapter);
                    }
                    poemAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void showPoemVideoDialog(List<PoemBean> poemBeanArrayList, int position, int id) {
        // The dialog gets the whole poem list plus the tapped index, not just one poem.
        PoemCompleteDialog dialog = new PoemCompleteDialog(getContext(), poemBeanArrayList, position);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new PoemCompleteDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                // The player is released before dismissal so playback stops with the dialog.
                dialog.videoPlayer.release();
                dialog.dismiss();
            }
        }).show();
    }

    public void getFamousData() {
        HashMap<String, String> params = new HashMap<>();
        // Same album endpoint as getClassicsData, but with no articleForm parameter.
        ApiService.getInstance(getContext()).getUid("articleAlbum/getList", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    dataList = (ArrayList<AlbumBean>) JSON.parseArray(httpResult.getResultStr(), AlbumBean.class);
                    albumAdapter = new AlbumAdapter(dataList, getActivity());
                    if (famousContentList != null) {
                        famousContentList.setFocusable(false);
                        famousContentList.setAdapter(albumAdapter);
                    }
                    albumAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    public void getClassicsData() {
        HashMap<String, String> params = new HashMap<>();
        // The articleForm value is all that separates this request from getFamousData.
        params.put("articleForm", "3");
        ApiService.getInstance(getContext()).getUid("articleAlbum/getList", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    dataNewList = (ArrayList<AlbumBean>) JSON.parseArray(httpResult.getResultStr(), AlbumBean.class);
                    albumNewAdapter = new AlbumAdapter(dataNewList, getActivity());
                    if (classicsContentList != null) {
                        classicsContentList.setFocusable(false);
                        classicsContentList.setAdapter(albumNewAdapter);
                    }
                    albumNewAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void reloadV2Data() {
        // The page resets to 1 and the old rows are cleared before loading, so page 1 is not
        // appended after stale items.
        currentPage = 1;
        rightVideoData.clear();
        // The adapter is null until the first loadVideo success; after that it is told the list
        // was emptied so stale rows disappear right away.
        if (rightVideoAdapter != null) {
            rightVideoAdapter.notifyDataSetChanged();
        }
        loadVideo(type, currentPage);
    }


    private void loadMoreV2Data() {
        // Advances the page before the request. On a failure, failLoadMore rolls it back so the
        // same page is retried on the next pull.
        currentPage = currentPage + 1;
        loadVideo(type, currentPage);
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back itself, the press stops here and
        // the fragment does not pass it on.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 加载绘本分类
     */
    public void loadArticleType() {
        HashMap<String, String> params = new HashMap<>();
        // Stored in pictureTypeCall and sent with no parameters.
        pictureTypeCall = ApiService.getInstance(getContext()).getUid("articleListV2/getArticleType", params);
        pictureTypeCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    List<ArticleType> articleTypeList = JSONObject.parseArray(httpResult.getDataListStr().toString(), ArticleType.class);
                    // The list is rebuilt from scratch on each success, so repeated loads never
                    // duplicate rows.
                    leftData.clear();
                    if (!hasCompleted) {
                        // The synthetic first row has id -1, the same value leftData and
                        // selectNextData send as a type for the pending list, with sort 0 and
                        // isDelete 0.
                        ArticleType articleType = new ArticleType();
                        articleType.setId(-1);
                        articleType.setType("待完成");
                        articleType.setIsDelete(0);
                        articleType.setSort(0);
                        leftData.add(articleType);

                        for (ArticleType type : articleTypeList) {
                            leftData.add(type);
                        }
                    } else {
                        leftData.addAll(articleTypeList);
                    }
                    Log.d("TAG", "onResponse1112: " + leftData);
                    // A new adapter is created each time and handed the current
                    // selectLeftPosition, so the highlighted row survives the reload.
                    leftAdapter = new PictureBookLeftAdapter(leftData, LayoutInflater.from(getContext()));
                    if (titleList != null) {
                        titleList.setFocusable(false);
                        titleList.setAdapter(leftAdapter);
                        leftAdapter.setSelectedId(selectLeftPosition);
                        // Defers the change notice to the list instead of notifying the new
                        // adapter directly.
                        titleList.deferNotifyDataSetChanged();
                    }
                    // Content loads only after the list matches hasCompleted, so the
                    // position-to-type mapping lines up with the rows on screen.
                    rightData();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    // Server errors are reported through ErrorManager as JSON with the endpoint
                    // and the server message.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "articleListV2/getArticleType");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "articleListV2/getArticleType");
                // getCause() is null for an exception created without a cause, so the reported
                // description may be null.
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 加载绘本内容
     */
    public void loadPicture(int type) {
        HashMap<String, String> params = new HashMap<>();
        // The category type is sent as a decimal string, for example "-1" for the pending list.
        params.put("type", Integer.toString(type));

        selectPictureCall = ApiService.getInstance(getContext()).getUid("articleListV2/getPictureBook", params);
        selectPictureCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // A success replaces pictureBook and builds a new adapter around it.
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getDataStr().toString());
                    PictureBook pictureBook = JSONObject.toJavaObject(jsonObject, PictureBook.class);
                    PictureBookFragment.this.pictureBook = pictureBook;
                    rightAdapter = new PictureBookRightRvAdapter(PictureBookFragment.this.pictureBook, getActivity());
                    // A tap on an item only moves the adapter's selection here.
                    rightAdapter.setItemClick(position -> {
                        rightAdapter.setSelectedId(position);
                    });
                    // As in the other loaders, the adapter is built even when the bound list is
                    // gone, and only the setAdapter step is skipped.
                    if (conList != null) {
                        conList.setFocusable(false);
                        conList.setAdapter(rightAdapter);
                    }
                    rightAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "articleListV2/getPictureBook");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "articleListV2/getPictureBook");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 查询待完成绘本，判断是否已全部完成后加载分类
     */
    public void leftData() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the pending list under type -1. The reply is used only to set hasCompleted and
        // is not shown.
        params.put("type", "-1");

        selectPictureCall = ApiService.getInstance(getContext()).getUid("articleListV2/getPictureBook", params);
        selectPictureCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getDataStr().toString());
                    PictureBook pictureBook = JSONObject.toJavaObject(jsonObject, PictureBook.class);
                    // The books count as completed only when both the one-star and two-star lists
                    // are empty; a single entry in either keeps the pending row.
                    if (pictureBook.getOneStarList().size() == 0 && pictureBook.getTwoStarList().size() == 0) {
                        hasCompleted = true;
                    } else {
                        hasCompleted = false;
                    }
                    // Categories load only after hasCompleted is known, because loadArticleType
                    // decides from it whether to prepend the pending row.
                    loadArticleType();
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "articleListV2/getPictureBook");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
                // The spinner closes after a success or a server error. After a server error the
                // chain stops, and no categories or content are requested.
                dismissLoading();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Unlike most failure handlers here, this one checks isDestroyed before dismissing
                // the spinner and showing the toast.
                if (isDestroyed()) return;

                dismissLoading();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "articleListV2/getPictureBook");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 加载左边选中分类对应的内容
     */
    public void rightData() {
        // Chooses the mapping that matches how leftData was built, then loads the selected row's
        // content.
        if (!hasCompleted) {
            selectNextData(selectLeftPosition);
        } else {
            selectData(selectLeftPosition);
        }
    }

    /**
     * 完成后切换相对应的值
     */
    public void selectData(int position) {
        // Maps rows of the completed list, which has no pending row, to server types. Position 0
        // requests 13, position 3 requests 15, and position 13 also requests 13. Positions above
        // 13 match no case, so nothing is requested and pictureBook stays null.
        pictureBook = null;
        switch (position) {
            case 0:
                loadPicture(13);
                break;
            case 1:
                loadPicture(11);
                break;
            case 2:
                loadPicture(12);
                break;
            case 3:
                loadPicture(15);
                break;
            case 4:
                loadPicture(16);
                break;
            case 5:
                loadPicture(17);
                break;
            case 6:
                loadPicture(10);
                break;
            case 7:
                loadPicture(9);
                break;
            case 8:
                loadPicture(18);
                break;
            case 9:
                loadPicture(14);
                break;
            case 10:
                loadPicture(19);
                break;
            case 11:
                loadPicture(20);
                break;
            case 12:
                loadPicture(8);
                break;
            case 13:
                loadPicture(13);
                break;
        }
    }

    /**
     * 未完成时切换相关联值
     */
    public void selectNextData(int position) {
        // Same table shifted down one row because of the pending entry: position 0 requests -1,
        // and each position n from 1 to 13 requests what selectData(n - 1) requests. For example,
        // position 4 requests 15, like selectData(3).
        pictureBook = null;

        switch (position) {
            case 0:
                loadPicture(-1);
                break;
            case 1:
                loadPicture(13);
                break;
            case 2:
                loadPicture(11);
                break;
            case 3:
                loadPicture(12);
                break;
            case 4:
                loadPicture(15);
                break;
            case 5:
                loadPicture(16);
                break;
            case 6:
                loadPicture(17);
                break;
            case 7:
                loadPicture(10);
                break;
            case 8:
                loadPicture(9);
                break;
            case 9:
                loadPicture(18);
                break;
            case 10:
                loadPicture(14);
                break;
            case 11:
                loadPicture(19);
                break;
            case 12:
                loadPicture(20);
                break;
            case 13:
                loadPicture(8);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "onResume123: 刷新");
    }

    /**
     * 视频左边列表接口
     */
    public void loadVideoType() {
        HashMap<String, String> params = new HashMap<>();
        // Stored in videoTypeCall and sent with no parameters.
        videoTypeCall = ApiService.getInstance(getContext()).getUid("article/getVideoType", params);
        videoTypeCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    List<videoType> list = JSONObject.parseArray(httpResult.getDataListStr().toString(), videoType.class);
                    // Contents are replaced in place, then wrapped in a new adapter.
                    // requireActivity is reached only after the isDestroyed check has passed.
                    leftVideoData.clear();
                    leftVideoData.addAll(list);
                    leftVideoAdapter = new PictureBookLeftVideoAdapter(leftVideoData, LayoutInflater.from(requireActivity()));
                    if (shiPinTitleList != null) {
                        shiPinTitleList.setFocusable(false);
                        shiPinTitleList.setAdapter(leftVideoAdapter);
                        shiPinTitleList.deferNotifyDataSetChanged();
                    }
                } else {
                    // Server errors show the generic network text here, not the server's message.
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "article/getVideoType");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "article/getVideoType");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private boolean isDestroyed() {
        // The checks short-circuit left to right, so getActivity() is only dereferenced after it
        // is known to be non-null.
        return getContext() == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    private void showLoading() {
        // No dialog is created or shown once the host activity is gone or finishing.
        if (isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingAlertDialog(getActivity());
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Returns quietly if the spinner was never created or the activity is already gone.
        if (loadingDialog == null || isDestroyed()) return;
        loadingDialog.dismiss();
    }

    private void failLoadMore(int page) {
        if (pullToRefreshLayout != null) {
            // Closes the footer as a failed load instead of leaving it spinning.
            pullToRefreshLayout.finishLoadMore(false);
        }
        // The rollback happens only if no refresh or later load has moved currentPage since this
        // request. For example, page 3 failing while currentPage is 3 resets it to 2, so the next
        // pull retries page 3. Page 1 is never rolled back.
        if (page > 1 && this.currentPage == page) {
            this.currentPage = page - 1;
        }
    }

    /**
     * 视频右边列表接口
     */
    public void loadVideo(int type, int currentPage) {
        // The parameters shadow the fields of the same names, so the failure handlers below pass
        // the page that was actually requested.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", Integer.toString(type));
        params.put("page", Integer.toString(currentPage));

        selectPictureCall = ApiService.getInstance(getContext()).getUid("article/listVideo", params);
        selectPictureCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getDataStr().toString());
                    VideoBean videoBean = JSONObject.toJavaObject(jsonObject, VideoBean.class);
                    // Pages are appended to the shared list. A new adapter is set over the whole
                    // list on every page.
                    rightVideoData.addAll(videoBean.getList());
                    rightVideoAdapter = new PictureBookRightVideoAdapter(rightVideoData, getActivity());
                    if (shiPinConList != null) {
                        shiPinConList.setFocusable(false);
                        shiPinConList.setAdapter(rightVideoAdapter);
                        shiPinConList.deferNotifyDataSetChanged();
                    }
                    Log.d("TAG", "onResponse43443: " + videoBean.getTotal() + ":" + rightVideoData.size());
                    if (pullToRefreshLayout != null) {
                        // With total 25 and ten videos per page, after two pages 25 > 20, so the
                        // footer stays ready for more. After the third page 25 is not greater than
                        // 25, so no-more-data is set.
                        if (videoBean.getTotal() > rightVideoData.size()) {
                            pullToRefreshLayout.finishLoadMore();
                        } else {
                            pullToRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "article/listVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    // Rolls back the page advance before the error is reported.
                    failLoadMore(currentPage);
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "article/listVideo");
                jsonObject.put("failDesc", t.getCause());
                failLoadMore(currentPage);
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 打开视频播放页
     */
    private void showAlertVideo(videoInfo videoInfo) {
        // Passes the video id as the "videoId" extra to the player screen.
        startActivity(new Intent(getContext(), VideoPlayActivity.class).putExtra("videoId", videoInfo.getId()));
    }

    private void getParentClassList() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the application context for the client, and unlike the other handlers this callback
        // has no isDestroyed check.
        ApiService.getInstance(QDApplication.getContext())
                .getUid("parentClass/getVideo/fine/text", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());

                // The data is parsed before success is checked, so the fallback alert below may
                // receive a partly filled object or null.
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (parentClassData != null) {
                    parentClassData.getLink();
                }

                // Either a server failure or the helper declining to show the class dialog falls
                // back to the VIP alert with whatever data was parsed.
                if (!httpResult.isSuccess() || !TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
                    DialogUtils.INSTANCE.showVipAlertDialog(getContext(), parentClassData, true);
                    return;
                }

                PictureBookFragment.this.showParentClassDialog(parentClassData);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network failure shows the same VIP alert with no class data.
                DialogUtils.INSTANCE.showVipAlertDialog(getContext(), null, true);
            }
        });
    }

    /**
     * 点击诗词
     */
    private void clickPoemItem(List<PoemBean> poemBeanArrayList, int position) {
        PoemBean poemBean = poemBeanArrayList.get(position);
        // A locked poem shows a one-button lock dialog with a sound. Back and outside taps cannot
        // close it.
        if (poemBean.getLock()) {
            VideoLockAlertDialog dialog = new VideoLockAlertDialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSoundStr(R.raw.book_locking);
            dialog.setTitle("提示").setCancel("").setMessage("阅读更多绘本\n再来解锁吧!").setSingle(true).show();
        } else {
            showPoemVideoDialog(poemBeanArrayList, position, poemBean.getId());
        }
    }

    /**
     * 点击视频
     */
    private void clickVideo(int position) {
        // The row is highlighted even when its id is 0 and no player opens.
        rightVideoAdapter.setSelectedId(position);
        videoInfo videoInfo = rightVideoData.get(position);
        if (videoInfo.getId() != 0) {
            showAlertVideo(videoInfo);
        }
    }

    private void showParentClassDialog(ParentClassData parentClassData) {
        // The guards run in order: no data, a gone activity or an already visible dialog each
        // return without showing anything.
        if (parentClassData == null) return;

        if (isDestroyed()) return;

        if (parentClassDialog != null && parentClassDialog.isShowing()) return;

        // A cached but hidden dialog is shown again as it was first built; the new parentClassData
        // is not applied to it.
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
        } else {
            // When isMarketOrder is 1, a separate market dialog is shown through DialogUtils. It
            // is not cached, so each call builds it again.
            if (parentClassData.getIsMarketOrder() == 1) {
                DialogUtils.INSTANCE.showParentMarketDialog(getActivity(), parentClassData);
            } else {
                // In all other cases a ParentClassDialog is built and cached. Its buttons delegate
                // to the dialog's own addTeacher and saveImage methods.
                parentClassDialog = new ParentClassDialog(getActivity(), parentClassData);
                parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                    @Override
                    public void onAddTeacherClick() {
                        parentClassDialog.addTeacher();
                    }

                    @Override
                    public void onSaveImageClick() {
                        parentClassDialog.saveImage();
                    }

                    // The fragment takes no action of its own on close.
                    @Override
                    public void onCloseClick() {
                    }
                });
                parentClassDialog.show();
            }
        }
    }
}
