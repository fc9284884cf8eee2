/*
 * A non-cancelable alert with a title, a message, a single button and a speaker button tied to a
 * sound resource played through SoundUtils. Setters store values and return this, and refreshView
 * applies them in onCreate and again after each show(). show() also plays the sound when soundStr
 * is nonzero, and the speaker button replays it. The dismiss() override stops playback before
 * closing, so the cancel button and any other dismiss silence the audio.
 */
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

public class VideoLockAlertDialog extends Dialog {

	private Button cancelBtn;
	private String cancel;
	private TextView titleTv;
	private TextView messageTv;
	private Button speakerBtn;
	private String title;
	private String message;
	private boolean showSpeakerBtn = true;
	private boolean msgCenter;
	/**
	 * Sound resource id passed to SoundUtils.playMp3; 0 means no sound, which hides the speaker
	 * button and skips autoplay.
	 */
	private int soundStr;
	private boolean isSingle = false;


	public VideoLockAlertDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_dialog_lock);
		setCanceledOnTouchOutside(false);
		initView();
		refreshView();
		initEvent();
	}

	private void initEvent() {
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		speakerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.getInstance().playMp3(soundStr);
			}
		});
	}

	private void refreshView() {
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		} else {
			titleTv.setVisibility(View.GONE);
		}
		// The speaker button shows only when a sound is set and showSpeakerBtn is true; for
		// example, soundStr 0 hides it even when showSpeakerBtn is true.
		if (soundStr != 0&&showSpeakerBtn) {
			speakerBtn.setVisibility(View.VISIBLE);
		}else{
			speakerBtn.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(message)) {
			messageTv.setText(message);
			if(msgCenter) {
				messageTv.setGravity(Gravity.CENTER);
			}
		}

		// An empty label clears the button text rather than keeping whatever the layout set.
		if (!TextUtils.isEmpty(cancel)) {
			cancelBtn.setText(cancel);
		}else{
			cancelBtn.setText("");
		}
	}
	@Override
	public void show() {
		// super.show() runs onCreate on the first call, so the views are bound before refreshView
		// uses them.
		super.show();
		refreshView();
		// The sound plays on every show(), so showing the same instance again replays it.
		if (soundStr != 0) {
			SoundUtils.getInstance().playMp3(soundStr);
		}
	}


	private void initView() {
		cancelBtn = (Button) findViewById(R.id.dialog_lock);
		titleTv = (TextView) findViewById(R.id.lock_title_message);
		messageTv = (TextView) findViewById(R.id.lock_message);
		speakerBtn = (Button) findViewById(R.id.lock_speaker_btn);
	}


	public String getMessage() {
		return message;
	}

	/**
	 * 设置显示的message内容
	 *
	 * @param message 提示内容
	 */
	public VideoLockAlertDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * 设置显示的标题
	 *
	 * @param title 标题内容
	 */
	public VideoLockAlertDialog setTitle(String title) {
		this.title = title;
		return this;
	}


	public String getCancel() {
		return cancel;
	}

	/**
	 * 设置按钮文字
	 *
	 * @param cancel 按钮文字
	 */
	public VideoLockAlertDialog setCancel(String cancel) {
		this.cancel = cancel;
		return this;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public VideoLockAlertDialog setSingle(boolean single) {
		isSingle = single;
		return this;
	}

	public boolean isShowSpeakerBtn() {
		return showSpeakerBtn;
	}

	/** 是否显示喇叭图标
	 */
	public VideoLockAlertDialog setShowSpeakerBtn(boolean showSpeakerBtn) {
		this.showSpeakerBtn = showSpeakerBtn;
		return this;
	}

	public int getSoundStr() {
		return soundStr;
	}

	/** 设置要播放的音频
	 */
	public VideoLockAlertDialog setSoundStr(int soundStr) {
		this.soundStr = soundStr;
		return this;
	}
	/**
	 * 设置文字对齐
	 */
	public VideoLockAlertDialog setMsgAlgin(boolean center) {
		this.msgCenter = center;
		return this;
	}

	@Override
	public void dismiss() {
		// Playback stops before the window goes away, so audio started by show() or by the speaker
		// button does not outlast the dialog.
		SoundUtils.getInstance().stop();
		super.dismiss();
	}

}
