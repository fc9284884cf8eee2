/*
 * Shows a reminder that a teacher has left the child a message, plays a voice clip chosen by the
 * teacher name, and offers enter, later and "don't remind" controls. Setters store values in
 * fields and only push them to views once the views exist, so they work both before and after
 * initView. Opening the dialog starts the clip and every close path stops it through dismiss.
 * Button clicks always dismiss first and then call the optional ClickListener.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class MsgRemindDialog extends BaseFullPaddingDialog {

    private String teacherName;
    private boolean showLater;
    private boolean msgNotRemind;
    private View vEnter, vEnterSingle;
    private View tvLatter;
    private TextView tvMsg;
    private View ivLoudspeaker;
    private CheckBox ckMsgNotRemind;
    /**
     * Starts at 0, so the first checkbox click always passes the debounce check.
     */
    private long lastCheckBoxClickTime = 0;// 记录上次点击时间

// 用于控制连续点击的间隔时间，单位为毫秒
private static final long CLICK_DEBOUNCE_TIME = 1000; // 防抖时间为1秒

    public MsgRemindDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Only the buttons close the dialog, so audio and callbacks always go through dismiss.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }



    @Override
    public void show() {
        super.show();
        // Played after super.show so the clip starts once the dialog is on screen.
        playAudio();
    }

    private void playAudio() {
        int resId = R.raw.home_msg_remind_techer;
        // Any other name, including null, keeps the default teacher clip. Once setMsgContent has
        // run, an empty name has already become "倒霉狗".
        if ("倒霉狗".equals(teacherName))
            resId = R.raw.home_msg_remind_dog;
        else if ("神气猫".equals(teacherName))
            resId = R.raw.home_msg_remind_cat;

        SoundUtils.getInstance().playMp3(resId);
    }

    @Override
    public void dismiss() {
        // Audio is stopped before the window goes away, so every button path silences the clip
        // before its callback runs.
        stopAudio();
        super.dismiss();
    }

    private void stopAudio() {
        SoundUtils.getInstance().stop();
    }

    public interface ClickListener {
        void laterClick();
        void enterClick();
        void onCheckBoxClick(); // 用于处理CheckBox的点击接口
    }

    private ClickListener clickListener;

    public MsgRemindDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void initEvent() {
        vEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so a listener that opens another
                // screen or dialog finds this one closed and silent.
                MsgRemindDialog.this.dismiss();
                if (null != clickListener){
                    clickListener.enterClick();
                }

            }
        });

        tvLatter.setOnClickListener(view->{
            dismiss();
            if (null != clickListener){
                clickListener.laterClick();
            }
        });

        vEnterSingle.setOnClickListener(view->{
            dismiss();
            if (null != clickListener){
                clickListener.enterClick();
            }
        });

        ivLoudspeaker.setOnClickListener(view->{
            // Stopping first makes the speaker button restart the clip from the beginning instead
            // of overlapping it.
            stopAudio();
            playAudio();
        });

        ckMsgNotRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                
                // 检查两次点击的时间间隔
                if (currentTime - lastCheckBoxClickTime < CLICK_DEBOUNCE_TIME) {
                    // The CheckBox has already toggled itself by the time onClick runs, so
                    // flipping it again undoes a click within 1 s. Example: clicks at t and t+400
                    // ms, so the second is reverted; a click at t+1200 ms passes and reaches the
                    // callback.
                    ckMsgNotRemind.setChecked(!ckMsgNotRemind.isChecked()); // 恢复CheckBox到原来的状态
                    return;
                }
                lastCheckBoxClickTime = currentTime; // 更新上次点击时间
                
                // 触发回调
                if (clickListener != null) {
                    clickListener.onCheckBoxClick();
                }
    
            }
        });

    }

    public MsgRemindDialog setShowLater(boolean showLater) {
        this.showLater = showLater;
        // Before initView the views are null; the value is applied later when initView calls
        // setButtonState.
        if (null != vEnterSingle)
            setButtonState();
        return this;
    }
    
    public MsgRemindDialog setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        if (null != tvMsg) {
            setMsgContent();
        }
        return this;
    }

    public MsgRemindDialog setNotRemind(boolean msgNotRemind) {
        this.msgNotRemind = msgNotRemind;
        if (null != ckMsgNotRemind)
            setCkMsgNotRemind();
        return this;
    }


    private void setButtonState() {
        // Two layouts: with "later" shown, the enter and later buttons appear; without it, only
        // the single enter button appears.
        if (showLater) {
            vEnterSingle.setVisibility(View.GONE);
            vEnter.setVisibility(View.VISIBLE);
            tvLatter.setVisibility(View.VISIBLE);
        } else {
            vEnterSingle.setVisibility(View.VISIBLE);
            vEnter.setVisibility(View.GONE);
            tvLatter.setVisibility(View.GONE);
        }
    }

    private void setMsgContent() {
        if (TextUtils.isEmpty(teacherName))
            teacherName = "倒霉狗";


        // 名字以“老师”结尾时，第二处只称“老师”
        String shortName = teacherName.endsWith("老师") ? "老师" : teacherName;
        String rawStr = String.format("小朋友，%s\n给你留言啦！\n快来听听%s和你说了什么悄悄话～", teacherName,shortName);
        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(rawStr);

        // indexOf finds the first mention, after the 4-character greeting, so "王老师" gives start 4
        // and end 7 and only the first mention is coloured and enlarged.
        int start = rawStr.indexOf(teacherName);
        int end = start + teacherName.length();

        spannableStrBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_28A3FE)),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStrBuilder.setSpan(new RelativeSizeSpan(1.18f),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvMsg.setText(spannableStrBuilder);
    }

    private void setCkMsgNotRemind() {
        ckMsgNotRemind.setChecked(msgNotRemind);
    }

    private void initView() {
        vEnter = findViewById(R.id.tvEnter);
        tvLatter = findViewById(R.id.tvLatter);
        vEnterSingle = findViewById(R.id.tvEnterSingle);
        tvMsg = findViewById(R.id.tvMsg);
        ivLoudspeaker = findViewById(R.id.ivLoudspeaker);
        ckMsgNotRemind = findViewById(R.id.ck_msg_not_remind);

        // Applies whatever the setters stored before the views existed.
        setMsgContent();
        setButtonState();
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_msg_remind;
    }
}
