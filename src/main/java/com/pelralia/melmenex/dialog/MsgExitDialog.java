/*
 * Shows a prompt reminding a child to finish listening to a message, naming who left it, with
 * continue, later, close and replay-voice controls. The name set through setTeacherName decides
 * both the highlighted text and which voice clip plays. Showing plays the clip, the loudspeaker
 * restarts it, and every closing path goes through dismiss, which stops the clip first. Continue
 * and later dismiss before notifying the ClickListener.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.R;

public class MsgExitDialog extends BaseFullPaddingDialog {

    private View vContinue, tvLatter, vClose;
    private TextView tvMsg;
    private Context mContext;
    private ClickListener clickListener;
    private String teacherName;
    private View ivLoudspeaker;

    public interface ClickListener {
        void continueClick();
        void laterClick();
    }

    public MsgExitDialog(Context context) {
        super(context);
        mContext = context;
    }

    public MsgExitDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_msg_exit;
    }

    @Override
    protected void init() {
        // Adds 20dp of horizontal padding to the decor view and reapplies the inherited window
        // params, so the content stays clear of the screen edges.
        int padding = YUtils.dip2px(mContext, 20f);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        playAudio();
    }

    private void playAudio() {
        int message;
        // Two specific names get their own clip. Any other name, including null or empty, falls
        // back to the default clip.
        if ("倒霉狗".equals(teacherName)) {
            message = R.raw.reply_msg_remind_dog;
        } else if ("神气猫".equals(teacherName)) {
            message = R.raw.reply_msg_remind_cat;
        } else {
            message = R.raw.reply_msg_remind_techer;
        }
        SoundUtils.getInstance().playMp3(message);
    }

    @Override
    public void dismiss() {
        stopAudio();
        super.dismiss();
    }

    /**
     * 关闭语音播放
     */
    private void stopAudio() {
        SoundUtils.getInstance().stop();
    }

    private void initEvent() {
        vContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first stops the voice clip before the listener runs.
                dismiss();
                if (clickListener != null) {
                    clickListener.continueClick();
                }
            }
        });

        tvLatter.setOnClickListener(view -> {
            dismiss();
            if (clickListener != null) {
                clickListener.laterClick();
            }
        });

        vClose.setOnClickListener(view -> dismiss());

        ivLoudspeaker.setOnClickListener(view -> {
            // Stops the current clip first, then plays the clip chosen by teacherName again.
            stopAudio();
            playAudio();
        });
    }

    private void initView() {
        vContinue = findViewById(R.id.tvContinue);
        tvLatter = findViewById(R.id.tvLatter);
        tvMsg = findViewById(R.id.tvMsg);
        vClose = findViewById(R.id.vClose);
        ivLoudspeaker = findViewById(R.id.ivLoudspeaker);
        setMsgContent();
    }

    public MsgExitDialog setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        // Before the views exist the name is only stored and initView renders it later. After
        // that, the text is rebuilt at once.
        if (tvMsg != null) {
            setMsgContent();
        }
        return this;
    }

    private void setMsgContent() {
        // Replacing null with an empty string keeps format from printing "null" and keeps length()
        // from throwing. With an empty name, indexOf gives 0 and lastIndexOf gives the string
        // length, so the highlight spans cover no text.
        if (TextUtils.isEmpty(teacherName)) {
            teacherName = "";
        }
        String msgTxt = String.format("小朋友，你还没有听完留言哦\n快听听%s跟你讲了什么悄悄话吧~", teacherName);
        SpannableStringBuilder span = new SpannableStringBuilder(msgTxt);
        // When the name appears only once in the message, the first and last occurrences coincide
        // and both colour spans cover the same range. E.g. a 3-character name found at index 20 is
        // coloured from 20 to 23.
        int teacherStartOne = msgTxt.indexOf(teacherName);
        int teacherEndOne = teacherStartOne + teacherName.length();
        int teacherStartTwo = msgTxt.lastIndexOf(teacherName);
        int teacherEndTwo = teacherStartTwo + teacherName.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_28A3FE)),
                teacherStartOne, teacherEndOne, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_28A3FE)),
                teacherStartTwo, teacherEndTwo, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.18f), teacherStartOne, teacherEndOne, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.18f), teacherEndTwo, teacherEndTwo, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvMsg.setText(span);
    }
}
