/*
 * Binds HistoryVoiceBean items to recycled item_story_vioce rows. Each row shows a cover, a mm:ss
 * duration, a play or pause background, a notice marker, a lock overlay and a new-unlock badge.
 * getView caches child views in a ViewHolder on the row tag, then styles each row from the bean's
 * selected flag, the adapter's lastPlayId and the mType string given at construction. The play
 * icon sends taps to MyOtherClickListener with the row position taken from its tag. Title taps
 * play the title audio, or show a lazily built lock tip dialog for locked items. setLastPlayId
 * moves the last-played marking, which shows once the list is redrawn.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.pelralia.melmenex.bean.HistoryVoiceBean;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.view.TopCompoundDrawable;

import java.util.ArrayList;

/**
 * 声音页面适配器
 */

public class StoryVoiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity mContext;
    private ArrayList<HistoryVoiceBean> dataList;
    private MyOtherClickListener nListener;
    /**
     * Must not be null, because getView calls equals on it for every unselected row. It picks
     * between two ways of marking the last played item.
     */
    private String mType;

    private OneButtonTextDogDialog lockTipDialog;

    /**
     * lastPlayId is compared with each bean's getId to find the last played row. The list is kept
     * by reference, not copied.
     */
    public StoryVoiceAdapter(ArrayList<HistoryVoiceBean> datas, int lastPlayId, Activity mContext, MyOtherClickListener nListener, String mType) {
        super();
        this.dataList = datas;
        this.lastPlayId = lastPlayId;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.nListener = nListener;
        this.mType = mType;
    }

    public int getLastPlayId() {
        return lastPlayId;
    }

    /**
     * Only stores the id. Rows change only after the caller asks for a redraw, for example with
     * notifyDataSetChanged.
     */
    public void setLastPlayId(int lastPlayId) {
        this.lastPlayId = lastPlayId;
    }

    private int lastPlayId;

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
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_story_vioce, null);
            holder.iv = (ImageView) view.findViewById(R.id.voice_img);
            holder.titleTv = (TextView) view.findViewById(R.id.title_text);
            holder.timeImage = (ImageView) view.findViewById(R.id.time_image);
            holder.timeText = (TextView) view.findViewById(R.id.time_text);
            holder.playImage = (ImageView) view.findViewById(R.id.play_image);
            holder.playImage.setTag(position);
            holder.noticeImage = (ImageView) view.findViewById(R.id.notice_image);
            holder.lockLayout = view.findViewById(R.id.lockLayout);
            holder.ivNewUnlock = view.findViewById(R.id.ivNewUnlock);
            holder.tvTomorrowUnlock = holder.lockLayout.findViewById(R.id.tvTomorrowUnlock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HistoryVoiceBean bean = dataList.get(position);

        holder.titleTv.setText(bean.getStoryName() + "");
        // Splits the duration in seconds into minutes and seconds and pads each below 10 with a
        // zero. For example, 125 gives m=2, s=5 and "02:05", and 754 gives "12:34". Minutes are
        // not wrapped into hours, so 3725 shows "62:05".
        int m = bean.getStorySecond() / 60;
        int s = bean.getStorySecond() % 60;
        String ms;
        String ss;
        if (m > 9) {
            ms = m + "";
        } else {
            ms = "0" + m + "";
        }
        if (s > 9) {
            ss = s + "";
        } else {
            ss = "0" + s + "";
        }
        String longtime = ms + ":" + ss;

        holder.timeText.setText(longtime);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18));
        Glide.with(QDApplication.getContext()).
                load(bean.getCover())
                .apply(options)
                .into(holder.iv);

        holder.playImage.setOnClickListener(nListener);
        holder.playImage.setTag(position);
        // The selected flag takes priority over lastPlayId. A selected row never shows the notice
        // marker, whatever its id.
        boolean isSelected = bean.getSelected();
        if (isSelected) {
            holder.playImage.setBackgroundResource(R.drawable.voice_play);
            holder.noticeImage.setVisibility(View.INVISIBLE);
            holder.titleTv.setTextColor(Color.parseColor("#5BBEFF"));
        } else {
            holder.playImage.setBackgroundResource(R.drawable.voice_puse);
            holder.titleTv.setTextColor(Color.parseColor("#4d4d4d"));
            // In StoryActivity mode, the last played row keeps the grey text and shows the notice
            // marker. In any other mode the marker stays hidden, and the last played row gets the
            // same blue text as a selected row.
            if (mType.equals("StoryActivity")) {
                if (bean.getId() == lastPlayId) {
                    holder.noticeImage.setVisibility(View.VISIBLE);
                } else {
                    holder.noticeImage.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.noticeImage.setVisibility(View.INVISIBLE);
                if (bean.getId() == lastPlayId) {
                    holder.titleTv.setTextColor(Color.parseColor("#5BBEFF"));
                }
            }
        }

        String titleAudio = bean.getTitleAudioNew();
        setTitleLeftDrawable(holder.titleTv, titleAudio);
        // The lambda captures this row's bean and audio URL and replaces any listener left from an
        // earlier binding of the recycled view.
        holder.titleTv.setOnClickListener(v -> {
            if (bean != null) {
                if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                    showLockTipDialog();
                } else {
                    TitleAudioUtils.playAudio(mContext, titleAudio);
                }
            }
        });
        if (bean != null) {
            // Visibility is set on both branches so a recycled row drops the previous item's lock
            // state. Only a non-null value of 1 counts as locked.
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
            // The badge is hidden whenever the notice marker is visible. This check must therefore
            // run after the selected/lastPlayId branch has set the marker for this bean, or it
            // would read the previous item's marker state on a recycled row.
            if (bean.getIsNewUnlock() != null && bean.getIsNewUnlock() == 1 && holder.noticeImage.getVisibility() != View.VISIBLE) {
                holder.ivNewUnlock.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewUnlock.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private void setTitleLeftDrawable(TextView tvTitle, String url) {
        if (tvTitle != null && mContext != null) {
            boolean haveAudio = !TextUtils.isEmpty(url);
            // A null or empty URL picks the disabled icon, and any other string picks the red
            // sound icon.
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, haveAudio ?
                    R.drawable.ic_list_title_sound_red :
                    R.drawable.ic_list_title_sound_disable);
            if (rightDrawable == null) {
                return;
            }
            TopCompoundDrawable compoundDrawable = new TopCompoundDrawable(rightDrawable);
            // setCompoundDrawables uses the bounds already set instead of intrinsic ones, so the
            // inner drawable and the wrapper are sized before they are attached.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            compoundDrawable.setBounds(0, 0, compoundDrawable.getMinimumWidth(), compoundDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(compoundDrawable, null, null, null);

        }
    }

    public static final class ViewHolder {
        private ImageView iv;
        private TextView titleTv;
        private ImageView timeImage;
        private TextView timeText;
        private ImageView playImage;
        private ImageView noticeImage;
        private ImageView ivNewUnlock;
        private TextView tvTomorrowUnlock;
        private View lockLayout;
    }

    /**
     * 为ListView定义的点击处理类
     */
    public static abstract class MyOtherClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Expects the Integer position that getView puts on the play icon's tag; any other tag
            // type fails the cast.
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
            // Built once and reused for every later tap on a locked title.
            this.lockTipDialog = createLockTipDialog();
        }
        if (this.lockTipDialog != null) {
            this.lockTipDialog.show();
        }
    }

    private OneButtonTextDogDialog createLockTipDialog() {
        try {
            // The dialog has a title, a message, one button label and a raw sound resource. If
            // building it throws, the error is logged and null is returned, showLockTipDialog
            // shows nothing, and the next tap tries to build it again.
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
