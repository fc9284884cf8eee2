package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

/**
 * Shows an optional title, a message, a labelled confirm button and an optional close button. The
 * chainable setters only store values. refreshView copies them into the views that initView looked
 * up, and it runs from onCreate and again after every show, so values changed between shows take
 * effect. Confirm only notifies the listener and leaves the dialog open. Close, and any other
 * dismiss, first stops playback on the shared SoundUtils player.
 */
public class CompanyQuestionDialog extends Dialog {
    public OnClickBottomListener onClickBottomListener;
    private TextView titleTv;
    private TextView messageTv;
    private Button positiveBn;
    private Button closeBtn;
    private String message;
    private String title;
    private String positive;
    private boolean showClose = false;
    private boolean isSingle = false;
    private boolean msgCenter;

    public CompanyQuestionDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_parent_company_question);
        setCanceledOnTouchOutside(false);
        initView();
        // refreshView needs the views from initView, so it must run after it. On the first show it
        // runs here and again in show().
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open. The listener must call dismiss itself if the dialog
                // should close.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void refreshView() {
        // An empty or null title hides the title row entirely, not just its text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // An empty message leaves the text view as it was, showing layout text or a message from
        // an earlier show.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            // Gravity is only ever set to centre, never back, so once a centred message has been
            // shown it stays centred even after setMsgAlgin(false).
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER);
            }
        }
        // With no label the button text is cleared, not left as the layout default.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("");
        }
        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // On the first call super.show() runs onCreate, so the views exist before refreshView
        // touches them.
        super.show();
        refreshView();
    }

    private void initView() {
        positiveBn = findViewById(R.id.company_question_dialog_confirm);
        closeBtn = findViewById(R.id.company_question_dialog_close);
        titleTv = findViewById(R.id.company_question_dialog_title);
        messageTv = findViewById(R.id.company_question_dialog_message);
    }

    /**
     * Returns this so the setters can be chained before show().
     */
    public CompanyQuestionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CompanyQuestionDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    public String getTitle() {
        return title;
    }

    public CompanyQuestionDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public String getPositive() {
        return positive;
    }

    public CompanyQuestionDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CompanyQuestionDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public CompanyQuestionDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * true centres the message text the next time refreshView runs.
     */
    public CompanyQuestionDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        // Stops whatever is playing on the SoundUtils singleton, including sound started by other
        // code.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }
}
