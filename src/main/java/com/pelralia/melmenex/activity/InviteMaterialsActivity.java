/*
 * Shows promotion materials in two tabs: a poster banner with a share button, and a list of
 * promotion articles. onCreate binds views, sets up the top bar and the article list, then calls
 * loadData, whose one request fills both the banner and the shared articles list. The tab buttons
 * go through onClick to didSelectIndex, which only swaps visibility and text size. The share
 * button captures the banner after a short delay, crops its side margins into the image field, and
 * opens a bottom sheet whose item tag (0 or 1) is passed to shareWxImg. Sharing is enabled only
 * while the banner pager is idle.
 */
package com.pelralia.melmenex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.PosterBannerAdapter;
import com.pelralia.melmenex.base.BaseRecyclerAdapter;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.bean.InviteMaterialList;
import com.pelralia.melmenex.decorator.RecyclerViewSpacesItemDecoration;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推广素材
 */
public class InviteMaterialsActivity extends AppCompatActivity {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.iv_poster_line)
    ImageView ivPosterLine;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.btn_poster)
    RelativeLayout btnPoster;
    @BindView(R.id.iv_article_line)
    ImageView ivArticleLine;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.btn_article)
    RelativeLayout btnArticle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_invite)
    ImageButton btnInvite;
    @BindView(R.id.lv_articles)
    RecyclerView lvArticles;

    /**
     * Stays null until loadData succeeds; the article click handler reads its channel name, which
     * is only reachable once articles are filled in the same success branch that sets this field.
     */
    private InviteMaterialList materialList;
    /**
     * The adapter holds this same list, so it must be changed in place (clear and addAll) followed
     * by a notify call; assigning a new list would leave the adapter showing the old one.
     */
    private List<InviteMaterialList.PromotionArticle> articles = new ArrayList<>();
    /**
     * Built at field initialisation with the application context; each row shows the article title
     * and loads its cover image.
     */
    private BaseRecyclerAdapter<InviteMaterialList.PromotionArticle> adapter = new BaseRecyclerAdapter<InviteMaterialList.PromotionArticle>(QDApplication.getContext(), articles) {
        @Override
        public void bindData(RecyclerViewHolder holder, int position, InviteMaterialList.PromotionArticle item) {
            holder.setText(R.id.tv_item_article, item.getTitle());
            ImageView ivCover = (ImageView) holder.getView(R.id.iv_item_article);
            // Glide is bound to this activity, so image loads follow the activity's lifecycle.
            Glide.with(InviteMaterialsActivity.this).load(item.getImage()).into(ivCover);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_promotion_article;
        }
    };
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is the pager's idle state; disabling the button during any drag or settle
            // means a capture never shows a page caught mid-swipe.
            if (state == 0) {       //表示此时viewpager完全静止了
                //此时允许分享
                btnInvite.setEnabled(true);
            } else {                                              //只要有一点滚动，都不让分享
                //此时不允许分享
                btnInvite.setEnabled(false);
            }
        }
    };
    /**
     * Created when the activity is constructed on the main thread, so the delayed capture in
     * sharePoster runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Cropped banner capture written by the sharePoster runnable and read by shareWxImg, so a
     * share always sends the most recent capture.
     */
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_materials);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        topBar.setTitle("素材库");
        topBar.addLeftImageButton(R.mipmap.back, R.layout.activity_invite_materials).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lvArticles.addItemDecoration(new RecyclerViewSpacesItemDecoration(0));
        lvArticles.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos indexes the shared articles list, which matches the adapter's rows.
                InviteMaterialList.PromotionArticle article = articles.get(pos);
                // The url extra combines the article id with the article's own channel name, while
                // channelId comes from the list-level channel name.
                startActivity(new Intent(InviteMaterialsActivity.this, InviteArticleActivity.class)
                        .putExtra("id", article.getId())
                        .putExtra("title", article.getTitle())
                        .putExtra("url", "https://app.example/page/promotion/tweet.html?aid=" + article.getId() + "&cid=" + article.getChannelName() + "&type=group&source=Android")
                        .putExtra("channelId", materialList.getChannelName()));
            }
        });
        lvArticles.setAdapter(adapter);

        // Called last so the adapter, layout manager and click listener are already in place when
        // the data arrive.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; any other key returns false without reaching the superclass
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    private void loadData() {
        // The dialog is dismissed in both the response and the failure callback, so it never stays
        // on screen after the request ends.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        ApiService.getInstance(this).getUAid("promotion/appSourceList", null).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                // A response with a non-success result falls to the else branch and shows the
                // server's message.
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    materialList = JSON.parseObject(result.getDataStr(), InviteMaterialList.class);
                    // The banner adapter takes the whole material list; auto-looping is off and
                    // the gallery effect shows neighbouring pages at the sides.
                    banner.setAdapter(new PosterBannerAdapter(materialList, InviteMaterialsActivity.this))
                            .isAutoLoop(false)
                            .setBannerGalleryEffect(15, 30)
                            .addOnPageChangeListener(onPageChangeListener);
                    // Replacing contents in place keeps the list the adapter already holds.
                    articles.clear();
                    articles.addAll(materialList.getProArtList());
                    adapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                // Transport failures show a fixed network-error message for 2000 ms.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @OnClick({R.id.btn_poster, R.id.btn_article, R.id.btn_invite})
    public void onClick(View view) {
        // Each of the three bound buttons reaches this method; the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_poster:
                didSelectIndex(0);
                break;
            case R.id.btn_article:
                didSelectIndex(1);
                break;
            case R.id.btn_invite:
                sharePoster();
                break;
        }
    }

    private void didSelectIndex(int index) {
        // Index 0 enlarges the poster label to 28dip with its underline and shrinks the article
        // label to 16dip; any other index does the reverse.
        tvPoster.setTextSize(TypedValue.COMPLEX_UNIT_DIP, index == 0 ? 28f:16f);
        ivPosterLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, index == 0 ? 16f:28f);
        // Underlines use INVISIBLE so they keep their space and the tab labels do not shift, while
        // the content panels below use GONE.
        ivArticleLine.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);

        banner.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        btnInvite.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        lvArticles.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }

    private void sharePoster() {
        // The drawing cache is built on the click, and read 100 ms later inside the posted
        // runnable.
        banner.setDrawingCacheEnabled(true);
        banner.buildDrawingCache();
        //延迟回调，处理分享事件
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = banner.getDrawingCache();
                //裁掉左右两侧的边距
                int clipW = QMUIDisplayHelper.dp2px(InviteMaterialsActivity.this, 45);
                image = Bitmap.createBitmap(bitmap, clipW, 0, bitmap.getWidth() - clipW * 2, bitmap.getHeight());
                showSimpleBottomSheetGrid();
                // The cache is released only after the cropped bitmap has been made and the sheet
                // requested.
                banner.destroyDrawingCache();
            }
        }, 100L);
    }

    /**
     * 底部弹出九宫格选择框
     */
    private void showSimpleBottomSheetGrid() {
        // The capture runs 100 ms after the click, so the activity may already be closing; showing
        // a dialog then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The third argument of each addItem is the item's tag, 0 for chat and 1 for moments,
        // matching the values shareWxImg accepts.
        final QMUIBottomSheet bottomSheet = new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.umeng_socialize_wechat, "分享到微信", 0, 0)
                .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", 1, 0)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // Reads back the tag given to addItem, so this cast relies on those tags
                        // being ints.
                        int tag = (int) itemView.getTag();

                        shareWxImg(tag);

                    }
                })
                .build();
        bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        bottomSheet.show();
    }

    /**
     * 分享到微信
     *
     * @param shareto 0分享到微信好友，1分享到微信朋友圈
     */
    public void shareWxImg(int shareto) {
        // Sends whatever bitmap the last capture stored in image.
        SQShareToWxUtils.shareImageToWx(this, image, shareto);
    }

    /**
     * Builds an id from the current time in milliseconds, prefixed by type when it is not null;
     * for example "img" gives "img" followed by the timestamp digits.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
