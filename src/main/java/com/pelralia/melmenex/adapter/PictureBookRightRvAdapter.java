/*
 * Shows picture books as a RecyclerView grid of cards. The constructor flattens a PictureBook's
 * graded sub-lists into one ordered list. Binding fills each card and sets its difficulty tag and
 * a dimmed lock overlay from the new-word count, cognition rate and unlock flag. A tap only hands
 * the position to the OnItemClick listener. setSelectedId is the separate public action: it either
 * opens StoryIndexActivity or shows a lock dialog. From that dialog a parent arithmetic check
 * leads to prefetching the book's images and word audio on a background thread, then opening
 * StudyWordActivity.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.TitleAudioUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrarex.lib.dns.cache.RemoteFileCache;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.StoryIndexActivity;
import com.pelralia.melmenex.activity.StudyWordActivity;
import com.pelralia.melmenex.bean.CacheBean;
import com.pelralia.melmenex.bean.PictureBook;
import com.pelralia.melmenex.bean.PictureListBean;
import com.pelralia.melmenex.bean.WordBean;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.dialog.LockAlertDialog;
import com.pelralia.melmenex.utils.RemoteFileCacheDownloader;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureBookRightRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flattened list built once in the constructor; every adapter position, item id and click
     * index refers to this order.
     */
    private List<PictureListBean> dataList = new ArrayList<>();
    private PictureBook pictureBook;
    private Activity mContext;
    private LayoutInflater inflater;
    private OnItemClick itemClick;
    private CustomDialog vipDialog;

    /**
     * list must be non-null because getType() is read at once, while null or empty sub-lists are
     * skipped. Type -1 adds only two-star then one-star items. Any other type adds one-to-ten,
     * zero, ten, two-star, one-star, then three-star. Example: type 0 with two one-to-ten items
     * and one three-star item gives positions 0 and 1 for the first two and 2 for the last.
     */
    public PictureBookRightRvAdapter(PictureBook list, Activity mContext) {
        this.pictureBook = list;
        this.mContext = mContext;
        if (null != mContext) {
            inflater = LayoutInflater.from(mContext);
        }
        if (dataList.size() != 0) {
            dataList.clear();
        }
        if (list.getType() == -1) {
            if (list.getTwoStarList() != null && list.getTwoStarList().size() != 0) {
                for (PictureListBean pictureList : list.getTwoStarList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getOneStarList() != null && list.getOneStarList().size() != 0) {
                for (PictureListBean pictureList : list.getOneStarList()) {
                    dataList.add(pictureList);
                }
            }
        } else {
            if (list.getOneToTenList() != null && list.getOneToTenList().size() != 0) {
                for (PictureListBean pictureList : list.getOneToTenList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getZeroList() != null && list.getZeroList().size() != 0) {
                for (PictureListBean pictureList : list.getZeroList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getTenList() != null && list.getTenList().size() != 0) {
                for (PictureListBean pictureList : list.getTenList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getTwoStarList() != null && list.getTwoStarList().size() != 0) {
                for (PictureListBean pictureList : list.getTwoStarList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getOneStarList() != null && list.getOneStarList().size() != 0) {
                for (PictureListBean pictureList : list.getOneStarList()) {
                    dataList.add(pictureList);
                }
            }
            if (list.getThreeStarList() != null && list.getThreeStarList().size() != 0) {
                for (PictureListBean pictureList : list.getThreeStarList()) {
                    dataList.add(pictureList);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Devices that SQDeviceInfoUtil.is1500pxPad reports as pads get the pad card layout; all
        // others get the phone layout.
        int layout = R.layout.item_picture_book_right;
        if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
            layout = R.layout.pad_item_picture_book_right;
        }

        View rootView = LayoutInflater.from(mContext).inflate(layout, parent, false);

        // An anonymous holder is enough because onBindViewHolder looks up its child views again on
        // every bind instead of caching them.
        return new RecyclerView.ViewHolder(rootView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tvTitle;
        ImageView iv;
        ImageView newImage;
        ImageView topImage;
        TextView word;
        TextView unKnowWord;
        TextView level;
        RatingBar startRt;
        RelativeLayout back_ground;
        ImageView locking;

        tvTitle = holder.itemView.findViewById(R.id.tv);
        iv = holder.itemView.findViewById(R.id.iv);
        newImage = holder.itemView.findViewById(R.id.new_image);
        topImage = holder.itemView.findViewById(R.id.top_image);
        word = holder.itemView.findViewById(R.id.word_tv);
        unKnowWord = holder.itemView.findViewById(R.id.unknow_tv);
        level = holder.itemView.findViewById(R.id.level_tv);
        startRt = holder.itemView.findViewById(R.id.start_rt);
        back_ground = holder.itemView.findViewById(R.id.back_ground);
        locking = holder.itemView.findViewById(R.id.locking);

        PictureListBean bean = dataList.get(position);
        // Titles over 9 characters are cut to their first 9 plus "...", so a 12-character title
        // shows characters 0–8 followed by the dots.
        if (bean.getTitle().length() > 9) {
            tvTitle.setText(String.format("%s...", bean.getTitle().substring(0, 9)));
        } else {
            tvTitle.setText(bean.getTitle());
        }

        word.setText(String.format("%s个字", bean.getWordNum()));
        unKnowWord.setText(String.format("%s个生字", bean.getNewWord()));
        // Maps readFlag to a label: above 2 is read, 0 is unread, 1 or 2 is in progress. The same
        // value then drives the star rating.
        int readFlag = bean.getReadFlag();
        if (readFlag > 2){
            level.setText("已读");
        }else if (readFlag == 0){
            level.setText("未读");
        }else if (readFlag > 0&&readFlag < 3){
            level.setText("阅读中");
        }

        startRt.setRating(bean.getReadFlag());
        // The tag is chosen in order: cognition rate exactly 100 means easy, whatever the word
        // count; otherwise fewer than 11 new words means suitable; otherwise hard. Example: 13 new
        // words at rate 80 is hard but unlocked, while 13 at rate 70, or any count above 15, also
        // shows the lock overlay.
        if (bean.getCognitionRate() == 100) {
            unKnowWord.setText(bean.getNewWord() + "个生字" + "(容易)");
            unKnowWord.setTextColor(Color.parseColor("#30A0E4"));
            topImage.setImageResource(R.drawable.picture_easy);
            // Each branch hides the overlay first because recycled item views may still show the
            // overlay from a previously locked book.
            back_ground.setVisibility(View.INVISIBLE);
        } else if (bean.getNewWord() < 11) {
            unKnowWord.setText(String.format("%s个生字(合适)", bean.getNewWord()));
            unKnowWord.setTextColor(Color.parseColor("#01B692"));
            topImage.setImageResource(R.drawable.picture_recommend);
            back_ground.setVisibility(View.INVISIBLE);
        } else if (bean.getNewWord() > 10) {
            unKnowWord.setText(String.format("%s个生字(难)", bean.getNewWord()));
            unKnowWord.setTextColor(Color.parseColor("#FF7C53"));
            topImage.setImageResource(R.drawable.picture_hard);
            back_ground.setVisibility(View.INVISIBLE);
            if (bean.getNewWord() > 10 && bean.getNewWord() < 16 && bean.getCognitionRate() < 75) {
                showLock(back_ground);
            } else if (bean.getNewWord() > 15) {
                showLock(back_ground);
            }
        }

        // Runs after the difficulty tag so a book that is not unlocked is dimmed whatever its tag.
        if (!bean.isUnLock7Word()) {
            showLock(back_ground);
        }

        // isNew is a string, and the badge shows only when it equals exactly "true"; anything else
        // hides it.
        if (bean.getIsNew().equals("true")) {
            newImage.setVisibility(View.VISIBLE);
        } else {
            newImage.setVisibility(View.GONE);
        }

        Glide.with(QDApplication.getContext()).load(bean.getCover()).into(iv);
        // The audio string is captured for the click listener and also picks the enabled or
        // disabled sound icon beside the title.
        String titleAudioNew = bean.getTitleAudioNew();
        setTitleLeftDrawable(tvTitle, titleAudioNew);
        tvTitle.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleAudioUtils.playAudio(mContext, titleAudioNew);
            }
        }));
        // The position is fixed at bind time, so the listener receives the index this view was
        // last bound to.
        final int mPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(mPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they are not stable across changes to dataList.
        return position;
    }

    /**
     * Because && binds tighter than ||, the lock test reads: (11–15 new words and rate below 75)
     * or more than 15 new words or not unlocked. Example: 12 new words at rate 80 that are
     * unlocked fall through to open the story.
     */
    public void setSelectedId(int position) {
        PictureListBean txt = dataList.get(position);
        // 这里添加锁定操作
        if (txt.getNewWord() > 10 && txt.getNewWord() < 16 && txt.getCognitionRate() < 75 || txt.getNewWord() > 15 || !txt.isUnLock7Word()) {
            // 生字过多的绘本弹出弹窗
            Log.d("TAG", "setSelectedId:  锁定点击事件 ");
            LockAlertDialog dialog = new LockAlertDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Empty button texts are passed to the dialog. Positive dismisses and, only when the
            // main activity instance exists and is not destroyed, calls its showRead. Negative
            // dismisses and moves on to the parent check.
            dialog.setTitle("温馨提示").setNegtive("").setPositive("").setSoundStr(R.raw.lock_recommend).setShowClose(true).setMessage("这篇绘本生字较多，读起来可能会有挑战性，暂时不建议阅读，快去读一读推荐的绘本吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new LockAlertDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            if (QDMainActivity.Companion.getInstance()!= null) {
                                if (!QDMainActivity.Companion.getInstance().isDestroyed()){
                                    QDMainActivity.Companion.getInstance().showRead();
                                }
                            }

                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                            showCalculate(txt);
                        }
                    }).show();
        } else {
            Log.d("TAG", "setSelectedId:  未锁定点击事件 ");
            // Unlocked books open the story index with the book id, "more" false, an empty "like",
            // readFrom "6" and the picture-book flag.
            Intent intent = new Intent(mContext, StoryIndexActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", txt.getId());
            bundle.putSerializable("more", false);
            bundle.putSerializable("like", "");
            bundle.putString("readFrom", "6");
            bundle.putSerializable("isFromPictureBook", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        }

    }

    /**
     * A null bean returns before any dialog is built. The left button only dismisses. The right
     * button starts prefetching and opens StudyWordActivity with readFlag 1, parent-company mode
     * and the normal-reading question type.
     */
    private void showCalculate(PictureListBean bean) {
        if (bean == null)
            return;

        JisuanDialog dialog = new JisuanDialog(mContext);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftBtnText("取消").setRightBtnText("确定")
                .setSimpleCalculate(true)
                .setMessage("为避免孩子误操作,请回答以下问题:")
                .setCalculateOnRight(true)
                .setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        // getCache is asynchronous, so the word activity starts at once and does
                        // not wait for the prefetch to finish.
                        getCache(bean.getId());
                        Intent intent = new Intent(mContext, StudyWordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("id", bean.getId());
                        bundle.putSerializable("title", bean.getTitle());
                        bundle.putSerializable("readFlag", 1);
                        bundle.putSerializable("parentCompanyMode", true);
                        bundle.putSerializable("questionType", "正常阅读");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }).show();
    }

    /**
     * Sends the id as a string. On a successful result it parses a CacheBean, preloads each image
     * URL into Glide's disk cache as a decoded resource, then hands the bean to setCacheFile. A
     * non-success result does nothing, and a network failure shows a 2-second toast.
     */
    private void getCache(int id) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("id", id + "");
        ApiService.getInstance(mContext).getUid("article/getCache", requestMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    CacheBean cacheBean = JSON.parseObject(result.getDataStr(), CacheBean.class);
                    for (int i = 0; i < cacheBean.getImageArray().size(); i++) {
                        Glide.with(QDApplication.getContext()).load(cacheBean.getImageArray().get(i)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                    }
                    setCacheFile(cacheBean);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void setCacheFile(CacheBean cacheBean) {
        // A background thread is used because each word may check the cache and start a download,
        // and the loop covers the whole word array.
        new Thread(() -> {
            for (int i = 0; i < cacheBean.getWordArray().size(); i++) {
                WordBean wordBean = cacheBean.getWordArray().get(i);
                // The file name is pinyin plus tone, with every "ü" replaced by "zlh", plus
                // ".mp3". Example: pinyin "lü" with tone 4 gives "lü4", then "lzlh4", then
                // "lzlh4.mp3".
                String target1 = wordBean.getPinyin() + wordBean.getTone();
                String fileResNew = "";
                if (target1.contains("ü")) {
                    Log.d("PreCache", "onResponse12221:包含该字符串 ");
                    fileResNew = fileResNew + target1.replace("ü", "zlh");
                } else {
                    fileResNew = fileResNew + target1;
                }
                String fileName = fileResNew + ".mp3";

                String keyBing1 = RemoteFileCache.buildRemoteKey("http://video.example/audioNewBz/ownwordNew/", fileName);
                // 没有被使用，并且没有做过缓存
                boolean fileexist = fileIsExists(fileResNew);
                if (!fileexist && !RemoteFileCache.hasValidCache(mContext, keyBing1, "mp3")) {
                    Log.d("PreCache", "onResponse12221:第一关不存在-- " + wordBean.getWord() + "--" + target1);
                    RemoteFileCacheDownloader.downLoadFromServer(QDApplication.getContext(), "http://video.example/audioNewBz/ownwordNew/", fileName);
                } else {
                    Log.d("PreCache", "onResponse12221:第一关存在-- " + wordBean.getWord() + "--" + target1);
                }
                // The second clip is keyed by word id: for id 57 the bundled raw name checked is
                // "zlh57" and the remote file is "57.mp3".
                String fileSecond = String.valueOf(wordBean.getId());
                String fileThird = "zlh" + fileSecond;
                String fThird = fileSecond + ".mp3";

                String keyBing3 = RemoteFileCache.buildRemoteKey("https://video.example/audioNewBz/testReadLoudnormIQnNew/", fThird);
                boolean fileexist3 = fileIsExists(fileThird);
                if (!fileexist3 && !RemoteFileCache.hasValidCache(mContext, keyBing3, "mp3")) {
                    Log.d("PreCache", "onResponse12221:第三关不存在-- " + wordBean.getWord() + "--" + fileThird);
                    RemoteFileCacheDownloader.downLoadFromServer(QDApplication.getContext(), "https://video.example/audioNewBz/testReadLoudnormIQnNew/", fThird);
                } else {
                    Log.d("PreCache", "onResponse12221:第三关存在-- " + wordBean.getWord() + "--" + fileThird);

                }
            }
        }).start();

    }

    /**
     * Uses reflection over R.raw's declared fields, so it returns true exactly when a bundled raw
     * resource has that name. A thrown exception stops the scan and yields false.
     */
    public boolean fileIsExists(String strFile) {
        Field[] fields = R.raw.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (fields[i].getName().equals(strFile)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return false;
    }

    /**
     * Shows the overlay and sets its background drawable's alpha to 80 out of 255, a light dim.
     * The view must have a background or getBackground() returns null.
     */
    private void showLock(View backGround) {
        backGround.setVisibility(View.VISIBLE);
        backGround.getBackground().setAlpha(80);
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Returns without change when the view or activity is null. An empty or null audio string
     * selects the disabled icon. Bounds must be set by hand because setCompoundDrawables draws
     * using the drawable's own bounds.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudio) {
        if (tvTitle == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable_16 : R.drawable.ic_list_title_sound_16);
        // 必须做判空处理
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClick {
        void click(int index);
    }
}
