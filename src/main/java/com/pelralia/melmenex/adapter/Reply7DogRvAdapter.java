/*
 * Adapter for one reply cell that lays out up to eight site images, four gift images, a dog image
 * and an inlet image, and moves the dog between sites. Each bind looks up the cell's views, shows
 * the sites listed in msgData's getDaomeigouDays, then, once per adapter, places the dog at the
 * second-to-last listed site and animates it to the last one when getIfPopUpWindow is 0. Gift taps
 * report their site number to GiftClickListener, and inlet taps go to DogInletClickListener.
 * msgData must be set through setMsgData before a bind for any site to show, and the
 * alreadyAnimation flag is shared by every row.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.VoiceMessageList;
import com.pelralia.melmenex.bean.VoiceMessageListBean;

import java.util.ArrayList;

public class Reply7DogRvAdapter extends ReplyItemRvAdapter {

    /**
     * Field initializers run after the super constructor returns, so mContext here is whatever
     * ReplyItemRvAdapter's constructor left in it; both animations are single instances used by
     * every row.
     */
    private Animation animationOut = AnimationUtils.loadAnimation(mContext, R.anim.msg_dog_scale_out);
    private Animation animationIn = AnimationUtils.loadAnimation(mContext, R.anim.msg_dog_scale_in);
    /**
     * Set once the dog move has been started; after that setSiteInfo leaves the dog's layout and
     * animation alone for every later bind of any row.
     */
    private boolean alreadyAnimation;
    /**
     * Source of the site list and the popup flag; while null, no site is made visible and
     * setDataInfo gets true as its third argument.
     */
    private VoiceMessageList msgData;
    private GiftClickListener giftClickListener;
    private DogInletClickListener dogInletClickListener;

    public Reply7DogRvAdapter(ArrayList<VoiceMessageListBean> dataList, Context context, Handler handler, boolean isTeacherTab) {
        super(dataList, context, handler, isTeacherTab);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply_cell_dog_7, parent, false));
    }

    public void setMsgData(VoiceMessageList msgData) {
        // Does not notify the adapter, so the new data shows only on the next bind.
        this.msgData = msgData;
    }

    public VoiceMessageList getMsgData() {
        return msgData;
    }

    public void setGiftClickListener(GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    public void setDogInletClickListener(DogInletClickListener dogInletClickListener) {
        this.dogInletClickListener = dogInletClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The order is common views, then lookup, then sites, and only then the null check on
        // bean, so sites are shown even for a null bean.
        super.initCommonView(holder);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        initMapView(myViewHolder);
        setSiteInfo(myViewHolder);

        VoiceMessageListBean bean = dataList.get(position);
        if (bean == null) return;
        //显示对话内容
        setDataInfo(position, holder, msgData == null || msgData.getIfPopUpWindow() == 0);
        super.initCommonListener(holder, position, bean);
    }

    /**
     * Runs on every bind; the lambdas read the listener fields at click time, so listeners set
     * after binding still receive clicks.
     */
    private void initMapView(MyViewHolder holder) {
        holder.ivSite1 = holder.itemView.findViewById(R.id.iv_site_1);
        holder.ivSite2 = holder.itemView.findViewById(R.id.iv_site_2);
        holder.ivSite3 = holder.itemView.findViewById(R.id.iv_site_3);
        holder.ivSite4 = holder.itemView.findViewById(R.id.iv_site_4);
        holder.ivSite5 = holder.itemView.findViewById(R.id.iv_site_5);
        holder.ivSite6 = holder.itemView.findViewById(R.id.iv_site_6);
        holder.ivSite7 = holder.itemView.findViewById(R.id.iv_site_7);
        holder.ivSite8 = holder.itemView.findViewById(R.id.iv_site_8);
        holder.ivGift2 = holder.itemView.findViewById(R.id.iv_gift_2);
        holder.ivGift4 = holder.itemView.findViewById(R.id.iv_gift_4);
        holder.ivGift5 = holder.itemView.findViewById(R.id.iv_gift_5);
        holder.ivGift6 = holder.itemView.findViewById(R.id.iv_gift_6);
        holder.ivDog = holder.itemView.findViewById(R.id.iv_dog);
        holder.ivDogInlet = holder.itemView.findViewById(R.id.ivDogInlet);
        setGiftViewClick(holder.ivGift2, 2);
        setGiftViewClick(holder.ivGift4, 4);
        setGiftViewClick(holder.ivGift5, 5);
        setGiftViewClick(holder.ivGift6, 6);
        holder.ivDogInlet.setOnClickListener(view -> {
            if (dogInletClickListener != null) {
                dogInletClickListener.onInletClick();
            }
        });
    }

    private void setGiftViewClick(View view, int giftSite) {
        view.setOnClickListener(v -> {
            if (giftClickListener != null) {
                // giftSite is captured per view, so the gift views report 2, 4, 5 or 6; a click
                // with no listener set is ignored.
                giftClickListener.onGiftClick(giftSite);
            }
        });
    }

    private void setSiteInfo(MyViewHolder holder) {
        // Values outside 1 to 8 match no case and are skipped; sites 2, 4, 5 and 6 also show their
        // gift image.
        if (msgData == null || msgData.getDaomeigouDays() == null || msgData.getDaomeigouDays().isEmpty()) {
            return;
        }
        for (int pos : msgData.getDaomeigouDays()) {
            switch (pos) {
                case 1:
                    holder.ivSite1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.ivSite2.setVisibility(View.VISIBLE);
                    holder.ivGift2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.ivSite3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.ivSite4.setVisibility(View.VISIBLE);
                    holder.ivGift4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.ivSite5.setVisibility(View.VISIBLE);
                    holder.ivGift5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    holder.ivSite6.setVisibility(View.VISIBLE);
                    holder.ivGift6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holder.ivSite7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holder.ivSite8.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // The last entry is the destination and the one before it the start; for days [1, 3, 4],
        // size 3 gives inSite 1 (value 3, ivSite3) and outSite 2 (value 4, ivSite4). With size 1
        // both indexes are 0.
        int size = msgData.getDaomeigouDays().size();
        int inSite = 0;
        int outSite = 0;
        if (size > 1) {
            inSite = size - 2;
        }
        outSite = size - 1;
        ImageView ivIn = getIvSite(holder, msgData.getDaomeigouDays().get(outSite));
        // With fewer than two entries there is no start site, so ivAnim stays null.
        ImageView ivAnim = size < 2 ? null : getIvSite(holder, msgData.getDaomeigouDays().get(inSite));
        if (!alreadyAnimation) {
            ConstraintLayout.LayoutParams ipAnim = (ConstraintLayout.LayoutParams) holder.ivDog.getLayoutParams();

            if (ivAnim != null) {
                // Constraining all four edges to the start site centres the dog on it, shifted by
                // the 48dp bottom margin converted through YUtils.dip2px.
                ipAnim.topToTop = ivAnim.getId();
                ipAnim.bottomToBottom = ivAnim.getId();
                ipAnim.leftToLeft = ivAnim.getId();
                ipAnim.rightToRight = ivAnim.getId();
                ipAnim.bottomMargin = YUtils.dip2px(mContext, 48);
                ipAnim.leftMargin = YUtils.dip2px(mContext, 0);
            } else {
                // no previous site: anchor the dog to the parent's top-left
                ipAnim.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                ipAnim.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            // Reapplying the params makes the changed constraints take effect.
            holder.ivDog.setLayoutParams(ipAnim);
            // alreadyAnimation becomes true only when the animation is actually scheduled, so a
            // bind with the popup flag set, or with no view for the last value, leaves the next
            // bind free to try again.
            if (ivIn != null && msgData.getIfPopUpWindow() == 0) {
                setAnimation(holder.ivDog, ivIn, msgData.getDaomeigouDays().get(outSite));
                alreadyAnimation = true;
            }
        }
    }

    /**
     * Maps a site value to its ImageView; 0 and 1 both give ivSite1, and any value outside 0 to 8
     * gives null.
     */
    private ImageView getIvSite(MyViewHolder holder, int outSite) {
        ImageView ivIn = null;
        switch (outSite) {
            case 0:
            case 1:
                ivIn = holder.ivSite1;
                break;
            case 2:
                ivIn = holder.ivSite2;
                break;
            case 3:
                ivIn = holder.ivSite3;
                break;
            case 4:
                ivIn = holder.ivSite4;
                break;
            case 5:
                ivIn = holder.ivSite5;
                break;
            case 6:
                ivIn = holder.ivSite6;
                break;
            case 7:
                ivIn = holder.ivSite7;
                break;
            case 8:
                ivIn = holder.ivSite8;
                break;
            default:
                ivIn = null;
                break;
        }
        return ivIn;
    }

    /**
     * 设置图形动画
     *
     * @param animIp 动画的imageView
     * @param inView 动画过后进入的imageView
     */
    private void setAnimation(ImageView animIp, ImageView inView, int site) {

        // The no-argument Handler posts to the current thread's Looper, which is the bind thread,
        // and the scale-out starts 500ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            animIp.startAnimation(animationOut);
        }, 500);

        // The listener is registered right after posting, so it is in place well before the
        // delayed scale-out begins.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the scale-out ends, the dog is re-anchored to the destination with the same
                // 48dp offset and then scaled in, so it appears to reappear at the new site.
                ConstraintLayout.LayoutParams ipOut = (ConstraintLayout.LayoutParams) animIp.getLayoutParams();
                ConstraintLayout.LayoutParams ipIn = (ConstraintLayout.LayoutParams) inView.getLayoutParams();
                ipOut.topToTop = inView.getId();
                ipOut.bottomToBottom = inView.getId();
                ipOut.rightToRight = inView.getId();
                ipOut.leftToLeft = inView.getId();
                ipOut.leftMargin = YUtils.dip2px(mContext, 0);
                ipOut.bottomMargin = YUtils.dip2px(mContext, 48);
                animIp.setLayoutParams(ipOut);
                animIp.startAnimation(animationIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The fields are filled by initMapView on each bind, not in the constructor.
     */
    static class MyViewHolder extends ViewHolder {
        ImageView ivSite1, ivSite2, ivSite3, ivSite4, ivSite5, ivSite6, ivSite7, ivSite8;
        ImageView ivGift2, ivGift4, ivGift5, ivGift6;
        ImageView ivDog, ivDogInlet;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface GiftClickListener {
        /**
         * site is the number bound in setGiftViewClick: 2, 4, 5 or 6.
         */
        void onGiftClick(int site);
    }

    public interface DogInletClickListener {
        /**
         * Fired with no arguments whenever ivDogInlet is tapped and a listener is set.
         */
        void onInletClick();
    }
}
