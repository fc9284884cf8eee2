/*
 * Shows a fixed unlock prompt that plays a bundled audio clip on show, offers a replay button, and
 * colours a bracketed part of its message. Confirming stops the audio, closes this dialog and
 * opens a JisuanDialog. Only that dialog's right button continues to jumpParent, which launches a
 * separate installed app with unlock extras. If that app is missing, jumpParent records an
 * analytics event and sends the user to a download page or app market. Closing from any control
 * goes through dismiss(), which stops the clip.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.sys.InstallUtil;

import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.MarketUtil;

public class Unlock7WordDialog extends Dialog {
    private View vOk;
    private View vSound;
    private View ivClose;

    public Unlock7WordDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_7_10_word);
        // Outside touches do not close it, so the user leaves through the close control, OK or the
        // back key.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        // Every show() call starts the clip through SoundUtils again.
        playAudio();
    }

    private void playAudio() {
        SoundUtils.getInstance().playMp3(R.raw.unlock_7_word);
    }

    @Override
    public void dismiss() {
        stopAudio();
        super.dismiss();
    }

    private void stopAudio() {
        SoundUtils.getInstance().stop();
    }

    private void initEvent() {
        vOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stop repeats what dismiss() does next, so audio is off before the follow-up
                // dialog appears.
                SoundUtils.getInstance().stop();
                dismiss();
                showCalculateDialog();
            }
        });
        vSound.setOnClickListener(v -> playAudio());
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void jumpParent() {
        // Checks a fixed package name; when it is installed, its launch intent carries jumpType
        // "unLock" and the SPManager uid as aiChildId.
        if (InstallUtil.isAppInstalled(getContext(), "com.pelralia.sqjiazhangduan")) {
            Intent intent = getContext().getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.pelralia.sqjiazhangduan");
            intent.putExtra("jumpType", "unLock");
            intent.putExtra("aiChildId", SPManager.getUid(getContext()));
            getContext().startActivity(intent);
        } else {
            // When the app is not installed, this logs Click_DownloadParentAPP and then picks the
            // download route by Build.BRAND, compared case-insensitively.
            MobclickAgent.onEvent(getContext(), "Click_DownloadParentAPP");
            String brand = Build.BRAND;
            if (brand.equalsIgnoreCase("redmi") || brand.equalsIgnoreCase("XIAOMI")) {
                // For the two listed brands a web page is opened with ACTION_VIEW; every other
                // brand goes through MarketUtil.gotoMarket.
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.pelralia.sqjiazhangduan");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            } else {
                MarketUtil.gotoMarket(getContext(), "com.pelralia.sqjiazhangduan");
            }
        }
    }

    private void showCalculateDialog() {
        JisuanDialog dialog = new JisuanDialog(getContext());
        // Neither the back key nor an outside touch closes the check dialog; only its buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The left button only closes; the right one closes and then proceeds to jumpParent.
        dialog.setLeftBtnText("取消").setRightBtnText("确认").setCalculateOnRight(true)
                .setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        jumpParent();
                    }
                }).show();
    }


    private void initView() {
        vOk = findViewById(R.id.iv_ok);
        vSound = findViewById(R.id.ivSound);
        ivClose = findViewById(R.id.iv_close_image);
        TextView tvMsg = findViewById(R.id.tv_msg);
        String strMsg = getContext().getString(R.string.string_un_lock_msg);
        SpannableStringBuilder ssb = new SpannableStringBuilder(strMsg);
        // Colours from the opening bracket to four characters past the closing bracket; e.g. in
        // "ab【cd】efgh" start is 2 and end is 5 + 4 = 9, so "【cd】efg" is coloured.
        int start = strMsg.indexOf("【");
        int end = strMsg.indexOf("】") + 4;
        // Skipped when there is no opening bracket, since start is then -1.
        if (start != -1 && end > start) {
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour, but
            // not text inserted at its start.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_00A2FF)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvMsg.setText(ssb);
    }
}
