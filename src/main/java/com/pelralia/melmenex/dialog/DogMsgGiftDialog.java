package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.R;

/**
 * The reading day and seven-day-VIP flag set in the constructor decide the background drawable
 * name, the sound clip, whether a rotating light shows, and whether the window sits at the top or
 * centre. Set-up runs in init with the layout from layoutId, and it starts the sound right away
 * when the dialog was auto-shown. Touch-outside and back-key cancelling are both off, so the close
 * button, which tells the listener first, is the dialog's own way out.
 */
public class DogMsgGiftDialog extends BaseFullPaddingDialog {

    private Button closeBtn;
    public OnClickBottomListener onClickBottomListener;
    private ImageView soundBtn;
    private ImageView ivLight, ivBg;
    private Animation lightAnimation;
    /**
     * Set only in the constructor, so showLight gives the same answer in initView, show and
     * dismiss.
     */
    private int readDay;

    /**
     * Gates the sound button's visibility, playback and stopping; when false the dialog is silent.
     */
    private boolean isAutoShow;
    /**
     * -1 means no clip chosen yet; setIvBgAndSoundRes sets it before its own playAudio call.
     */
    private int currentSoundId = -1;
    private Context mContext;
    private boolean mIs7DayVip = false;

    public DogMsgGiftDialog(Context context, int readDay, boolean isAutoShow, boolean mIs7DayVip) {
        super(context);
        this.mContext = context;
        this.readDay = readDay;
        this.isAutoShow = isAutoShow;
        this.mIs7DayVip = mIs7DayVip;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initEvent() {

        closeBtn.setOnClickListener(view -> {
            if (onClickBottomListener != null) onClickBottomListener.onCancelClick();
            dismiss();
        });
        soundBtn.setOnClickListener(view -> {
            playAudio();
        });
    }

    @Override
    public void show() {
        super.show();
        // lightAnimation is built only when showLight is true, so the same check guards starting
        // it.
        if (showLight()) {
            ivLight.startAnimation(lightAnimation);
        }
    }

    private void playAudio() {
        if (currentSoundId != -1 && isAutoShow) SoundUtils.getInstance().playMp3(currentSoundId);
    }

    @Override
    public void dismiss() {
        if (isAutoShow) stopAudio();
        if (showLight()) {
            ivLight.clearAnimation();
        }
        super.dismiss();
    }


    private void stopAudio() {
        SoundUtils.getInstance().stop();
    }


    private void initView() {
        closeBtn = findViewById(R.id.close_btn);
        soundBtn = findViewById(R.id.sound_btn);
        ivLight = findViewById(R.id.iv_light);
        ivBg = findViewById(R.id.iv_bg);
        soundBtn.setVisibility(isAutoShow ? View.VISIBLE : View.GONE);
        setIvBgAndSoundRes();

        if (showLight()) {
            //修改Bg  closeBtn位置
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
            ConstraintLayout.LayoutParams closeParam = (ConstraintLayout.LayoutParams) closeBtn.getLayoutParams();
            // These days move the window to the top using the inherited params and window, with
            // 160 px of padding and 100 dp margins on the background and close button.
            boolean layoutTop = (readDay == 6 || readDay == 11
                    || readDay == 12 || readDay == 13 || readDay == 15 || readDay == 18);
            if (layoutTop) {
                params.gravity = Gravity.TOP;
                window.getDecorView().setPadding(0, 160, 0, 0);
                window.setAttributes(params);

                layoutParams.topMargin = YUtils.dip2px(mContext, 100);
                closeParam.topMargin = YUtils.dip2px(mContext, 100);
            } else {
                params.gravity = Gravity.CENTER;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(params);

                layoutParams.topMargin = 0;
                // Unlike the 100 dp above, this margin is 10 raw pixels.
                closeParam.topMargin = 10;
            }
            ivBg.setLayoutParams(layoutParams);
            closeBtn.setLayoutParams(closeParam);
            ivLight.setVisibility(View.VISIBLE);
            setRoteAnimation();
        } else {
            ivLight.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the clip: non-VIP day 5 is an unlock day and gets daomeigou_26, day 6 gets
     * daomeigou_27, while for VIP day 6 unlocks.
     */
    private boolean isUnlockGift() {
        boolean unlockGift = false;
        if (mIs7DayVip) {
            unlockGift = (readDay == 2 || readDay == 4 || readDay == 5 || readDay == 6);
        } else {
            unlockGift = (readDay == 2 || readDay == 4 || readDay == 5 || readDay == 7 || readDay == 9 || readDay == 12 || readDay == 13 || readDay == 14 || readDay == 16 || readDay == 17 || readDay == 19 || readDay == 22);
        }
        return unlockGift;
    }

    /**
     * Days with the rotating light; the VIP set is a separate, shorter list.
     */
    private boolean showLight() {
        boolean showLight = false;
        if (mIs7DayVip) {
            showLight = (readDay == 2 || readDay == 4 || readDay == 6);
        } else {
            showLight = (readDay == 2 || readDay == 4 || readDay == 5 || readDay == 6 || readDay == 11 || readDay == 12 || readDay == 13 || readDay == 15 || readDay == 16 || readDay == 17 || readDay == 18 || readDay == 20 || readDay == 22);
        }
        return showLight;
    }

    private void setIvBgAndSoundRes() {
        String pic;
        if (mIs7DayVip) {
            // VIP names always prefix 0, so day 3 gives ic_dog_7_msg_dialog_03.
            pic = "ic_dog_7_msg_dialog_0" + readDay;
        } else {
            // Pads days below 10 to two digits, so day 3 gives ic_dog_msg_dialog_03 and day 15
            // gives ic_dog_msg_dialog_15.
            pic = "ic_dog_msg_dialog_" + (readDay < 10 ? "0" + readDay : readDay);
        }
        // Looks the drawable up by name in this app's package, so each reachable day needs a
        // matching resource.
        int rid = mContext.getResources().getIdentifier(pic, "drawable", mContext.getPackageName());

        currentSoundId = isUnlockGift() ? R.raw.daomeigou_26 : R.raw.daomeigou_27;

        if (rid != -1) {
            try {
                ivBg.setImageResource(rid);
            } catch (Exception e) {
                Log.e("DogMsgGiftDialog", e.toString());
            }
        }
        // Runs during init, so an auto-shown dialog starts its clip as soon as it is set up.
        playAudio();
    }

    private void setRoteAnimation() {
        // Same light rotation as the level dialog: three 10 s passes, held at the final angle.
        lightAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        //设置动画时间
        lightAnimation.setDuration(10000);
        //循环执行两次
        lightAnimation.setRepeatCount(2);
        //结束后停止
        lightAnimation.setFillAfter(true);

    }


    public DogMsgGiftDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_dog_msg_gift;
    }

    public interface OnClickBottomListener {

        /**
         * 关闭
         */
        void onCancelClick();

    }
}
