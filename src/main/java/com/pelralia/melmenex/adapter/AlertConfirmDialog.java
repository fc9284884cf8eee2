/*
 * Shows a confirm dialog with up to three text lines (title, school and homework) and two image
 * buttons. The strings come from chained setters. refreshView shows each line only when its string
 * is non-empty and hides it with GONE otherwise. It runs in onCreate and again after every show(),
 * so values set before any show appear. Both buttons only forward to onClickBottomListener, and
 * dismiss stops all audio through SoundUtils before closing.
 */
package com.pelralia.melmenex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

public class AlertConfirmDialog extends Dialog {

    private TextView titleTv;
    private TextView homeworkTv;
    private TextView schoolTv;

    private ImageView positiveBn;
    private ImageView negtiveBn;

    private String title;
    private String schoolTitle;
    private String homeworkTitle;

    private boolean msgCenter;
    private boolean showClose;
    private boolean isSingle;
    public AlertConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        showClose = false;
        isSingle = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_confirm);
        // A touch outside does not close the dialog. The back key still cancels it, since
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
        // initView must run first, because refreshView and initEvent use the views it finds.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        // Neither button dismisses the dialog by itself; the listener decides. With no listener
        // set, clicks do nothing.
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    private void refreshView() {
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }else{
            titleTv.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(schoolTitle)){
            schoolTv.setText(schoolTitle);
            schoolTv.setVisibility(View.VISIBLE);
        }else{
            schoolTv.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(homeworkTitle)){
            homeworkTv.setText(homeworkTitle);
            homeworkTv.setVisibility(View.VISIBLE);
        }else{
            homeworkTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // On the first call super.show creates the views through onCreate, so refreshView always
        // has them here. On later calls it applies setter changes made since the last show.
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = (ImageView) findViewById(R.id.negtive);
        positiveBn = (ImageView) findViewById(R.id.positive);

        titleTv = (TextView) findViewById(R.id.question_dialog_title);
        schoolTv = (TextView) findViewById(R.id.school_text);
        homeworkTv = (TextView) findViewById(R.id.homework_text);
    }

    public AlertConfirmDialog.OnClickBottomListener onClickBottomListener;

    public AlertConfirmDialog setOnClickBottomListener(AlertConfirmDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
        void onNegtiveClick();
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters return this for chaining. A value set while the dialog is showing appears only on
     * the next show().
     */
    public AlertConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSchoolTitle() {
        return schoolTitle;
    }

    public AlertConfirmDialog setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
        return this;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public AlertConfirmDialog setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertConfirmDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertConfirmDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertConfirmDialog setMsgAlgin(boolean center){
        msgCenter = center;
        return  this;
    }

    @Override
    public void dismiss() {
        //关闭所有音频
        SoundUtils.getInstance().stop();
        super.dismiss();
    }
}
