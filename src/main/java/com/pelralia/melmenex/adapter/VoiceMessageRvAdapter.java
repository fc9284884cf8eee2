/*
 * Shows a list of voice messages as chat bubbles and plays each message's audio clips one after
 * another through the shared SoundUtils player. getItemViewType picks the left or right layout
 * from the message's user type. When showAll is false the list collapses to a single row holding
 * the last message. Every tap goes through the selectPos and isPlaying fields: it stops and resets
 * the previously tapped cell, then either stops playback or starts the clip chain. Left-side
 * messages also report read progress to the server and can start playing on their own when bound.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.SingleVoiceMessage;
import com.pelralia.melmenex.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows can be either of two view holder classes, so onBindViewHolder dispatches on the holder's
 * class rather than on the view type.
 */
public class VoiceMessageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, binding the newest unread left-side message schedules a tap on it, so it starts
     * playing without user action.
     */
    private boolean isAutoPlayFirst;
    private Context mContext;
    private ArrayList<SingleVoiceMessage> dataList;
    private LayoutInflater inflater;//反映到各个界面的布局元素
    private ReplyItemRvAdapter parentAdapter;
    private RecyclerView listView;

    /**
     * One flag for the whole adapter, because SoundUtils is a single shared player. A tap decides
     * between stopping and starting from this flag, not from the tapped row.
     */
    private boolean isPlaying = false;
    /**
     * Adapter position of the last tapped audio cell, or -1 for none. A tap at a different
     * position first stops the player and restores that cell's static icon.
     */
    private int selectPos = -1;
    /**
     * False collapses the list to one row that shows the last element of dataList (see getRealPos
     * and getItemCount).
     */
    private boolean showAll;

    public VoiceMessageRvAdapter(ArrayList<SingleVoiceMessage> dataList, LayoutInflater inflater, Context context) {
        this.dataList = dataList;
        this.inflater = inflater;
        this.mContext = context;
    }

    /**
     * These values match SingleVoiceMessage.getUserType(): 1 inflates the left layout, and 0 or
     * any other value inflates the right one.
     */
    public static final int TYPE_RIGHT = 0;
    public static final int TYPE_LEFT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LEFT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_left_reply_cell, parent, false);
            return new LeftViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_right_reply_cell, parent, false);
            return new RightViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index goes through getRealPos, so the single collapsed row takes the type of the
        // last message. With an empty list the position itself is returned.
        return (dataList != null && !dataList.isEmpty()) ? dataList.get(getRealPos(position)).getUserType() : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, with showAll false and five messages, position 0 binds dataList.get(4).
        SingleVoiceMessage voiceMessage = dataList.get(getRealPos(position));
        if (holder instanceof LeftViewHolder) {
            setLeftInfo((LeftViewHolder) holder, voiceMessage, position);
        } else {
            setRightInfo((RightViewHolder) holder, voiceMessage, position);
        }
    }

    public void setAutoPlayFirst(boolean autoPlayFirst) {
        isAutoPlayFirst = autoPlayFirst;
    }

    private void setRightInfo(RightViewHolder viewHolder, SingleVoiceMessage voiceMessage, int position) {
        // Views are looked up again on every bind and stored in the holder. The click handlers
        // read these holder fields.
        if (voiceMessage == null || viewHolder == null) return;

        viewHolder.tv_send_time = viewHolder.itemView.findViewById(R.id.send_time_tv);
        viewHolder.iv_head = viewHolder.itemView.findViewById(R.id.user_iv);
        viewHolder.iv_audio = viewHolder.itemView.findViewById(R.id.audio_iv);
        viewHolder.iv_audio_clint = viewHolder.itemView.findViewById(R.id.audio_clint_iv);

        // If the time string fails to parse, createTimeDate stays null and the label shows the raw
        // string.
        Date createTimeDate = null;
        try {
            SimpleDateFormat createTimeSbf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            createTimeDate = createTimeSbf.parse(voiceMessage.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat
                sbfMm = new SimpleDateFormat("MM", Locale.getDefault()),
                sbfDd = new SimpleDateFormat("dd", Locale.getDefault()),
                sbfH = new SimpleDateFormat("HH", Locale.getDefault()),
                sbfM = new SimpleDateFormat("mm", Locale.getDefault());
        String
                createTimeMm = createTimeDate == null ? null : sbfMm.format(createTimeDate),
                createTimeDd = createTimeDate == null ? null : sbfDd.format(createTimeDate),
                createTimeH = createTimeDate == null ? null : sbfH.format(createTimeDate),
                createTimeM = createTimeDate == null ? null : sbfM.format(createTimeDate);

        // A parsed time is shown as month-day hour:minute, for example "03-07 14:05"; the year and
        // seconds are dropped.
        viewHolder.tv_send_time.setText(createTimeDate == null ? voiceMessage.getCreateTime() : String.format("%s-%s %s:%s", createTimeMm, createTimeDd, createTimeH, createTimeM));
        if (!TextUtils.isEmpty(voiceMessage.getHeadImgUrl())) {
            Glide.with(QDApplication.getContext()).load(voiceMessage.getHeadImgUrl()).into(viewHolder.iv_head);
        } else {
            viewHolder.iv_head.setImageResource(R.drawable.user);
        }

        // The animated icon is loaded only when the message object itself reports playing.
        // Skipping the memory cache and keeping only the decoded resource on disk applies to this
        // GIF load.
        if (voiceMessage.isPlaying()) {
            Glide.with(QDApplication.getContext()).asGif()
                    .load(R.drawable.right_clint_gif)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.iv_audio_clint);
        }

        // 语音播放
        viewHolder.iv_audio.setOnClickListener(view -> {
            // Trace: tap row 2 while row 0 plays. selectPos is 0, so the player stops, row 0 gets
            // its static icon, selectPos becomes 2 and isPlaying becomes false, and the branch
            // below then starts row 2. Tapping row 2 again skips this block and, with isPlaying
            // true, stops playback.
            if (selectPos != position) {
                if (selectPos != -1) {
                    SoundUtils.getInstance().stop();
                    // Looks up the cell by adapter position in listView. This needs
                    // setListView to have been called before any tap.
                    ImageView iv = findClintIv(selectPos);
                    if (iv != null && dataList.get(getRealPos(selectPos)).getUserType() == 1) {
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(QDApplication.getContext()).load(R.drawable.audio_clint_left).apply(options).into(iv);
                    } else if (iv != null && dataList.get(getRealPos(selectPos)).getUserType() == 0) {
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(QDApplication.getContext()).load(R.drawable.audio_clint_right).apply(options).into(iv);
                    }
                    selectPos = position;
                    setPlaying(false, position);
                } else {
                    selectPos = position;
                }
            }
            // The parent adapter is told about this message id, with false, before playback is
            // started or stopped.
            if (parentAdapter != null) parentAdapter.setAudioStatus(voiceMessage.getId(), false);
            if (isPlaying) {
                clickOffIsPlaying(false, viewHolder.iv_audio_clint, position);
            } else {
                clickOffNoPlay(false, voiceMessage, viewHolder.iv_audio_clint, position);
            }
        });
    }

    /**
     * The left-side version of the tap handler, called by the click listener and by auto-play.
     * Unlike the right side, it passes true as bRead, so finishing the last clip reports the
     * message as fully listened.
     */
    private void clickLeftPlay(LeftViewHolder viewHolder, SingleVoiceMessage voiceMessage, int position) {
        if (selectPos != position) {
            if (selectPos != -1) {
                SoundUtils.getInstance().stop();
                ImageView iv = findClintIv(selectPos);
                if (iv != null && dataList.get(getRealPos(selectPos)).getUserType() == 1) {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(QDApplication.getContext()).load(R.drawable.audio_clint_left).apply(options).into(iv);
                } else if (iv != null && dataList.get(getRealPos(selectPos)).getUserType() == 0) {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(QDApplication.getContext()).load(R.drawable.audio_clint_right).apply(options).into(iv);
                }
                selectPos = position;
                setPlaying(false, position);
            } else {
                selectPos = position;
            }
        }

        // Reports the message as opened, without readEnd, before playback starts. The readEnd
        // report is sent only from the completion of the last clip.
        setListened(voiceMessage.getId(), false);
        if (parentAdapter != null) parentAdapter.setAudioStatus(voiceMessage.getId(), false);
        if (isPlaying) {
            clickOffIsPlaying(true, viewHolder.iv_audio_clint, position);
        } else {
            clickOffNoPlay(true, voiceMessage, viewHolder.iv_audio_clint, position);
        }
    }

    private void setLeftInfo(LeftViewHolder viewHolder, SingleVoiceMessage voiceMessage, int position) {
        if (voiceMessage == null || viewHolder == null) return; // 当前详情消息为空 或 ViewHolder为空

        // As on the right side, views are looked up on every bind, and the name and unread marker
        // exist only in the left layout.
        viewHolder.tv_teacher_name = viewHolder.itemView.findViewById(R.id.teacher_tv);
        viewHolder.tv_send_time = viewHolder.itemView.findViewById(R.id.send_time_tv);
        viewHolder.iv_teacher_head = viewHolder.itemView.findViewById(R.id.user_iv);
        viewHolder.iv_no_listen = viewHolder.itemView.findViewById(R.id.no_listen_iv);
        viewHolder.iv_audio = viewHolder.itemView.findViewById(R.id.audio_iv);
        viewHolder.iv_audio_clint = viewHolder.itemView.findViewById(R.id.audio_clint_iv);
        viewHolder.tv_teacher_name.setText(voiceMessage.getTeacherName());
        Date createTimeDate = null;
        try {
            SimpleDateFormat createTimeSbf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            createTimeDate = createTimeSbf.parse(voiceMessage.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat
                sbfY = new SimpleDateFormat("yyyy", Locale.getDefault()), // 年
                sbfMm = new SimpleDateFormat("MM", Locale.getDefault()),
                sbfDd = new SimpleDateFormat("dd", Locale.getDefault()),
                sbfH = new SimpleDateFormat("HH", Locale.getDefault()),
                sbfM = new SimpleDateFormat("mm", Locale.getDefault()),
                sbfS = new SimpleDateFormat("ss", Locale.getDefault());
        String
                createTimeMm = createTimeDate == null ? null : sbfMm.format(createTimeDate),
                createTimeDd = createTimeDate == null ? null : sbfDd.format(createTimeDate),
                createTimeH = createTimeDate == null ? null : sbfH.format(createTimeDate),
                createTimeM = createTimeDate == null ? null : sbfM.format(createTimeDate);

        viewHolder.tv_send_time.setText(createTimeDate == null ? voiceMessage.getCreateTime() : String.format("%s-%s %s:%s", createTimeMm, createTimeDd, createTimeH, createTimeM));

        if (!TextUtils.isEmpty(voiceMessage.getTeacherHeadImgUrl())) {
            Glide.with(QDApplication.getContext()).load(voiceMessage.getTeacherHeadImgUrl()).into(viewHolder.iv_teacher_head);
        } else {
            viewHolder.iv_teacher_head.setImageResource(R.drawable.user);
        }

        // isRead 0 shows the unread marker and 1 hides it. Any other value leaves the visibility
        // as the recycled view had it.
        if (voiceMessage.getIsRead() == 0) {
            viewHolder.iv_no_listen.setVisibility(View.VISIBLE);
        } else if (voiceMessage.getIsRead() == 1) {
            viewHolder.iv_no_listen.setVisibility(View.GONE);
        }

        if (voiceMessage.isPlaying()) {
            Glide.with(QDApplication.getContext()).asGif()
                    .load(R.drawable.left_clint_gif)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.iv_audio_clint);
        }

        // 语音播放
        viewHolder.iv_audio.setOnClickListener(view -> clickLeftPlay(viewHolder, voiceMessage, position));

        // Both settings target the last message. With showAll off, the only row is position 0,
        // which getRealPos maps to the last index. With showAll on and, say, 4 messages, newIndex
        // is 3.
        int newIndex = showAll ? dataList.size() - 1 : 0;
        Log.d("===wpt===", "newIndex=" + newIndex);
        if (isAutoPlayFirst &&
                voiceMessage.getIsRead() == 0 && // 未读
                position == newIndex) {
            // Posting runs the tap on a later main-thread turn, after this bind has returned,
            // rather than from inside onBindViewHolder.
            new Handler(Looper.getMainLooper()).post(() -> clickLeftPlay(viewHolder, voiceMessage, position));
        }
    }

    @Override
    public int getItemCount() {
        // With showAll false there is one row (none when dataList is empty), even when dataList holds more.
        return showAll ? dataList.size() : Math.min(1, dataList.size());
    }

    /**
     * Marks the adapter as playing before the stream starts, then attaches an error listener only
     * if SoundUtils exposes a player after playOnline.
     */
    private void playMP3(String mp3Url, int pos, MediaPlayer.OnCompletionListener mOnCompletionListener) {
        setPlaying(true, pos);
        SoundUtils.getInstance().playOnline(mp3Url, mOnCompletionListener);
        if (SoundUtils.getInstance().getPlayer() != null) {
            SoundUtils.getInstance().getPlayer().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    CustomToast.showToast(QDApplication.getContext(), "播放失败:" + what + "-" + extra, 2000);
                    // By the MediaPlayer contract, returning false makes the player call the
                    // completion listener, so after the toast the clip chain moves on as if the
                    // clip had ended.
                    return false;
                }
            });
        }
    }

    /**
     * Sends the message id to the read-status endpoint. With bRead true it adds readEnd=1, which
     * marks the message as listened to the end.
     */
    private void setListened(int id, boolean bRead) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        if (bRead) {
            params.put("readEnd", "1");
        }
        // The request is asynchronous and the response is ignored. Only a transport failure shows
        // a toast, and the local isRead value is not changed either way.
        ApiService.getInstance(inflater.getContext()).getUid("voiceMessageRecord/updateToReadV2", params).enqueue(new Callback<JSONObject>() {
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }

            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }
        });
    }

    public void setListView(RecyclerView listView) {
        this.listView = listView;
    }

    public void setParentAdapter(ReplyItemRvAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * Stops the shared player and clears isPlaying. It returns without stopping if the cell's icon
     * view is null.
     */
    private void clickOffIsPlaying(boolean bRead, ImageView audio_clint_iv, int position) {
        Log.d("===wpt===", "clickOffIsPlaying_pos=" + position+",iv="+audio_clint_iv);
        if (audio_clint_iv == null) return;
        SoundUtils.getInstance().stop();
        setPlaying(false, position);
    }

    private void clickOffNoPlay(boolean bRead, SingleVoiceMessage singleVoiceMessage, ImageView audio_clint_iv, int position) {
        if (singleVoiceMessage == null || audio_clint_iv == null) return;
        // Every start begins at the first clip of the message's sound list.
        playSoundList(bRead, singleVoiceMessage.getSoundListObj(), 0, position, singleVoiceMessage.getId());
    }

    /**
     * Plays one clip and schedules the next from the completion callback, so the clips play
     * strictly in order. A null or empty list, an index past the end, or an empty URL makes it
     * return without playing anything further.
     */
    private void playSoundList(boolean bRead, ArrayList<String> soundList, int index, int position, int id) {
        if (soundList == null || soundList.isEmpty() || soundList.size() <= index) return;
        String mp3Url = soundList.get(index);
        if (TextUtils.isEmpty(mp3Url)) return;

        playMP3(mp3Url, position, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is reset before the next clip is requested on it.
                mp.reset();
                // Example: with 3 URLs, clips 0, 1 and 2 play in turn. After clip 2 completes,
                // isPlaying is cleared, the parent is notified and, for left messages, readEnd is
                // reported.
                if (index == soundList.size() - 1) {
                    setPlaying(false, position);
                    if (parentAdapter != null) {
                        parentAdapter.setAudioStatus(1, true);
                    }
                    if (bRead) {
                        setListened(id, true);
                    }
                } else {
                    playSoundList(bRead, soundList, index + 1, position, id);
                }
            }
        });
    }

    /**
     * Clears only the adapter's bookkeeping, so the next tap at any position counts as a fresh
     * selection. It does not call stop on the player.
     */
    public void reSetStatus() {
        setPlaying(false, -1);
        selectPos = -1;
    }

    /**
     * Only the adapter-wide flag changes. pos is used just for logging, and no row's
     * SingleVoiceMessage.isPlaying() is touched.
     */
    private void setPlaying(boolean isPlaying, int pos) {
        Log.d("===wpt===", "playing="+isPlaying+",pos="+pos);
        this.isPlaying = isPlaying;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * The holder fields are filled in setLeftInfo on each bind, not in the constructor.
     */
    static class LeftViewHolder extends RecyclerView.ViewHolder {
        TextView tv_teacher_name, tv_send_time, tv_audio_length;
        ImageView iv_teacher_head, iv_no_listen, iv_audio, iv_audio_clint;

        public LeftViewHolder(View itemView) {
            super(itemView);
        }


    }

    //右边
    static class RightViewHolder extends RecyclerView.ViewHolder {
        TextView tv_send_time, tv_audio_length;
        ImageView iv_audio, iv_head, iv_audio_clint;

        public RightViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * With one row, position 0 maps to the last element; for example, a size of 5 gives index 4.
     * Otherwise the position is used as the list index.
     */
    private int getRealPos(int pos) {
        return getItemCount() == 1 ? dataList.size()-1 : pos;
    }

    /**
     * Returns null when no holder is currently bound at that position, for example when it has
     * scrolled off screen. Callers then skip restoring that cell's icon.
     */
    private ImageView findClintIv(int pos) {
        RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : (ImageView) holder.itemView.findViewById(R.id.audio_clint_iv);
    }

}
