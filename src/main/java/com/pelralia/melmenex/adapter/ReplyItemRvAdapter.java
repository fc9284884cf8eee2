/*
 * Binds a list of voice-message cards, each holding its own nested RecyclerView of messages plus
 * record, play, delete and send buttons. A button tap stores the card index in selectPos and
 * usually reports it through setSelectedNum. It then posts a numbered Message to the host's
 * Handler, stores a matching control status on the card and rebinds that card. On rebind,
 * setDataInfo builds a fresh VoiceMessageRvAdapter over a copy of the card's messages, and only
 * the card at selectPos has its buttons redrawn from the stored status. The public methods
 * setRecordEnd, setStopPlay, sendSuccess and setAudioStatus change the selected card's status or
 * the messages' playing and read flags from outside, then trigger a redraw.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cn.drarolix.util.NetWorkUtil;
import cn.drarolix.util.YUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.SingleVoiceMessage;
import com.pelralia.melmenex.bean.VoiceMessageListBean;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

/**
 * Control statuses stored on a card are 0 recording, 1 recorded, 2 playing, 4 sending, 5 stopped,
 * and -1 with its buttons hidden (case 3 draws the same). The Message.what codes posted to the
 * handler are 0 record, 2 play, 3 delete, 4 send, 5 stop and 6 open the book.
 */
public class ReplyItemRvAdapter extends RecyclerView.Adapter<ReplyItemRvAdapter.ViewHolder> {
    protected LayoutInflater inflater;
    /**
     * One expand flag shared by every card. clickMoreMsg flips it for the selected card, and
     * sets it when another card becomes selected, so that card opens expanded.
     */
    protected boolean showAll = false;
    /**
     * Held by reference, so status changes and messages appended by sendSuccess land in the
     * caller's beans.
     */
    protected ArrayList<VoiceMessageListBean> dataList;
    protected Context mContext;
    protected Handler handler;
    /**
     * Both lists are cleared and refilled on every setDataInfo call, so they hold data from
     * whichever card was bound last, not from the selected one.
     */
    ArrayList<SingleVoiceMessage> listAll = new ArrayList<>();
    ArrayList<SingleVoiceMessage> singleData = new ArrayList<>();
    /**
     * Index of the card the last control tap or more-messages tap acted on; -1 means none yet.
     * Only this card gets setControlStatusView.
     */
    protected int selectPos = -1;
    protected OnClickListener mOnClickListener;
    /**
     * Chooses the teacher header or the book-line layout in onBindViewHolder, and is passed back
     * through onClickPlay.
     */
    protected boolean isTeacherTab;

    /**
     * The context must implement OnClickListener; otherwise the cast on the last line throws
     * ClassCastException.
     */
    public ReplyItemRvAdapter(ArrayList<VoiceMessageListBean> list, Context context, Handler handler, boolean isTeacherTab) {
        this.dataList = list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.isTeacherTab = isTeacherTab;
        this.mOnClickListener = (OnClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Views are looked up again on every bind rather than cached in the ViewHolder
        // constructor.
        holder.iv_cover = holder.itemView.findViewById(R.id.story_cover);
        holder.tv_first_line = holder.itemView.findViewById(R.id.audio_message_line1);
        holder.tv_second_line = holder.itemView.findViewById(R.id.audio_message_line2);
        initCommonView(holder);
        holder.wordsView = holder.itemView.findViewById(R.id.story_info_ll);
        holder.teacherView = holder.itemView.findViewById(R.id.ll_title_teacher);
        holder.ivTitleTeacher = holder.itemView.findViewById(R.id.iv_title_teacher);
        holder.tvTitleTeacher = holder.itemView.findViewById(R.id.tv_title_teacher_name);
        VoiceMessageListBean dataListBean = dataList.get(position);
        // A null bean returns after the lookups, so the row keeps the text, images and listeners
        // from its earlier bind.
        if (dataListBean == null) {
            return;
        }

        // The teacher tab shows the sender's cover and nickname in a header and hides the book
        // line and border; the other tab does the reverse.
        if (isTeacherTab) {
            holder.rlCardView.setBackgroundResource(R.drawable.ic_msg_teacher_card_bg);
            holder.teacherView.setVisibility(View.VISIBLE);
            holder.wordsView.setVisibility(View.GONE);
            holder.borderLine.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(mContext, dataListBean.getCover(), holder.ivTitleTeacher);
            holder.tvTitleTeacher.setText(dataListBean.getNickName());
        } else {
            holder.rlCardView.setBackgroundResource(R.drawable.ic_msg_works_card_bg);
            holder.teacherView.setVisibility(View.GONE);
            holder.wordsView.setVisibility(View.VISIBLE);
            holder.borderLine.setVisibility(View.VISIBLE);

            // Loading with the application context ties the request to the application's lifecycle
            // rather than to a screen.
            Glide.with(QDApplication.getContext()).load(dataListBean.getCover()).into(holder.iv_cover);

            // If the time is empty or does not parse as yyyy-MM-dd, the first line is left empty.
            holder.tv_first_line.setText("");
            if (!TextUtils.isEmpty(dataListBean.getSoundRecordCreatTime())) {
                Date date = null;
                try {
                    // parse(String) reads from the start of the text, so characters after the day,
                    // such as a time, do not cause a failure.
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dataListBean.getSoundRecordCreatTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    // A single-digit month or day is zero-padded, so month 7 prints as 07.
                    SimpleDateFormat simpleDateFormat_month = new SimpleDateFormat("MM", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat_day = new SimpleDateFormat("dd", Locale.getDefault());
                    String month = simpleDateFormat_month.format(date);
                    String day = simpleDateFormat_day.format(date);

                    // Fills the sentence with nickname, month-day and book title in that order.
                    holder.tv_first_line.setText(String.format("%s在%s-%s阅读的绘本《%s》", dataListBean.getNickName(), month, day, dataListBean.getTitle()));
                }
            }

        }

        // Normal binding never asks the inner list to auto-play its first message.
        setDataInfo(position, holder, false);

        initCommonListener(holder, position, dataListBean);

        // 打开绘本详情
        holder.iv_cover.setOnClickListener(view -> {
            // position is the value captured at this bind, and the host learns it through
            // setSelectedNum before code 6 is queued.
            mOnClickListener.setSelectedNum(position);
            Message.obtain(handler, 6).sendToTarget();
        });

        holder.tv_first_line.setOnClickListener(view -> {
            mOnClickListener.setSelectedNum(position);
            Message.obtain(handler, 6).sendToTarget();
        });
    }

    /**
     * Looks up the views used by the control buttons and the inner list; subclasses can reuse it.
     */
    protected void initCommonView(ReplyItemRvAdapter.ViewHolder holder) {
        holder.moreMsgView = holder.itemView.findViewById(R.id.more_msg_view);
        holder.tv_more_message = holder.itemView.findViewById(R.id.more_message_tv);
        holder.iv_more_message = holder.itemView.findViewById(R.id.more_message_iv);
        holder.listView = holder.itemView.findViewById(R.id.lv_audio_list);
        holder.rl_audio_alert = holder.itemView.findViewById(R.id.audio_alert_ll);
        holder.iv_audio_alert = holder.itemView.findViewById(R.id.audio_alert_iv);
        holder.iv_audio_play = holder.itemView.findViewById(R.id.audio_listen_iv);
        holder.iv_audio_delete = holder.itemView.findViewById(R.id.audio_delete_iv);
        holder.iv_audio_send = holder.itemView.findViewById(R.id.audio_send_iv);
        holder.wvl_wave = holder.itemView.findViewById(R.id.audio_record_wvl);
        holder.rlCardView = holder.itemView.findViewById(R.id.rl_card_view);
        holder.vUnRead = holder.itemView.findViewById(R.id.v_un_read);
        holder.borderLine = holder.itemView.findViewById(R.id.border_line);
    }

    /**
     * Every listener captures this bind's position and bean, and each one leaves the card
     * rebinding through notifyItemChanged. The send listener does so only when the network check
     * passes.
     */
    protected void initCommonListener(ReplyItemRvAdapter.ViewHolder holder, int position, VoiceMessageListBean dataListBean) {
        // 播放 / 停止播放
        holder.iv_audio_play.setOnClickListener(view -> {
            selectPos = position;
            // Toggles playback: any status other than 2 starts playing (code 2), and status 2
            // stops it (code 5).
            if (dataListBean.getControlStatus() != 2) {
                mOnClickListener.setSelectedNum(position);
                Message.obtain(handler, 2).sendToTarget();
                dataList.get(selectPos).setControlStatus(2);
            } else {
                // The stop branch does not call setSelectedNum, so the host keeps whatever index
                // it was given last.
                Message.obtain(handler, 5).sendToTarget();
                dataList.get(selectPos).setControlStatus(5);
            }
            // The rebind draws the new status, because setDataInfo calls setControlStatusView for
            // the card at selectPos.
            notifyItemChanged(selectPos);
        });

        holder.moreMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens or collapses the full message list of this card.
                clickMoreMsg(position);
            }
        });

        // 开始录音
        holder.iv_audio_alert.setOnClickListener(view -> {
            selectPos = position;
            mOnClickListener.setSelectedNum(position);
            // Status 0 makes the rebind show the wave line and start its animation.
            Message.obtain(handler, 0).sendToTarget();

            dataList.get(selectPos).setControlStatus(0);
            notifyItemChanged(selectPos);
        });

        // 删除录音
        holder.iv_audio_delete.setOnClickListener(view -> {
            selectPos = position;
            mOnClickListener.setSelectedNum(position);
            // Status -1 hides the play, delete and send buttons on rebind; the play button is also
            // hidden at once below.
            Message.obtain(handler, 3).sendToTarget();
            dataList.get(selectPos).setControlStatus(-1);
            notifyItemChanged(selectPos);
            holder.iv_audio_play.setVisibility(View.GONE);
        });

        // 发送录音
        holder.iv_audio_send.setOnClickListener(view -> {
            selectPos = position;
            mOnClickListener.setSelectedNum(position);

            // selectPos and setSelectedNum are already updated here, so a failed network check
            // still leaves this card selected.
            if (!NetWorkUtil.IsNetWorkEnable(mContext)) {
                CustomToast.showToast(mContext, "网络不可用，请稍后再试~");
                return;
            }

            // The sending status is drawn before code 4 is posted; the Message is queued, so the
            // handler runs only after this click returns.
            dataList.get(selectPos).setControlStatus(4);
            notifyItemChanged(selectPos);
            Message.obtain(handler, 4).sendToTarget();

        });
    }

    /**
     * Rebuilds the card's inner message list and, for the selected card only, its button state.
     * isAutoPlay is forwarded to the new inner adapter.
     */
    protected void setDataInfo(int position, ViewHolder holder, boolean isAutoPlay) {
        VoiceMessageListBean bean = dataList.get(position);
        // A null bean or a null message list returns before the unread dot, the count or the inner
        // adapter is touched.
        if (bean == null || bean.getVoiceMessageRecordV2List() == null) {
            return;
        }
        holder.vUnRead.setVisibility(bean.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);
        holder.borderLine.setVisibility(View.VISIBLE);
        // Turning off change animations stops rebound inner rows from cross-fading.
        if (holder.listView.getItemAnimator() != null) {
            ((SimpleItemAnimator) (holder.listView.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        // The count is taken from the bean's list, so it grows after sendSuccess appends a message
        // and the card rebinds.
        holder.tv_more_message.setText(String.format("以下共有%s条消息", bean.getVoiceMessageRecordV2List().size()));

        // The inner adapter gets a copy, so messages added to the bean later reach it only when a
        // new adapter is built on the next bind.
        ArrayList<SingleVoiceMessage> list = new ArrayList();
        list.addAll(bean.getVoiceMessageRecordV2List());
        // The cast requires the inner RecyclerView's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.listView.getLayoutParams();
        // Three is the threshold for the collapsed view: 2 messages get a 20dp top margin and no
        // more-messages bar, while 3 get 10dp and the bar.
        if (list.size() < 3) {
            params.topMargin = YUtils.dip2px(mContext, 20f);
            holder.moreMsgView.setVisibility(View.GONE);
        } else {
            params.topMargin = YUtils.dip2px(mContext, 10f);
            holder.moreMsgView.setVisibility(View.VISIBLE);
        }
        holder.listView.setLayoutParams(params);

        listAll.clear();
        listAll.addAll(list);

        singleData.clear();
        ArrayList<SingleVoiceMessage> tempVoiceMessageRecordV2List = new ArrayList();
        //从list最后一条开始添加
        for (int i = list.size() - 1; i >= 0; i--) {
            tempVoiceMessageRecordV2List.add(list.get(i));
        }
        // The loop reverses the copy, so index 0 is the last message: for messages a, b, c,
        // singleData ends as [c]. An empty list leaves it empty.
        if (!tempVoiceMessageRecordV2List.isEmpty()) {
            singleData.add(tempVoiceMessageRecordV2List.get(0));
        }

        // Every card that is not selected gets a new inner adapter that shows all messages only
        // when there are fewer than 3.
        if (selectPos == -1 || selectPos != position) {
            VoiceMessageRvAdapter adpter = null;
            int size = list.size();
            holder.moreMsgView.setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
            adpter = new VoiceMessageRvAdapter(list, inflater, mContext);
            adpter.setListView(holder.listView);
            // With 3 or more messages, a false value leaves the inner list collapsed until the
            // card is selected with showAll set.
            adpter.setShowAll(size < 3);
            adpter.setAutoPlayFirst(isAutoPlay);
            adpter.setParentAdapter(this);
            holder.listView.setAdapter(adpter);
        }

        // For the selected card, showAll decides the inner list. When it is false, under 3
        // messages still show in full; from 3 up, the list stays collapsed with the more-messages
        // text and arrow visible. When it is true, everything is shown.
        if (selectPos == position) {
            VoiceMessageRvAdapter adpter = null;
            if (!showAll) {
                if (list.size() < 3) {
                    // This branch does not call setParentAdapter, unlike the others.
                    adpter = new VoiceMessageRvAdapter(list, inflater, mContext);
                    adpter.setShowAll(true);
                    adpter.setAutoPlayFirst(isAutoPlay);
                    adpter.setListView(holder.listView);
                    holder.listView.setAdapter(adpter);
                } else {
                    adpter = new VoiceMessageRvAdapter(list, inflater, mContext);
                    adpter.setListView(holder.listView);
                    adpter.setAutoPlayFirst(isAutoPlay);
                    adpter.setParentAdapter(this);
                    holder.listView.setAdapter(adpter);
                    adpter.setShowAll(showAll);
                    holder.tv_more_message.setVisibility(View.VISIBLE);
                    holder.iv_more_message.setVisibility(View.VISIBLE);
                }
            } else {
                adpter = new VoiceMessageRvAdapter(list, inflater, mContext);
                adpter.setListView(holder.listView);
                adpter.setAutoPlayFirst(isAutoPlay);
                adpter.setParentAdapter(this);
                adpter.setShowAll(showAll);
                holder.listView.setAdapter(adpter);
            }

            //语音发送状态控制
            setControlStatusView(holder, bean);
        }
    }

    /**
     * Draws the buttons for the stored control status. A status not listed in the switch changes
     * nothing, and each case sets only its own views, so anything else keeps what an earlier bind
     * left.
     */
    protected void setControlStatusView(ViewHolder holder, VoiceMessageListBean dataListBean) {
        if (dataListBean == null) {
            return;
        }
        switch (dataListBean.getControlStatus()) {
            case 5:
                //语音停止播放状态
                Glide.with(QDApplication.getContext())
                        .load(R.drawable.audio_listen_iv)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.iv_audio_play);
                break;
            case 2:
                //语音播放中
                Glide.with(QDApplication.getContext())
                        .load(R.drawable.listen)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(75)))
                        .into(holder.iv_audio_play);
                break;
            case 0:
                //语音录制中
                holder.wvl_wave.setVisibility(View.VISIBLE);
                holder.wvl_wave.startAnim();
                break;
            case 1:
                //语音录制完成
                holder.iv_audio_play.setVisibility(View.VISIBLE);
                holder.iv_audio_delete.setVisibility(View.VISIBLE);
                holder.iv_audio_send.setVisibility(View.VISIBLE);
                Glide.with(QDApplication.getContext())
                        .load(R.drawable.audio_send_iv)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.iv_audio_send);
                holder.wvl_wave.stopAnim();
                holder.wvl_wave.setVisibility(View.INVISIBLE);
                Glide.with(QDApplication.getContext())
                        .load(R.drawable.audio_listen_iv)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.iv_audio_play);
                break;
            case 4:
                holder.iv_audio_play.setVisibility(View.GONE);
                // 语音发送中
                Glide.with(QDApplication.getContext())
                        .asGif()
                        .load(R.drawable.send)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(75)))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its usual failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // 设置播放次数为1，即只播放一次
                                resource.setLoopCount(1);

                                // Because the loop count is 1, onAnimationEnd fires after one pass
                                // and swaps in the success icon.
                                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        //动画播放完毕回调
                                        Glide.with(QDApplication.getContext())
                                                .load(R.drawable.send_success_iv)
                                                .apply(new RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.iv_audio_send);

                                    }
                                });

                                // Returning false lets Glide still put the GIF into the target and
                                // start it, which is what fires the callback.
                                return false;
                            }
                        })
                        .into(holder.iv_audio_send);
                break;
            case 3:
            case -1:
                //语音删除
                holder.iv_audio_play.setVisibility(View.GONE);
                holder.iv_audio_delete.setVisibility(View.GONE);
                holder.iv_audio_send.setVisibility(View.GONE);
                holder.iv_audio_play.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id moves with any insert or removal before it.
        return position;
    }

    /**
     * 结束录音
     */
    public void setRecordEnd() {
        // Guards against no selection, an empty list or a selectPos left past the end after the
        // list shrank.
        if (dataList == null || dataList.isEmpty() || selectPos == -1 || selectPos >= dataList.size()) {
            return;
        }
        // Status 1 shows the play, delete and send buttons when the card rebinds.
        dataList.get(selectPos).setControlStatus(1);
        notifyItemChanged(selectPos);
    }

    /**
     * 停止播放
     */
    public void setStopPlay() {
        if (dataList == null || dataList.isEmpty() || selectPos == -1 || selectPos >= dataList.size()) {
            return;
        }
        dataList.get(selectPos).setControlStatus(5);
        notifyItemChanged(selectPos);
    }

    /**
     * 语音发送成功
     */
    public void sendSuccess(SingleVoiceMessage singleVoiceMessage) {
        // Does nothing unless a message is given and selectPos points at a card in the list.
        if (singleVoiceMessage == null || dataList == null || dataList.isEmpty() || selectPos == -1 || selectPos >= dataList.size()) {
            return;
        }
        // Normalizes the sound list: a null list becomes empty, and an empty one takes the single
        // sound string if that string is not empty.
        if (singleVoiceMessage.getSoundListObj() == null) {
            singleVoiceMessage.setSoundListObj(new ArrayList<>());
        }
        if (singleVoiceMessage.getSoundListObj().isEmpty() && !TextUtils.isEmpty(singleVoiceMessage.getSound())) {
            singleVoiceMessage.getSoundListObj().add(singleVoiceMessage.getSound());
        }

        // The card goes to status -1 so its buttons hide, and the new message is appended to the
        // card's own list, which must not be null. The rebind then counts it and copies it into a
        // new inner adapter.
        dataList.get(selectPos).setControlStatus(-1);
        dataList.get(selectPos).getVoiceMessageRecordV2List().add(singleVoiceMessage);
        notifyItemChanged(selectPos);
    }

    /**
     * The previously selected card is not rebound here; only the clicked position is notified.
     */
    protected void clickMoreMsg(int position) {
        Log.d("===xyz===", "clickMoreMsg_position=" + position);
        // Traced from selectPos -1 and showAll false: tapping card 2 gives showAll true. Tapping
        // card 2 again gives false, and tapping card 5 next gives true.
        showAll = selectPos != position || !showAll;
        selectPos = position;
        notifyItemChanged(position);
    }

    /**
     * All fields are filled by onBindViewHolder and initCommonView on each bind, not by the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View wordsView;
        View teacherView;
        View rlCardView;
        /************************ common view start ************************/
        View moreMsgView;
        RecyclerView listView;
        TextView tv_more_message;
        ImageView iv_more_message;
        ImageView iv_audio;
        RelativeLayout rl_audio_alert;

        ImageView iv_audio_alert;
        ImageView iv_audio_play;
        ImageView iv_audio_delete;
        ImageView iv_audio_send;
        WaveLineView wvl_wave;
        /************************ common view end ************************/


        ImageView iv_head;
        TextView tv_first_line;
        TextView tv_second_line;
        ImageView iv_cover;

        ImageView ivTitleTeacher;
        TextView tvTitleTeacher;
        View borderLine;
        View vUnRead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marks one message as playing and clears the rest, or clears every playing flag when complete
     * is true. The matching message is also marked read. An id of 0 is ignored.
     */
    public void setAudioStatus(int msgId, boolean complete) {
        if (msgId == 0) {
            return;
        }
        boolean flag = false;
        // The walk covers every message of every card, so the playing flag is reset even on cards
        // that do not contain msgId.
        for (VoiceMessageListBean item : dataList) {
            // A null card, or a card with no messages, is skipped.
            if (item == null) {
                continue;
            }
            List<SingleVoiceMessage> list = item.getVoiceMessageRecordV2List();
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (int i = 0; i < list.size(); i++) {
                SingleVoiceMessage itemBean = list.get(i);
                if (complete) {
                    itemBean.setPlaying(false);
                } else {
                    itemBean.setPlaying(msgId == itemBean.getId());
                }

                if (msgId == itemBean.getId()) {
                    // flag records whether the matching message was unread and has user type 1.
                    // When such a match is found, that card's unread count drops by one. flag is
                    // overwritten at each match, so the last matching message decides the callback
                    // below.
                    flag = itemBean.getIsRead() == 0 && itemBean.getUserType() == 1;
                    itemBean.setIsRead(1);
                    if (flag) {
                        item.setUnReadNum(item.getUnReadNum() - 1);
                    }

                }

                list.set(i, itemBean);
            }
            // Runs once per card with messages, redrawing the whole list each time.
            notifyDataSetChanged();
        }

        // The host hears about a play only when the played message had just been counted as
        // unread.
        if (mOnClickListener != null && flag) {
            mOnClickListener.onClickPlay(isTeacherTab);
        }
    }

    /**
     * Implemented by the context passed to the constructor. setSelectedNum receives a card index
     * before a handler code is queued, and onClickPlay is called from setAudioStatus.
     */
    public interface OnClickListener {
        void setSelectedNum(int selectPos);

        void onClickPlay(boolean isTeacherTab);
    }
}
