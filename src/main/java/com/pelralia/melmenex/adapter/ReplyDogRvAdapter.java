/*
 * Draws one reply row as a map of 22 numbered sites and moves an ImageView marker (ivDog) between
 * them, on top of the common row setup inherited from ReplyItemRvAdapter. Each bind looks up the
 * map views, wires the gift and inlet clicks to the listeners set from outside, shows a site for
 * each number in msgData.getDaomeigouDays(), and places the marker. The marker starts at the site
 * of the second-to-last number in that list. After 500 ms it plays animationOut, then moves to the
 * site of the last number and plays animationIn. The adapter-wide alreadyAnimation flag lets the
 * placement and the move run only until the move has been started once.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.VoiceMessageList;
import com.pelralia.melmenex.bean.VoiceMessageListBean;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;

import java.util.ArrayList;

/**
 * Adds the site map, marker placement and click callbacks to the row binding from
 * ReplyItemRvAdapter; msgData must be set before binding for any site to appear.
 */
public class ReplyDogRvAdapter extends ReplyItemRvAdapter {

    /**
     * Set the first time setSiteInfo starts the move animation and never cleared here, so later
     * binds, even of other rows, skip the marker placement and the move.
     */
    private boolean alreadyAnimation;

    /**
     * Holds the map views; all of them are filled by initMapView on every bind, not in the
     * constructor.
     */
    static class MyViewHolder extends ViewHolder {
        ImageView ivSite1,
                ivSite2,
                ivSite3,
                ivSite4,
                ivSite5,
                ivSite6,
                ivSite7,
                ivSite8,
                ivSite9,
                ivSite10,
                ivSite11,
                ivSite12,
                ivSite13,
                ivSite14,
                ivSite15,
                ivSite16,
                ivSite17,
                ivSite18,
                ivSite19,
                ivSite20,
                ivSite21,
                ivSite22;

        /**
         * Only these eleven site numbers have a gift view, and each one reports its own number
         * when clicked.
         */
        ImageView ivGift2,
                ivGift4,
                ivGift5,
                ivGift7,
                ivGift9,
                ivGift12,
                ivGift13,
                ivGift14,
                ivGift16,
                ivGift17,
                ivGift19;

        ImageView ivDog;
        ImageView ivDogInlet;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loaded once in the constructor and shared by every row; setAnimation attaches its end
     * listener to animationOut.
     */
    private Animation animationOut;
    private Animation animationIn;

    /**
     * Shared by every row; read at bind time, so a new value set through setMsgData shows only on
     * the next bind.
     */
    private VoiceMessageList msgData;

    /**
     * May stay null; the click handlers read these fields when a click happens, so a listener set
     * after binding still takes effect.
     */
    private GiftClickListener giftClickListener;
    private DogInletClickListener dogInletClickListener;

    /**
     * Loads the two marker animations from the context the superclass keeps in mContext.
     */
    public ReplyDogRvAdapter(ArrayList<VoiceMessageListBean> dataList, Context context, Handler handler, boolean isTeacherTab) {
        super(dataList, context, handler, isTeacherTab);

        animationOut = AnimationUtils.loadAnimation(mContext, R.anim.msg_dog_scale_out);
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.msg_dog_scale_in);
    }

    /**
     * Each row inflates item_reply_cell_dog without attaching it to the parent, as RecyclerView
     * requires.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.item_reply_cell_dog, parent, false);
        return new MyViewHolder(mDialogView);
    }

    /**
     * 设置消息数据，其中包含倒霉狗所到站点的数据
     */
    public void setMsgData(VoiceMessageList msgData) {
        this.msgData = msgData;
    }

    public VoiceMessageList getMsgData() {
        return msgData;
    }

    /**
     * Replaces any earlier listener; null turns gift clicks into no-ops.
     */
    public void setGiftClickListener(GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    public void setDogInletClickListener(DogInletClickListener dogInletClickListener) {
        this.dogInletClickListener = dogInletClickListener;
    }

    /**
     * Runs the shared setup first, then the map setup, and only then checks the row data.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        initCommonView(viewHolder);

        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        initMapView(myViewHolder);
        setSiteInfo(myViewHolder);

        // A null entry still gets its map drawn above but skips the data binding and listeners.
        final VoiceMessageListBean fromMsgListBean = dataList.get(i);
        if (null == fromMsgListBean) {
            return;
        }
        // The last argument is true when no msgData is set or its getIfPopUpWindow() is 0.
        setDataInfo(i, viewHolder, msgData == null || msgData.getIfPopUpWindow() == 0);
        initCommonListener(viewHolder, i, fromMsgListBean);
    }

    /**
     * Repeats the view lookups and click wiring on each bind, so a recycled holder always ends up
     * with fresh handlers.
     */
    private void initMapView(MyViewHolder myViewHolder) {
        myViewHolder.ivSite1 = myViewHolder.itemView.findViewById(R.id.iv_site_1);
        myViewHolder.ivSite2 = myViewHolder.itemView.findViewById(R.id.iv_site_2);
        myViewHolder.ivSite3 = myViewHolder.itemView.findViewById(R.id.iv_site_3);
        myViewHolder.ivSite4 = myViewHolder.itemView.findViewById(R.id.iv_site_4);
        myViewHolder.ivSite5 = myViewHolder.itemView.findViewById(R.id.iv_site_5);
        myViewHolder.ivSite6 = myViewHolder.itemView.findViewById(R.id.iv_site_6);
        myViewHolder.ivSite7 = myViewHolder.itemView.findViewById(R.id.iv_site_7);
        myViewHolder.ivSite8 = myViewHolder.itemView.findViewById(R.id.iv_site_8);
        myViewHolder.ivSite9 = myViewHolder.itemView.findViewById(R.id.iv_site_9);
        myViewHolder.ivSite10 = myViewHolder.itemView.findViewById(R.id.iv_site_10);
        myViewHolder.ivSite11 = myViewHolder.itemView.findViewById(R.id.iv_site_11);
        myViewHolder.ivSite12 = myViewHolder.itemView.findViewById(R.id.iv_site_12);
        myViewHolder.ivSite13 = myViewHolder.itemView.findViewById(R.id.iv_site_13);
        myViewHolder.ivSite14 = myViewHolder.itemView.findViewById(R.id.iv_site_14);
        myViewHolder.ivSite15 = myViewHolder.itemView.findViewById(R.id.iv_site_15);
        myViewHolder.ivSite16 = myViewHolder.itemView.findViewById(R.id.iv_site_16);
        myViewHolder.ivSite17 = myViewHolder.itemView.findViewById(R.id.iv_site_17);
        myViewHolder.ivSite18 = myViewHolder.itemView.findViewById(R.id.iv_site_18);
        myViewHolder.ivSite19 = myViewHolder.itemView.findViewById(R.id.iv_site_19);
        myViewHolder.ivSite20 = myViewHolder.itemView.findViewById(R.id.iv_site_20);
        myViewHolder.ivSite21 = myViewHolder.itemView.findViewById(R.id.iv_site_21);
        myViewHolder.ivSite22 = myViewHolder.itemView.findViewById(R.id.iv_site_22);

        myViewHolder.ivGift2 = myViewHolder.itemView.findViewById(R.id.iv_gift_2);
        myViewHolder.ivGift4 = myViewHolder.itemView.findViewById(R.id.iv_gift_4);
        myViewHolder.ivGift5 = myViewHolder.itemView.findViewById(R.id.iv_gift_5);
        myViewHolder.ivGift7 = myViewHolder.itemView.findViewById(R.id.iv_gift_7);
        myViewHolder.ivGift9 = myViewHolder.itemView.findViewById(R.id.iv_gift_9);
        myViewHolder.ivGift12 = myViewHolder.itemView.findViewById(R.id.iv_gift_12);
        myViewHolder.ivGift13 = myViewHolder.itemView.findViewById(R.id.iv_gift_13);
        myViewHolder.ivGift14 = myViewHolder.itemView.findViewById(R.id.iv_gift_14);
        myViewHolder.ivGift16 = myViewHolder.itemView.findViewById(R.id.iv_gift_16);
        myViewHolder.ivGift17 = myViewHolder.itemView.findViewById(R.id.iv_gift_17);
        myViewHolder.ivGift19 = myViewHolder.itemView.findViewById(R.id.iv_gift_19);

        myViewHolder.ivDog = myViewHolder.itemView.findViewById(R.id.iv_dog);

        myViewHolder.ivDogInlet = myViewHolder.itemView.findViewById(R.id.ivDogInlet);

        // Each number passed matches the suffix of the gift view's id and the case in setSiteInfo
        // that makes that view visible.
        setGiftViewClick(myViewHolder.ivGift2, 2);
        setGiftViewClick(myViewHolder.ivGift4, 4);
        setGiftViewClick(myViewHolder.ivGift5, 5);
        setGiftViewClick(myViewHolder.ivGift7, 7);
        setGiftViewClick(myViewHolder.ivGift9, 9);
        setGiftViewClick(myViewHolder.ivGift12, 12);
        setGiftViewClick(myViewHolder.ivGift13, 13);
        setGiftViewClick(myViewHolder.ivGift14, 14);
        setGiftViewClick(myViewHolder.ivGift16, 16);
        setGiftViewClick(myViewHolder.ivGift17, 17);
        setGiftViewClick(myViewHolder.ivGift19, 19);

        // The inlet click passes no data; with no listener set it does nothing.
        myViewHolder.ivDogInlet.setOnClickListener(v -> {
            if (null != dogInletClickListener) {
                dogInletClickListener.onInletClick();
            }
        });
    }

    /**
     * Captures the fixed site number so onGiftClick gets it rather than the view.
     */
    private void setGiftViewClick(View view, int no) {
        view.setOnClickListener(v -> {
            if (null != giftClickListener) {
                giftClickListener.onGiftClick(no);
            }
        });
    }

    /**
     * Shows every listed site, then places the marker and starts its move to the final site.
     */
    private void setSiteInfo(MyViewHolder myViewHolder) {
        // With no list, or an empty one, nothing is shown and the marker is left where the layout
        // puts it.
        if (null == msgData || null == msgData.getDaomeigouDays() || msgData.getDaomeigouDays().isEmpty()) {
            return;
        }
        // Duplicate numbers are harmless, since the views are only switched to VISIBLE and never
        // hidden here.
        for (int i : msgData.getDaomeigouDays()) {
            switch (i) {
                // Numbers outside 1 to 22 fall through to case 0 and are ignored.
                default:
                case 0:
                    break;
                case 1:
                    myViewHolder.ivSite1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    myViewHolder.ivSite2.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    myViewHolder.ivSite3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    myViewHolder.ivSite4.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    myViewHolder.ivSite5.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    myViewHolder.ivSite6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    myViewHolder.ivSite7.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    myViewHolder.ivSite8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    myViewHolder.ivSite9.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    myViewHolder.ivSite10.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    myViewHolder.ivSite11.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    myViewHolder.ivSite12.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift12.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    myViewHolder.ivSite13.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift13.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    myViewHolder.ivSite14.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift14.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    myViewHolder.ivSite15.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    myViewHolder.ivSite16.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift16.setVisibility(View.VISIBLE);
                    break;
                case 17:
                    myViewHolder.ivSite17.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift17.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    myViewHolder.ivSite18.setVisibility(View.VISIBLE);
                    break;
                case 19:
                    myViewHolder.ivSite19.setVisibility(View.VISIBLE);
                    myViewHolder.ivGift19.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    myViewHolder.ivSite20.setVisibility(View.VISIBLE);
                    break;
                case 21:
                    myViewHolder.ivSite21.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    myViewHolder.ivSite22.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The marker's start and end are taken from the last two entries, so the list order
        // matters, not the numbers' size.
        int size = msgData.getDaomeigouDays().size();
        // Example: for [3, 5, 8], size is 3, so index1 is 1 (site 5) and index2 is 2 (site 8); for
        // [4] both indexes are 0.
        int index1 = size > 1 ? size - 2 : 0;
        int index2 = size - 1;

        int no = msgData.getDaomeigouDays().get(index1);
        // ivInfinite is the target site; it is null when the last number is outside 1 to 22, and
        // then no move starts.
        ImageView ivInfinite = getIvSite(myViewHolder, msgData.getDaomeigouDays().get(index2));
        // With a single entry there is no start site, so ivAnim is null and the marker gets the
        // fallback position below.
        ImageView ivAnim = size < 2 ? null : getIvSite(myViewHolder, msgData.getDaomeigouDays().get(index1));

        // Skipped once a move has started, so rebinding does not snap the marker back or restart
        // the animation.
        if (!alreadyAnimation) {
            // 0 is ConstraintLayout's PARENT_ID and -1 its UNSET, which is why those plain numbers
            // appear below.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) myViewHolder.ivDog.getLayoutParams();

            if (null != ivAnim) {
                // Sites 1, 21 and 22 are placed against the parent with fixed horizontal biases
                // instead of being centered on their site views.
                if (no == 1) {
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.horizontalBias = 0.82f;
                    layoutParams.topToTop = 0;
                } else if (no == 21) {
                    layoutParams.leftToLeft = 0;
                    layoutParams.rightToRight = 0;
                    layoutParams.horizontalBias = 0.54f;
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = 0;
                    if (TopLevelUtilsKt.isPad(QDApplication.getContext())) {
                        layoutParams.bottomMargin = YUtils.dip2px(mContext, 48);
                    } else {
                        layoutParams.bottomMargin = YUtils.dip2px(mContext, 28);
                    }
                } else if (no == 22) {
                    layoutParams.leftToLeft = 0;
                    layoutParams.rightToRight = 0;
                    layoutParams.horizontalBias = 0.47f;
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = 0;
                } else {
                    layoutParams.topToTop = ivAnim.getId();
                    layoutParams.bottomToBottom = ivAnim.getId();
                    layoutParams.leftToLeft = ivAnim.getId();
                    layoutParams.rightToRight = ivAnim.getId();
                    layoutParams.bottomMargin = YUtils.dip2px(mContext, 48);
                }
            } else {
                layoutParams.topToTop = 0;
                layoutParams.rightToRight = 0;

            }
            myViewHolder.ivDog.setLayoutParams(layoutParams);
            // The move starts only when the target is a real site and getIfPopUpWindow() is 0;
            // otherwise the flag stays false and a later bind tries again.
            if (null != ivInfinite && msgData.getIfPopUpWindow() == 0) {
                setAnimation(myViewHolder.ivDog, ivInfinite, msgData.getDaomeigouDays().get(index2));
                alreadyAnimation = true;
            }
        }
    }

    /**
     * Maps a site number to its view; 0 and any number outside 1 to 22 give null, which callers
     * test before using.
     */
    private ImageView getIvSite(MyViewHolder myViewHolder, int site) {
        switch (site) {
            default:
            case 0:
                return null;
            case 1:
                return myViewHolder.ivSite1;
            case 2:
                return myViewHolder.ivSite2;
            case 3:
                return myViewHolder.ivSite3;
            case 4:
                return myViewHolder.ivSite4;
            case 5:
                return myViewHolder.ivSite5;
            case 6:
                return myViewHolder.ivSite6;
            case 7:
                return myViewHolder.ivSite7;
            case 8:
                return myViewHolder.ivSite8;
            case 9:
                return myViewHolder.ivSite9;
            case 10:
                return myViewHolder.ivSite10;
            case 11:
                return myViewHolder.ivSite11;
            case 12:
                return myViewHolder.ivSite12;
            case 13:
                return myViewHolder.ivSite13;
            case 14:
                return myViewHolder.ivSite14;
            case 15:
                return myViewHolder.ivSite15;
            case 16:
                return myViewHolder.ivSite16;
            case 17:
                return myViewHolder.ivSite17;
            case 18:
                return myViewHolder.ivSite18;
            case 19:
                return myViewHolder.ivSite19;
            case 20:
                return myViewHolder.ivSite20;
            case 21:
                return myViewHolder.ivSite21;
            case 22:
                return myViewHolder.ivSite22;
        }
    }

    /**
     * 设置移动动画
     */
    private void setAnimation(ImageView ivAnim, ImageView ivInfinite, int infinite) {
        // The delay lets the marker show at its start site first; new Handler() runs the callback
        // on the looper of the calling thread.
        new Handler().postDelayed(() -> {
            ivAnim.startAnimation(animationOut);
        }, 500);
        // The listener is set right away, before the delayed start, so it is in place when
        // animationOut ends.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Repeats the placement rules from setSiteInfo, keyed on the final site number;
                // the two copies must be changed together.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivAnim.getLayoutParams();

                // Example: for [3, 5, 1], infinite is 1, so the marker ends at horizontal bias
                // 0.82 along the top of the parent.
                if (infinite == 1) {
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.horizontalBias = 0.82f;
                    layoutParams.topToTop = 0;
                } else if (infinite == 21) {
                    layoutParams.leftToLeft = 0;
                    layoutParams.rightToRight = 0;
                    layoutParams.horizontalBias = 0.54f;
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = 0;

                    if (TopLevelUtilsKt.isPad(QDApplication.getContext())) {
                        layoutParams.bottomMargin = YUtils.dip2px(mContext, 48);
                    } else {
                        layoutParams.bottomMargin = YUtils.dip2px(mContext, 28);
                    }
                } else if (infinite == 22) {
                    layoutParams.leftToLeft = 0;
                    layoutParams.rightToRight = 0;
                    layoutParams.horizontalBias = 0.47f;
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = 0;
                } else {
                    layoutParams.topToTop = ivInfinite.getId();
                    layoutParams.bottomToBottom = ivInfinite.getId();
                    layoutParams.rightToRight = ivInfinite.getId();
                    layoutParams.leftToLeft = ivInfinite.getId();
                    layoutParams.bottomMargin = YUtils.dip2px(mContext, 48);
                }
                ivAnim.setLayoutParams(layoutParams);
                // The scale-in plays only after the params change, so the marker reappears at its
                // new place.
                ivAnim.startAnimation(animationIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Gets the site number (2, 4, 5, 7, 9, 12, 13, 14, 16, 17 or 19) of the clicked gift view.
     */
    public interface GiftClickListener {
        void onGiftClick(int no);
    }

    /**
     * Fired when ivDogInlet in any row is clicked.
     */
    public interface DogInletClickListener {
        void onInletClick();
    }
}
