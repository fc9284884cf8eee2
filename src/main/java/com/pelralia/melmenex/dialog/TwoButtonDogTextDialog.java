/*
 * Presents a two-button dialog with a title, message, optional tip, close button and a speaker
 * button that replays an optional audio clip. Configuration goes through chained setters that
 * store strings and flags. init finds the views, attaches listeners and then copies the stored
 * values in with refreshView. show() starts the clip when a sound resource has been set, and
 * dismiss() always stops SoundUtils playback, so the close, cancel and OK paths all silence audio
 * after notifying the optional listener.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.DebouncedClickListener;

public class TwoButtonDogTextDialog extends BaseDialog {

    /**
     * Empty defaults let refreshView call setText without null checks, since the setters ignore
     * null.
     */
    private String title = "";
    private String message = "";
    private String tip = "";
    private String buttonOkText = "";
    private String buttonCancelText = "";

    private boolean btnCloseHide;

    private Button btnClose;
    private Button btnOk;
    private Button btnCancel;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvTip;
    private Button btnSpeaker;

    private TwoButtonDogDialogListener listener;
    /**
     * Raw audio resource id; 0 means no sound, which hides the speaker button and skips playback.
     */
    private int soundStr;

    public TwoButtonDogTextDialog(Context context) {
        super(context);
    }


    @Override
    protected int layoutId() {
        return R.layout.dialog_two_button_text_dog;
    }

    @Override
    protected void init() {
        initView();
        initListener();
        // refreshView must follow initView because it writes into the views found there.
        refreshView();
    }

    @Override
    public void show() {
        super.show();
        // Each show() call plays the clip again when a sound id is set.
        if(soundStr!=0){
            SoundUtils.getInstance().playMp3(soundStr);
        }
    }

    @Override
    public void dismiss() {
        // Stopping here covers every exit, including back-key cancellation, because Dialog.cancel
        // also goes through dismiss.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    private void initView(){
        btnClose = findViewById(R.id.btnClose);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        btnSpeaker = findViewById(R.id.btnSpeaker);

        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvTip = findViewById(R.id.tv_tip);


    }


    private void initListener(){

        btnClose.setOnClickListener(v -> {
            if ( listener != null ){
                listener.onCloseButtonClick();
            }
            // The listener runs first, then the dialog closes whether or not a listener is set.
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if ( listener != null ){
                listener.onCancelButtonClick();
            }
            dismiss();
        });

        // OK and speaker are wired through DebouncedClickListener.create instead of
        // setOnClickListener.
        DebouncedClickListener.create(btnOk, v -> {
            if ( listener != null ){
                listener.onOkButtonClick();
            }
            dismiss();
        });

        // Replays the clip on demand; when soundStr is 0 the button is hidden and the handler does
        // nothing.
        DebouncedClickListener.create(btnSpeaker, v->{
            if(soundStr!=0){
                SoundUtils.getInstance().playMp3(soundStr);
            }
        });


    }

    private void refreshView(){
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setText(buttonOkText);
        btnCancel.setText(buttonCancelText);
        if(soundStr==0){
            btnSpeaker.setVisibility(View.GONE);
        }
        // The tip view is made visible only when a non-empty tip was supplied; otherwise it keeps
        // its layout visibility.
        if(!TextUtils.isEmpty(tip)){
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
        if(btnCloseHide){
            // The null check covers a layout without btnClose, since findViewById returns null for
            // a missing id.
            if ( btnClose != null ) btnClose.setVisibility(View.GONE);
        }
    }

    public TwoButtonDogTextDialog setSoundStr(int soundStr){
        // Zero or negative ids are ignored, leaving any earlier valid id in place; e.g.
        // setSoundStr(5) then setSoundStr(0) keeps 5.
        if(soundStr<=0){
            return this;
        }
        this.soundStr=soundStr;
        return this;
    }

    public TwoButtonDogTextDialog setTitle(String title){
        // Null arguments are ignored in these text setters, keeping the previous value, which
        // starts as "".
        if ( title != null ) {
            this.title = title;
        }
        return this;
    }

    public TwoButtonDogTextDialog setMessage(String message){
        if ( message != null ) {
            this.message = message;
        }
        return this;
    }

    public TwoButtonDogTextDialog setTip(String tip){
        if ( tip != null ) {
            this.tip = tip;
        }
        return this;
    }

    public TwoButtonDogTextDialog setButtonOkText(String buttonText){
        if ( buttonText != null ) {
            this.buttonOkText = buttonText;
        }
        return this;
    }

    public TwoButtonDogTextDialog setButtonCancelText(String buttonText){
        if ( buttonText != null ) {
            this.buttonCancelText = buttonText;
        }
        return this;
    }
    
    /**
     * When true, refreshView hides the close button with GONE, removing its space from the layout.
     */
    public TwoButtonDogTextDialog setButtonCloseGONE(boolean isHide){
        this.btnCloseHide = isHide;
        return this;
    }

    public TwoButtonDogTextDialog setDialogListener(TwoButtonDogDialogListener listener){
        this.listener = listener;
        return this;
    }

    public interface TwoButtonDogDialogListener {
        void onCloseButtonClick();
        void onOkButtonClick();
        void onCancelButtonClick();
    }
}
