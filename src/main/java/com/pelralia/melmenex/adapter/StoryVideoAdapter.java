/*
 * Binds a list of HistoryVideoBean items to recycled item_story_video rows. getView keeps each
 * row's child views in a ViewHolder on the row tag, then sets the lock overlay, the
 * tomorrow-unlock label and the new-unlock badge from the bean's flags, loads the cover through
 * Glide, and picks a title icon by whether a title audio URL exists. Play-icon taps go to the
 * caller's MyClickListener, which reads the row position back from the view tag. Title taps play
 * the title audio, or show one lazily built tip dialog if the item is locked.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.view.TopCompoundDrawable;

import java.util.ArrayList;

/**
 * 视频页面适配器
 */
public class StoryVideoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity mContext;
    /**
     * The caller's list is kept by reference. getCount and getView index into it directly, so
     * later edits by the caller appear once the list is redrawn.
     */
    private ArrayList<HistoryVideoBean> dataList;
    private MyClickListener mListener;

    /**
     * Built on the first tap on a locked title and reused after that. It stays null while
     * construction keeps failing.
     */
    private OneButtonTextDogDialog lockTipDialog;

    public StoryVideoAdapter(ArrayList<HistoryVideoBean> datas, Activity mContext, MyClickListener mListener) {
        super();
        this.dataList = datas;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // With no recycled row, the layout is inflated and its children are looked up once into a
        // ViewHolder. Recycled rows reuse the holder and skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_story_video, null);
            holder.iv = (ImageView) view.findViewById(R.id.video_img);
            holder.videoPlay = (ImageView) view.findViewById(R.id.video_play);
            holder.titleTv = (TextView) view.findViewById(R.id.video_title);
            holder.lockLayout = view.findViewById(R.id.lockLayout);
            holder.ivNewUnlock = view.findViewById(R.id.ivNewUnlock);
            // The label is looked up inside the lock overlay, so it can only show while the
            // overlay is visible.
            holder.tvTomorrowUnlock = holder.lockLayout.findViewById(R.id.tvTomorrowUnlock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HistoryVideoBean bean = dataList.get(position);
        if (bean != null) {
            // The null check keeps an unknown lock state from being unboxed, and only 1 counts as
            // locked. Both branches set visibility because a recycled row may still show the
            // previous item's state.
            if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                holder.lockLayout.setVisibility(View.VISIBLE);

                if (bean.getTomorrowUnlock() == 1) {
                    holder.tvTomorrowUnlock.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTomorrowUnlock.setVisibility(View.GONE);
                }
            } else {
                holder.lockLayout.setVisibility(View.GONE);
            }
        }
        if (bean != null) {
            if (bean.getIsNewUnlock() != null && bean.getIsNewUnlock() == 1) {
                holder.ivNewUnlock.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewUnlock.setVisibility(View.GONE);
            }
        }

        holder.titleTv.setText(bean.getStoryName() + "");
        Log.d("TAG", "getView233: " + dataList.size() + ":" + position);

        // Glide is given the application context, so the load follows the application's lifecycle
        // and not this activity's.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18));
        Glide.with(QDApplication.getContext()).
                load(bean.getCover())
                .apply(options)
                .into(holder.iv);


        holder.videoPlay.setOnClickListener(mListener);
        // MyClickListener.onClick casts this tag back to Integer. It is reset on every bind so a
        // recycled row reports its current position.
        holder.videoPlay.setTag(position);
        String titleAudio = bean.getTitleAudioNew();
        setTitleLeftDrawable(holder.titleTv, titleAudio);
        holder.titleTv.setOnClickListener(v -> {
            if (bean != null) {
                if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                    showLockTipDialog();
                } else {
                    TitleAudioUtils.playAudio(mContext, titleAudio);
                }
            }

        });

        return view;
    }

    private void setTitleLeftDrawable(TextView tvTitle, String url) {
        if (tvTitle != null && mContext != null) {
            boolean haveAudio = !TextUtils.isEmpty(url);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, haveAudio ?
                    R.drawable.ic_list_title_sound :
                    R.drawable.ic_list_title_sound_disable);
            if (rightDrawable == null) {
                return;
            }
            TopCompoundDrawable compoundDrawable = new TopCompoundDrawable(rightDrawable);
            // setCompoundDrawables draws with the bounds already set, so the wrapped drawable and
            // its wrapper both get the minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            compoundDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(compoundDrawable, null, null, null);

        }
    }

    public static final class ViewHolder {
        private ImageView iv;
        private ImageView videoPlay;
        private TextView titleTv;
        private ImageView ivNewUnlock;
        private TextView tvTomorrowUnlock;
        private View lockLayout;
    }

    /**
     * 为ListView定义的点击处理类
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be an Integer position, as getView sets it; any other
            // tag fails the cast.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * item的点击回调
     */
    public interface OnItemClick {
        void click(int position, int type);
    }

    private void showLockTipDialog() {
        if (this.lockTipDialog == null) {
            this.lockTipDialog = createLockTipDialog();
        }
        if (this.lockTipDialog != null) {
            this.lockTipDialog.show();
        }
    }

    private OneButtonTextDogDialog createLockTipDialog() {
        try {
            // Any exception while building the dialog is logged and null is returned. The field
            // then stays null, so the next locked-title tap tries again.
            return new OneButtonTextDogDialog(mContext)
                    .setTitle("温馨提示")
                    .setMessage("倒霉狗正在加油解锁中~\n多多阅读，明天倒霉狗还会解锁新\n故事给你听！ ")
                    .setButtonText("确定")
                    .setSoundStr(R.raw.happy_story_lock_tip);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "createLockTipDialog()发生异常----:" + e.getMessage());
        }
        return null;
    }
}
