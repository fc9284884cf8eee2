/*
 * Shows a decorated popup with a message, two images loaded from URLs, an image action button and
 * a close button. A sound plays each time the dialog starts and stops when it stops. One
 * constructor takes a ready message. Another builds an enlarged remaining-time message from
 * seconds and uses a fixed button image. The no-argument constructor leaves every field at null or
 * 0. All values are set only in constructors and applied once, in onCreate.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;

public class DecorateDialog extends Dialog {

    private SpannableString message;
    private String bodyImgUrl;
    private String partImgUrl;
    private int btnResource;
    private int audioResource;
    private View.OnClickListener onClickListener;
    private TextView tvMessage;
    private ImageView btnAction;
    private ImageView ivBody;
    private ImageView ivPart;
    private Button btnClose;

    public DecorateDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public DecorateDialog(Context context, String message, String bodyImgUrl, String partImgUrl, int btnImgResource, int audioResource, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);

        this.message = new SpannableString(message);
        this.bodyImgUrl = bodyImgUrl;
        this.partImgUrl = partImgUrl;
        this.btnResource = btnImgResource;
        this.audioResource = audioResource;
        this.onClickListener = onClickListener;
    }

    /**
     * 提示还需阅读多久才能领取今日礼物
     *
     * @param readingTime 剩余阅读时间，单位秒
     */
    public DecorateDialog(Context context, int readingTime, String bodyImgUrl, String partImgUrl, int audioResource, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);

        // Above 3600 seconds the time is shown as hours and minutes, otherwise as minutes and
        // seconds. For example, 3700 gives 1 hour 1 minute (3700 % 3600 = 100, 100 / 60 = 1), 125
        // gives 2 minutes 5 seconds, and exactly 3600 gives 60 minutes 0 seconds.
        String dateStr = (readingTime > 3600) ? (readingTime / 3600) + "时" + (readingTime % 3600 / 60) + "分" : (readingTime / 60) + "分" + (readingTime % 60) + "秒";
        String message = "孩子再阅读" + dateStr + "\n即可领取今日礼物哟！";
        SpannableString spannableString = new SpannableString(message);
        // Enlarges the time text 1.5 times, starting from where it first appears in the message.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), message.indexOf(dateStr), message.indexOf(dateStr) + String.valueOf(dateStr).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        this.message = spannableString;

        this.message = spannableString;
        this.bodyImgUrl = bodyImgUrl;
        this.partImgUrl = partImgUrl;
        // This constructor always uses this button image, so callers cannot pass one.
        this.btnResource = R.drawable.decorate_dialog_read;
        this.audioResource = audioResource;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_decorate);
        setCanceledOnTouchOutside(false);

        tvMessage = findViewById(R.id.tv_decorate_dialog);
        ivBody = findViewById(R.id.iv_decorate_dialog_body);
        ivPart = findViewById(R.id.iv_decorate_dialog_part);
        btnAction = findViewById(R.id.btn_decorate_dialog);
        btnClose = findViewById(R.id.btn_decorate_dialog_close);

        tvMessage.setText(message);
        // Glide loads each image asynchronously into its view. The URLs may be null when the
        // no-argument constructor was used.
        Glide.with(getContext()).load(bodyImgUrl).into(ivBody);
        Glide.with(getContext()).load(partImgUrl).into(ivPart);
        btnAction.setImageResource(btnResource);
        // The action click does not close the dialog. The caller's listener decides whether to
        // dismiss it.
        btnAction.setOnClickListener(onClickListener);
        btnClose.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs every time the dialog starts, so the audio plays again each time it is shown.
        SoundUtils.getInstance().playMp3(audioResource);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the shared SoundUtils player when the dialog stops, so the audio does not keep
        // playing after it closes.
        SoundUtils.getInstance().stop();
    }
}
