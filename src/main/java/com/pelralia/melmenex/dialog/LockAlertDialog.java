/*
 * Shows a two-button alert with an optional title, an optional close button and a speaker button
 * that plays a raw sound resource. Texts, flags and the sound id are set through chained setters.
 * init finds and wires the views, and refreshView copies the fields onto them there and again
 * after every show, so changes made between shows take effect. Showing plays the sound once if one
 * is set, the speaker button replays it, and dismissing stops it. The positive and negative
 * buttons only notify the listener and never close the dialog themselves.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;

public class LockAlertDialog extends BaseFullPaddingDialog {
    public OnClickBottomListener onClickBottomListener;
    private boolean showClose = false;
    private String message;
    private TextView messageTv;
    private String positive;
    private String negtive;
    private boolean isSingle = false;
    private TextView negtiveBn;
    private TextView positiveBn;
    private View closeBtn;
    private View speakerBtn;
    private TextView titleTv;
    private String title;
    private boolean showSpeakerBtn = true;
    /**
     * Raw sound resource id. 0 means none, which hides the speaker button and skips the sound on
     * show.
     */
    private int soundStr;
    private boolean msgCenter;

    public interface OnClickBottomListener {
        /**
         * 点击取消按钮事件
         */
        void onNegtiveClick();

        /**
         * 点击确定按钮事件
         */
        void onPositiveClick();
    }

    public LockAlertDialog(Context context) {
        super(context);
    }

    /**
     * Order matters: initView must find the views before refreshView and initEvent use them.
     */
    protected void init() {
        //点击外部不取消弹框
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Picks the pad layout when SQDeviceInfoUtil.is1500pxPad returns true. Both layouts must
     * contain every view id that initView looks up.
     */
    protected int layoutId() {
        return SQDeviceInfoUtil.is1500pxPad(getContext())?
                R.layout.pad_dialog_lock:R.layout.dialog_lock;
    }

    private void initEvent() {
        //为按钮绑定点击事件监听器
        positiveBn.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        negtiveBn.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        closeBtn.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        speakerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays soundStr again. The button is hidden whenever soundStr is 0, so this is
                // never asked to play id 0.
                SoundUtils.getInstance().playMp3(soundStr);
            }
        });
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // The speaker needs both a sound and the flag. With showSpeakerBtn false, the sound still
        // plays on show; only the replay button is hidden.
        if (soundStr==0 || !showSpeakerBtn){
            speakerBtn.setVisibility(View.GONE);
        } else{
            speakerBtn.setVisibility(View.VISIBLE);
        }

        // An empty message leaves whatever text the layout or an earlier show put there.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            if (msgCenter) {
                // Only ever sets centered gravity and never resets it.
                messageTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
        }

        // There is no default label: an unset text leaves the button blank but still clickable.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("");
        }

        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    public void show() {
        super.show();
        // refreshView runs after super.show(), when the views exist, so setter calls made before
        // show are reflected.
        refreshView();
        if (soundStr!=0){
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    private void initView() {
        negtiveBn = (TextView) findViewById(R.id.dialog_lock_left);
        positiveBn = (TextView) findViewById(R.id.dialog_lock_right);
        closeBtn = findViewById(R.id.dialog_lock_close);
        speakerBtn = findViewById(R.id.lock_speaker_btn);
        titleTv = findViewById(R.id.lock_title_message);
        messageTv = findViewById(R.id.lock_message);
    }

    public LockAlertDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public LockAlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LockAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public LockAlertDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public LockAlertDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public LockAlertDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }


    public LockAlertDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public boolean isShowSpeakerBtn(){
        return showSpeakerBtn;
    }

    public LockAlertDialog setShowSpeakerBtn(boolean showSpeakerBtn){
        this.showSpeakerBtn = showSpeakerBtn;
        return this;
    }

    public int getSoundStr() {
        return soundStr;
    }

    public LockAlertDialog setSoundStr(int soundStr) {
        this.soundStr = soundStr;
        return this;
    }

    public LockAlertDialog setMsgAlgin (boolean msgAlgin) {
        this.msgCenter = msgAlgin;
        return this;
    }


    @Override
    public void dismiss() {
        // Stops the sound before closing, so it does not keep playing after the dialog is gone.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }
}
