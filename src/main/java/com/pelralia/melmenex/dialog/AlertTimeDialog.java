/*
 * A bottom-anchored dialog holding eight option text views and a switch, all exposed as public
 * fields with getters and setters. Unlike the other dialogs here, it inflates and sets its layout
 * in the constructor, so the views exist as soon as the object is built, before any show. Whenever
 * window focus changes, setHeight stretches the window to screen width, caps its height, and
 * applies the background, the animation and bottom gravity.
 */
package com.pelralia.melmenex.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class AlertTimeDialog extends Dialog {
    public TextView notOpenText;
    public TextView fiveText;
    public TextView oneText;
    public TextView fifteenText;
    public TextView twoText;
    public TextView thirtyText;
    public TextView threeText;
    public TextView sixtyText;
    public Switch timerSwitch;
    private final Activity mContext;
    private final onItemViewClickListener listener;

    /**
     * The owner must be an Activity, because its resources supply the display size that setHeight
     * uses.
     */
    public AlertTimeDialog(Activity context, onItemViewClickListener listener) {
        super(context, R.style.DialogStyle);
        this.mContext = context;

        this.listener = listener;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The view is inflated with a null parent because setContentView attaches it to the dialog
        // window; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_timer, null);
        notOpenText = (TextView) view.findViewById(R.id.not_open_text);
        fiveText = (TextView) view.findViewById(R.id.five_text);
        oneText = (TextView) view.findViewById(R.id.one_text);
        fifteenText = (TextView) view.findViewById(R.id.fifteen_text);
        twoText = (TextView) view.findViewById(R.id.two_text);
        thirtyText = (TextView) view.findViewById(R.id.thirty_text);
        threeText = (TextView) view.findViewById(R.id.three_text);
        sixtyText = (TextView) view.findViewById(R.id.sixty_text);
        timerSwitch = (Switch) view.findViewById(R.id.timer_switch);

        setContentView(view);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setHeight();
    }

    private void setHeight() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        //获取内容View高度并与最大高度对比
        if (window.getDecorView().getHeight() >= ((int) (dm.heightPixels * 0.585))) {
            params.height = ((int) (dm.heightPixels * 0.585));
        }

        window.setBackgroundDrawableResource(R.drawable.list_voice_bg);//设置对话框背景
        window.setWindowAnimations(R.style.main_menu_animStyle);//设置窗口弹出动画
        // The attributes are written first; setGravity then updates the gravity in the same window
        // attributes.
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);//设置对话框居下
    }

    public TextView getNotOpenText() {
        return notOpenText;
    }

    public void setNotOpenText(TextView notOpenText) {
        this.notOpenText = notOpenText;
    }

    public TextView getFiveText() {
        return fiveText;
    }

    public void setFiveText(TextView fiveText) {
        this.fiveText = fiveText;
    }

    public TextView getOneText() {
        return oneText;
    }

    public void setOneText(TextView oneText) {
        this.oneText = oneText;
    }

    public TextView getFifteenText() {
        return fifteenText;
    }

    public void setFifteenText(TextView fifteenText) {
        this.fifteenText = fifteenText;
    }

    public TextView getTwoText() {
        return twoText;
    }

    public void setTwoText(TextView twoText) {
        this.twoText = twoText;
    }

    public TextView getThirtyText() {
        return thirtyText;
    }

    public void setThirtyText(TextView thirtyText) {
        this.thirtyText = thirtyText;
    }

    public TextView getThreeText() {
        return threeText;
    }

    public void setThreeText(TextView threeText) {
        this.threeText = threeText;
    }

    public TextView getSixtyText() {
        return sixtyText;
    }

    public void setSixtyText(TextView sixtyText) {
        this.sixtyText = sixtyText;
    }

    public Switch getTimerSwitch() {
        return timerSwitch;
    }

    public void setTimerSwitch(Switch timerSwitch) {
        this.timerSwitch = timerSwitch;
    }

    /**
     * This is the callback type the constructor takes; it receives one button name string.
     */
    public interface onItemViewClickListener {
        void onItemViewClick(String buttonName);
    }
}
