/*
 * Shows a dialog with three buttons, confirm, listen and close, each forwarding to its own
 * listener callback, and plays the R.raw.eye_new sound through SoundUtils on every show. Views are
 * looked up in onCreate before listeners are attached, and touching outside does not cancel the
 * dialog. dismiss closes the window first and then stops the SoundUtils player when one exists. No
 * button dismisses the dialog on its own, so the listener must.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;

/**
 * 护眼臂章点击显示的dialog
 */
public class AlertProtectEyeDialog extends Dialog {
    /**
     * May be null; every click handler checks before calling.
     */
    public OnClickBottomListener onClickBottomListener;
    private Button positiveBtn;
    private Button negativeBtn;
    private Button closeBtn;
    private String positive;
    private boolean showClose = true;
    private boolean isSingle = false;
    private boolean msgCenter;

    public AlertProtectEyeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_eye);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        // initView runs first because initEvent attaches listeners to the three buttons it finds.
        initEvent();
    }

    private void initEvent() {
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        // The listen_new_eye button is the one reported as onNegativeClick.
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegativeClick();
                }
            }
        });
        // The close button reports onCancelClick, not a dismiss.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    private void refreshView() {
    }

    @Override
    public void show() {
        super.show();
        refreshView();
        // Plays on each show, including repeated shows of the same dialog, after the window is
        // visible.
        SoundUtils.getInstance().playMp3(R.raw.eye_new);
    }

    private void initView() {
        positiveBtn = (Button) findViewById(R.id.sure_new_eye);
        negativeBtn = (Button) findViewById(R.id.listen_new_eye);
        closeBtn = (Button) findViewById(R.id.close_btn);
    }

    public AlertProtectEyeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AlertProtectEyeDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertProtectEyeDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertProtectEyeDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertProtectEyeDialog setMsgAlgin(boolean msgCenter) {
        this.msgCenter = msgCenter;
        return this;
    }

    @Override
    public void dismiss() {
        // The window closes before the sound stops.
        super.dismiss();
        // The null check covers the case where SoundUtils has no player yet, so calling stop does
        // not throw.
        if (SoundUtils.getInstance().getPlayer() != null) {
            SoundUtils.getInstance().getPlayer().stop();
        }
    }

    /**
     * Callbacks map to buttons: onPositiveClick to sure_new_eye, onNegativeClick to listen_new_eye
     * and onCancelClick to close_btn.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();

        void onCancelClick();
    }
}
