/*
 * Shows a share panel whose taps are forwarded to an OnClickShareListener: a close button, three
 * copy buttons that pass the text of their matching TextView, and share targets reported as
 * integer platform codes. The constructor arguments decide, once in onCreate, whether the Xhs
 * share group is wired or hidden. With no listener set, every tap is ignored.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.pagesdk.PageManger;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.pelralia.melmenex.R;

public class ShareRecordDialog extends Dialog {

    private ImageView btnClose, btnCopy1, btnCopy2, btnCopy3,btnWechat,btnPyq,btnXhs;
    /**
     * Read only in onCreate, together with versionCode, to decide whether the Xhs share group
     * stays visible.
     */
    private boolean shareOtherPlatform;
    private int versionCode;
    private TextView tvShare1,tvShare2, tvShare3;
    public OnClickShareListener onClickShareListener;

    public ShareRecordDialog(Context context) {
        // Passes false and 0, so dialogs built through this constructor always hide the Xhs group.
        this(context, false, 0);
    }

    public ShareRecordDialog(Context context, boolean shareOtherPlatform, int versionCode) {
        super(context, R.style.CustomDialog);
        this.shareOtherPlatform = shareOtherPlatform;
        this.versionCode = versionCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_record);
        // A touch outside the panel cancels the dialog.
        setCanceledOnTouchOutside(true);

        tvShare1 = findViewById(R.id.tv_share1);
        tvShare2 = findViewById(R.id.tv_share2);
        tvShare3 = findViewById(R.id.tv_share3);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    onClickShareListener.onCloseClick();
                }
            }
        });
        btnCopy1 = findViewById(R.id.btn_copy1);
        btnCopy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    // The text is read at the moment of the click, so the current contents of
                    // tvShare1 are what gets passed.
                    onClickShareListener.onCopyClick(tvShare1.getText().toString());
                }
            }
        });

        btnCopy2 = findViewById(R.id.btn_copy2);
        btnCopy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    onClickShareListener.onCopyClick(tvShare2.getText().toString());
                }
            }
        });

        btnCopy3 = findViewById(R.id.btn_copy3);
        btnCopy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    onClickShareListener.onCopyClick(tvShare3.getText().toString());
                }
            }
        });

        btnWechat = findViewById(R.id.btn_wechat);
        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    // Platform codes sent from this dialog are 0 for btnWechat, 1 for btnPyq, 2
                    // for the group link and 3 for btnXhs.
                    onClickShareListener.onShareClick(0);
                }
            }
        });

        btnPyq = findViewById(R.id.btn_pyq);
        btnPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    onClickShareListener.onShareClick(1);
                }
            }
        });

        View groupLink = findViewById(R.id.group_link);
        // Forced visible whatever the layout's default visibility is.
        groupLink.setVisibility(View.VISIBLE);
        groupLink.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (null != onClickShareListener) {
                    onClickShareListener.onShareClick(2);
                }
            }
        });
        // All three conditions must hold: XhsShareSdkTools reports the app installed for
        // PageManger's application context, shareOtherPlatform is true, and versionCode is not 1.
        // For example, versionCode 1 hides the group even when the app is installed, and btnXhs
        // then stays null.
        if(XhsShareSdkTools.isXhsInstalled(PageManger.getApplicationContext()) && shareOtherPlatform && versionCode != 1 ){
            btnXhs = findViewById(R.id.btn_xhs);
            btnXhs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickShareListener) {
                        onClickShareListener.onShareClick(3);
                    }
                }
            });
        }else{
            findViewById(R.id.group_xhs).setVisibility(View.GONE);
        }


    }

    /**
     * Returns this for chaining; the handlers read the field on every click, so the listener can
     * be set before or after show().
     */
    public ShareRecordDialog setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
        return this;
    }

    public interface OnClickShareListener {
        void onCloseClick();

        void onCopyClick(String text);

        /**
         * Receives 0, 1, 2 or 3, as chosen by the click handlers in onCreate.
         */
        void onShareClick(int platform);

    }
}
