/*
 * Runs a quiz of comprehension questions for one article. It fetches the question list, then shows
 * each question either as a three- or four-option choice or as a voice-recording prompt. Each
 * answer is submitted as it is given, and at the end the code reports completion and opens the
 * achievement screen. Progress lives in currentIndex and questionBean, which click handlers,
 * delayed runnables, dialog callbacks and MyHandler all read and advance, so every path ends by
 * showing questionBeanArrayList.get(currentIndex) or by calling getReport once the index passes
 * the end. Recordings are made with IdealRecorder into a per-question file under the app files
 * directory, then uploaded, and failures are logged to the server through postRecordFailLog. Audio
 * prompts are chained through completion listeners on the shared SoundUtils player, so each clip
 * starts only after the one before it ends.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.constants.Converts;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.file.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.QuestionBean;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.dialog.AlertSkipDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.QuestionDialog;
import com.pelralia.melmenex.event.FinishBreakThroughEvent;
import com.pelralia.melmenex.utils.AppInfoUtils;
import com.pelralia.melmenex.utils.UploadRecordUtils;
import com.pelralia.melmenex.utils.idealrecorder.IdealRecorder;
import com.pelralia.melmenex.utils.idealrecorder.StatusListener;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jaygoo.widget.wlv.WaveLineView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActivity extends Activity {
    /**
     * Replaced wholesale by getData once the server answers. It starts empty, so every size check
     * made before loading sees zero, and any index comparison against it fails until questions
     * arrive.
     */
    private List<QuestionBean> questionBeanArrayList = new ArrayList<>();
    /**
     * type is compared with "story" both for the skip flag and for the isPictureBook extra.
     * isFirstRecord is the string read from preferences in onResume; showRecord and the
     * explanation dialog compare it with "true" to decide whether to play the recording guide.
     * answer holds the text of the chosen option, which submitAnswer sends for choice questions.
     */
    private String type, isFirstRecord, answer;
    /**
     * Position of the question to show next. For choice questions it is incremented on the answer
     * tap, before the feedback delay, so the delayed runnable and the explanation dialog already
     * see the next index. For recording questions it is incremented in the upload callbacks or in
     * the missing-file branch of submitAnswer.
     */
    private int currentIndex = 0;
    /**
     * The question currently on screen. The horn listeners, submitAnswer, showQuestionAlert and
     * the recording callbacks all read it, so it has to be reassigned before the next question's
     * UI is shown.
     */
    private QuestionBean questionBean;
    /**
     * id comes from the "id" intent extra and is -1 when that extra is absent. It is sent as the
     * article id in every request and forms the first part of the recording file name. scoreState
     * is 0 until a choice is made, then 1 for a correct choice and 2 for a wrong one; it is only
     * sent with choice answers, since recording uploads pass a fixed 1.
     */
    private int id, scoreState = 0;
    /**
     * Stays -1 until showRecord copies the recording question's id into it. Together with id it
     * names the recording file, so with id 12 and question id 305 the file is "12-305.mp3", and
     * each recording question gets its own file.
     */
    private int storyId = -1;
    /**
     * Holds the latest CustomDialog built by either showTipsView overload; each call replaces the
     * previous reference.
     */
    private CustomDialog dialog;
    /**
     * Makes the intro clip question_title play only before the very first question shown, whether
     * that question is a choice or a recording. Both showQuestion and showRecord clear it once
     * they have used it.
     */
    private boolean isFirstQuestion = true;
    /**
     * Taken from the "backLimit" intent extra. When true, the back button is hidden and
     * onBackPressed ignores the system back key, so the screen can only be left through the skip
     * or completion paths.
     */
    private boolean backLimit = false;
    /**
     * Message code sent from the upload callbacks to MyHandler; it is the only code the handler
     * acts on.
     */
    private static final int COMPLETED = 0;
    /**
     * Created on first use and reused afterwards. It is shown during a recording upload and
     * dismissed by MyHandler when the upload finishes either way.
     */
    private LoadingAlertDialog loadingDialog;
    /**
     * The guard skips showing the dialog once the activity is finishing or destroyed, because
     * showing a dialog for a window that is going away can fail.
     */
    private void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingAlertDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * This method keeps the same lifecycle guard as showLoading. It also returns quietly if no
     * upload has created the dialog yet.
     */
    private void dismissLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }
    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null until that call. Each
     * answer slot has a layout, which is both the tap target and the frame whose background marks
     * correct or wrong. The slot also has a label text, a horn image that replays its audio, and
     * the answer text.
     */
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.top_bg)
    LinearLayout topBg;
    @BindView(R.id.btn_skip)
    TextView skipBtn;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_horn_image)
    ImageView titleHornImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.first_answer_layout)
    LinearLayout firstAnswerLayout;
    @BindView(R.id.first_potion_text)
    TextView firstPotionText;
    @BindView(R.id.first_horn_image)
    ImageView firstHornImage;
    @BindView(R.id.first_answer_text)
    TextView firstAnswerText;
    @BindView(R.id.second_answer_layout)
    LinearLayout secondAnswerLayout;
    @BindView(R.id.second_potion_text)
    TextView secondPotionText;
    @BindView(R.id.second_horn_image)
    ImageView secondHornImage;
    @BindView(R.id.second_answer_text)
    TextView secondAnswerText;
    @BindView(R.id.third_answer_layout)
    LinearLayout thirdAnswerLayout;
    @BindView(R.id.third_potion_text)
    TextView thirdPotionText;
    @BindView(R.id.third_horn_image)
    ImageView thirdHornImage;
    @BindView(R.id.third_answer_text)
    TextView thirdAnswerText;
    @BindView(R.id.fourth_answer_layout)
    LinearLayout fourthAnswerLayout;
    @BindView(R.id.fourth_potion_text)
    TextView fourthPotionText;
    @BindView(R.id.fourth_horn_image)
    ImageView fourthHornImage;
    @BindView(R.id.fourth_answer_text)
    TextView fourthAnswerText;
    /**
     * Animated wave shown only while recording; its amplitude comes from onVoiceVolume.
     */
    @BindView(R.id.view_wave)
    WaveLineView viewWave;
    @BindView(R.id.btn_record)
    ImageView btnRecord;
    @BindView(R.id.btn_listen)
    ImageView btnListen;
    @BindView(R.id.question_record_layout)
    LinearLayout questionRecordLayout;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    /**
     * Overlay that plays the one-shot correct or incorrect GIF after a choice; the delayed
     * runnables hide it again.
     */
    @BindView(R.id.gif_image)
    ImageView gifImage;
    /**
     * Container for the recording guide animation. It stays visible for the delay set in
     * showRecord or showQuestionAlert and is then hidden.
     */
    @BindView(R.id.gif_lead_layout)
    LinearLayout gifLeadLayout;
    @BindView(R.id.gif_lead_image)
    ImageView gifLeadImage;
    /**
     * Shows the seconds left in the 60-second recording window, as driven by TimeCount.
     */
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;

    /**
     * Passed through unchanged to the achievement screen in setReadFlag.
     */
    private ReadParcelable readParcelable;
    /**
     * The recorder is a shared singleton, and recordConfig describes the microphone format. Both
     * are set up by setRecord in onCreate before any record tap can reach checkRecordPermission.
     */
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Countdown shown during recording. It is started in onStartRecording, and it is cancelled and
     * reset in onStopRecording and in onDestroy.
     */
    private TimeCount time;
    /**
     * Built while the activity is instantiated on the main thread, so the no-argument Handler
     * constructor binds it to the main looper. The OkHttp upload callbacks run on background
     * threads and send COMPLETED here, and the UI changes happen back on the main thread.
     */
    private final MyHandler handler = new MyHandler(QuestionActivity.this);
    /**
     * Keys of failures already reported by postRecordFailLog, so the same failure on the same
     * question is sent only once per activity instance.
     */
    private List<String> failList = new ArrayList<>();

    /**
     * Views have to be bound before extras are applied to them, and setRecord runs before any
     * listener can reach idealRecorder. getData comes last, so the loaded questions find every
     * listener already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_question);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Reads the launch extras. id defaults to -1, backLimit defaults to false, and type and
        // readParcelable are null when not supplied.
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getStringExtra("type");
        backLimit = getIntent().getBooleanExtra("backLimit", false);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        backBtn.setVisibility(backLimit ? View.GONE : View.VISIBLE);
        // Initialises the recorder and the countdown. checkRecordPermission calls
        // idealRecorder.isRecording, so this call has to happen before the record button is
        // usable.
        setRecord();
        // On API 21 and later the content is laid out beneath a transparent status bar, together
        // with the translucent setup done by QMUIStatusBarHelper above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Closes the quiz without submitting or reporting anything; the button is hidden when
        // backLimit is set.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the skip confirmation, where one button ends the quiz through getReport.
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkipDialog();
            }
        });
        // Replays the current question's own audio clip through SoundUtils.
        titleHornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio());
            }
        });
        // Plays the "A" letter clip, then sets a completion listener on the shared player so that
        // the first answer's audio follows it. Setting a listener on a MediaPlayer replaces any
        // completion listener it already had, so tapping a horn takes over a narration chain still
        // in progress. With a null or empty audio list, only the letter plays.
        firstHornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playMp3(R.raw.answer_a);
                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        List<String> answerRadioList = questionBean.getAnswerRadioList();
                        if (answerRadioList == null || answerRadioList.isEmpty()) {
                            return;
                        }
                        SoundUtils.getInstance().playOnline(answerRadioList.get(0));
                    }
                });
            }
        });
        // Same pattern for option B. The size check needs at least two audio entries before
        // reading index 1.
        secondHornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playMp3(R.raw.answer_b);
                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (questionBean.getAnswerRadioList() == null || questionBean.getAnswerRadioList().size() < 2) {
                            return;
                        }
                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(1));
                    }
                });
            }
        });
        // Same pattern for option C. It needs at least three audio entries before reading index 2.
        thirdHornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playMp3(R.raw.answer_c);
                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (questionBean.getAnswerRadioList() == null || questionBean.getAnswerRadioList().size() < 3) {
                            return;
                        }
                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(2));
                    }
                });
            }
        });

        // Same pattern for option D, with an extra null check on questionBean. It needs four audio
        // entries before reading index 3, so a list of three stops after the letter clip.
        fourthHornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playMp3(R.raw.answer_d);
                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (questionBean == null) {
                            return;
                        }
                        List<String> answerRadioList = questionBean.getAnswerRadioList();
                        if (answerRadioList == null || answerRadioList.isEmpty()) {
                            return;
                        }
                        if (answerRadioList.size() < 4) {
                            return;
                        }
                        final String s = answerRadioList.get(3);
                        SoundUtils.getInstance().playOnline(s);
                    }
                });
            }
        });
        // Handles a choice of the first option. The four slot listeners are mirror images that
        // differ only in which slot is chosen and which are candidates for the correct highlight.
        // Each records the answer, advances currentIndex and shows feedback. It then locks all
        // slots and submits, and the next question appears later from a delayed runnable or from
        // the explanation dialog.
        firstAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before submitAnswer runs, because that call reads the field to fill the
                // "answer" form value.
                answer = questionBean.getAnswerList().get(0);
                // Advanced at once. For example, answering question 0 of 5 sets it to 1, and the
                // runnable 3000 ms later shows questionBeanArrayList.get(1).
                currentIndex++;
                // answerIndex is the 0-based position of the correct option, so 0 means the first
                // slot is right.
                if (questionBean.getAnswerIndex() == 0) {
                    scoreState = 1;
                    firstAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_correct);
                    gifImage.setVisibility(View.VISIBLE);
                    // Loads the correct-answer animation as a GIF decoded in ARGB_8888.
                    // onResourceReady limits it to a single loop and returns false, so Glide still
                    // places the drawable into gifImage itself.
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_correct_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    // After 3000 ms the overlay is hidden and the quiz moves on. A "choise"
                    // question goes to showQuestion, any other type goes to showRecord, and an
                    // index equal to the list size ends the quiz through getReport.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            if (currentIndex < questionBeanArrayList.size()) {
                                questionBean = questionBeanArrayList.get(currentIndex);
                                if (questionBean.getInvestigateType().equals("choise")) {
                                    showQuestion(questionBean);
                                } else {
                                    showRecord(questionBean);
                                }
                            } else {
                                getReport();
                            }
                        }
                    }, 3000);
                } else {
                    // Wrong choice: the chosen slot gets the incorrect frame and the correct slot
                    // is highlighted. An answerIndex outside 1 to 3 highlights nothing, because 0
                    // is the chosen slot itself here.
                    scoreState = 2;
                    firstAnswerLayout.setBackgroundResource(R.drawable.incorrect_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_incorrect);
                    if (questionBean.getAnswerIndex() == 1) {
                        secondPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 2) {
                        thirdPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 3) {
                        fourthPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    }
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_incorrect_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    // After 2500 ms the explanation dialog appears. Advancing to the next question
                    // then waits for its button instead of happening on a timer.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            showQuestionAlert();
                        }
                    }, 2500);
                }
                // Turns the chosen slot's text white on both branches, so it reads against either
                // coloured frame.
                firstPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                firstAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                // Locks all four slots so a second tap cannot answer again, which would increment
                // currentIndex twice. showQuestion makes them clickable again for the next
                // question.
                firstAnswerLayout.setClickable(false);
                secondAnswerLayout.setClickable(false);
                thirdAnswerLayout.setClickable(false);
                fourthAnswerLayout.setClickable(false);
                // Posts the answer at once, alongside the feedback animation. It uses the answer
                // and scoreState set above, and currentIndex has already moved on.
                submitAnswer();
            }
        });

        // Handles a choice of the second option; it follows the first-option flow with slot 1 as
        // the chosen one.
        secondAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer text for slot 1 is taken from index 1 of answerList, and showQuestion
                // only shows this slot when that index exists.
                answer = questionBean.getAnswerList().get(1);
                currentIndex++;
                if (questionBean.getAnswerIndex() == 1) {
                    scoreState = 1;
                    secondAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_correct);
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_correct_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            if (currentIndex < questionBeanArrayList.size()) {
                                questionBean = questionBeanArrayList.get(currentIndex);
                                if (questionBean.getInvestigateType().equals("choise")) {
                                    showQuestion(questionBean);
                                } else {
                                    showRecord(questionBean);
                                }
                            } else {
                                getReport();
                            }


                        }
                    }, 3000);
                } else {
                    // Wrong choice on slot 1: the correct slot can be 0, 2 or 3, and it is
                    // highlighted with white text and the correct frame.
                    scoreState = 2;
                    secondAnswerLayout.setBackgroundResource(R.drawable.incorrect_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_incorrect);
                    if (questionBean.getAnswerIndex() == 0) {
                        firstPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 2) {
                        thirdPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 3) {
                        fourthPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    }
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_incorrect_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    // Same 2500 ms pause before the explanation dialog as in the other wrong
                    // branches.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            showQuestionAlert();
                        }
                    }, 2500);
                }
                secondPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                secondAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                firstAnswerLayout.setClickable(false);
                secondAnswerLayout.setClickable(false);
                thirdAnswerLayout.setClickable(false);
                fourthAnswerLayout.setClickable(false);
                submitAnswer();
            }
        });
        // Handles a choice of the third option; it follows the same flow with slot 2 as the chosen
        // one.
        thirdAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer = questionBean.getAnswerList().get(2);
                currentIndex++;
                if (questionBean.getAnswerIndex() == 2) {
                    scoreState = 1;
                    thirdAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_correct);
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_correct_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            if (currentIndex < questionBeanArrayList.size()) {
                                questionBean = questionBeanArrayList.get(currentIndex);
                                if (questionBean.getInvestigateType().equals("choise")) {
                                    showQuestion(questionBean);
                                } else {
                                    showRecord(questionBean);
                                }
                            } else {
                                getReport();
                            }


                        }
                    }, 3000);
                } else {
                    // Wrong choice on slot 2: one of slots 0, 1 or 3 gets the correct highlight.
                    scoreState = 2;
                    thirdAnswerLayout.setBackgroundResource(R.drawable.incorrect_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_incorrect);
                    if (questionBean.getAnswerIndex() == 0) {
                        firstPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 1) {
                        secondPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 3) {
                        fourthPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        fourthAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    }
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_incorrect_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            showQuestionAlert();
                        }
                    }, 2500);
                }
                thirdPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                thirdAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                firstAnswerLayout.setClickable(false);
                secondAnswerLayout.setClickable(false);
                thirdAnswerLayout.setClickable(false);
                fourthAnswerLayout.setClickable(false);
                submitAnswer();
            }
        });

        // Handles a choice of the fourth option. It is only reachable when showQuestion displayed
        // four answers.
        fourthAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer = questionBean.getAnswerList().get(3);
                currentIndex++;
                if (questionBean.getAnswerIndex() == 3) {
                    scoreState = 1;
                    fourthAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_correct);
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_correct_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            if (currentIndex < questionBeanArrayList.size()) {
                                questionBean = questionBeanArrayList.get(currentIndex);
                                if (questionBean.getInvestigateType().equals("choise")) {
                                    showQuestion(questionBean);
                                } else {
                                    showRecord(questionBean);
                                }
                            } else {
                                getReport();
                            }
                        }
                    }, 3000);
                } else {
                    // Wrong choice on slot 3: one of slots 0, 1 or 2 gets the correct highlight.
                    scoreState = 2;
                    fourthAnswerLayout.setBackgroundResource(R.drawable.incorrect_frame);
                    SoundUtils.getInstance().playMp3(R.raw.question_incorrect);
                    if (questionBean.getAnswerIndex() == 0) {
                        firstPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        firstAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 1) {
                        secondPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        secondAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    } else if (questionBean.getAnswerIndex() == 2) {
                        thirdPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                        thirdAnswerLayout.setBackgroundResource(R.drawable.correct_frame);
                    }
                    gifImage.setVisibility(View.VISIBLE);
                    Glide.with(QuestionActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.question_incorrect_image)
                            .apply(new RequestOptions())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        ((GifDrawable) resource).setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(gifImage);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            gifImage.setVisibility(View.GONE);
                            showQuestionAlert();
                        }
                    }, 2500);
                }
                fourthPotionText.setTextColor(Color.parseColor("#FFFFFF"));
                fourthAnswerText.setTextColor(Color.parseColor("#FFFFFF"));
                firstAnswerLayout.setClickable(false);
                secondAnswerLayout.setClickable(false);
                thirdAnswerLayout.setClickable(false);
                fourthAnswerLayout.setClickable(false);
                submitAnswer();
            }
        });

        // Starts the asynchronous question load. Nothing is shown until the response arrives.
        getData();
    }

    /**
     * Releases the keep-screen-on flag that onResume set, so the screen may sleep while the quiz
     * is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Re-reads the first-recording flag from the "录音题目" preferences on every resume.
        // showRecord plays the guide only when the stored value equals "true", and it writes
        // "false" once the guide has run.
        SharedPreferences preferences = QDApplication.getContext().getSharedPreferences("录音题目", MODE_PRIVATE);
        isFirstRecord = preferences.getString("isFirstRecord", "");
        // Large screens get a different header background.
        if (isPad(QuestionActivity.this)) {
            topBg.setBackgroundResource(R.drawable.ipad_question_background);
        }
        if (viewWave != null) {
            viewWave.onResume();
        }
    }

    /**
     * Masks the screen-size bits of screenLayout and compares them with SCREENLAYOUT_SIZE_LARGE.
     * Large and extra-large configurations return true, and small, normal or undefined sizes
     * return false.
     */
    public static boolean isPad(Context context) {
        int ifLogin = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (ifLogin >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests this article's questions with the id as a string parameter. On success the result
     * is parsed with fastjson into QuestionBean objects and the first one is shown by its type. An
     * empty list leaves the screen unchanged. A server error or a network failure only shows a
     * toast.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        ApiService.getInstance(this).getUid("articleComprehension/getQuestion", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    questionBeanArrayList = JSON.parseArray(result.getResultStr(), QuestionBean.class);
                    if (questionBeanArrayList.size() > 0) {
                        questionBean = questionBeanArrayList.get(0);
                        if (questionBean.getInvestigateType().equals("choise")) {
                            showQuestion(questionBean);
                        } else {
                            showRecord(questionBean);
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

    }

    /**
     * Resets every slot to the normal frame, grey text and clickable state, because the previous
     * question may have left highlights and locks. It then fills three or four slots from
     * answerList and starts the narration. Any other answer count leaves slot visibility as the
     * previous question set it and plays nothing.
     */
    public void showQuestion(QuestionBean questionBean) {
        questionRecordLayout.setVisibility(View.GONE);
        firstAnswerLayout.setClickable(true);
        secondAnswerLayout.setClickable(true);
        thirdAnswerLayout.setClickable(true);
        fourthAnswerLayout.setClickable(true);
        firstAnswerLayout.setBackgroundResource(R.drawable.normal_frame);
        secondAnswerLayout.setBackgroundResource(R.drawable.normal_frame);
        thirdAnswerLayout.setBackgroundResource(R.drawable.normal_frame);
        fourthAnswerLayout.setBackgroundResource(R.drawable.normal_frame);
        firstPotionText.setTextColor(Color.parseColor("#666666"));
        firstAnswerText.setTextColor(Color.parseColor("#666666"));
        secondPotionText.setTextColor(Color.parseColor("#666666"));
        secondAnswerText.setTextColor(Color.parseColor("#666666"));
        thirdPotionText.setTextColor(Color.parseColor("#666666"));
        thirdAnswerText.setTextColor(Color.parseColor("#666666"));
        fourthPotionText.setTextColor(Color.parseColor("#666666"));
        fourthAnswerText.setTextColor(Color.parseColor("#666666"));
        titleText.setText(questionBean.getQuestion());
        // With three answers the fourth slot is hidden, so fourthAnswerLayout's listener cannot be
        // tapped for this question.
        if (questionBean.getAnswerList().size() == 3) {
            titleLayout.setVisibility(View.VISIBLE);
            fourthAnswerLayout.setVisibility(View.GONE);
            firstAnswerLayout.setVisibility(View.VISIBLE);
            secondAnswerLayout.setVisibility(View.VISIBLE);
            thirdAnswerLayout.setVisibility(View.VISIBLE);
            firstAnswerText.setText(questionBean.getAnswerList().get(0));
            secondAnswerText.setText(questionBean.getAnswerList().get(1));
            thirdAnswerText.setText(questionBean.getAnswerList().get(2));
        } else if (questionBean.getAnswerList().size() == 4) {
            titleLayout.setVisibility(View.VISIBLE);
            firstAnswerLayout.setVisibility(View.VISIBLE);
            secondAnswerLayout.setVisibility(View.VISIBLE);
            thirdAnswerLayout.setVisibility(View.VISIBLE);
            fourthAnswerLayout.setVisibility(View.VISIBLE);
            firstAnswerText.setText(questionBean.getAnswerList().get(0));
            secondAnswerText.setText(questionBean.getAnswerList().get(1));
            thirdAnswerText.setText(questionBean.getAnswerList().get(2));
            fourthAnswerText.setText(questionBean.getAnswerList().get(3));
        }


        // Only before the first question of the session: the intro clip plays first, and its
        // completion listener starts the same narration the later branch plays directly.
        if (isFirstQuestion) {
            isFirstQuestion = false;
            SoundUtils.getInstance().playMp3(R.raw.question_title);
            SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                //音频播放完成回调函数
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Narration order is question audio, "A", answer 1, "B", answer 2, "C", answer
                    // 3, each started from the previous clip's completion callback.
                    // answerRadioList is read without size checks, so it has to hold at least as
                    // many entries as answerList.
                    if (questionBean.getAnswerList().size() == 3) {
                        SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio(), new MediaPlayer.OnCompletionListener() {
                            //音频播放完成回调函数
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放选题ID=1的音频文件
                                SoundUtils.getInstance().playMp3(R.raw.answer_a);
                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    //音频播放完成回调函数
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(0), new MediaPlayer.OnCompletionListener() {
                                            //音频播放完成回调函数
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                SoundUtils.getInstance().playMp3(R.raw.answer_b);
                                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(1), new MediaPlayer.OnCompletionListener() {
                                                            //音频播放完成回调函数
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                SoundUtils.getInstance().playMp3(R.raw.answer_c);
                                                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(2));
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    } else if (questionBean.getAnswerList().size() == 4) {
                        // Four-answer narration adds "D" and the fourth answer's audio after the
                        // third. The log lines print every audio address before playback begins.
                        Log.d("TAG", "showQuestion: " + questionBean.getQuestionRadio());
                        Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(0));
                        Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(1));
                        Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(2));
                        Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(3));
                        SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio(), new MediaPlayer.OnCompletionListener() {
                            //音频播放完成回调函数
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放选题ID=1的音频文件
                                SoundUtils.getInstance().playMp3(R.raw.answer_a);
                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    //音频播放完成回调函数
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(0), new MediaPlayer.OnCompletionListener() {
                                            //音频播放完成回调函数
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                SoundUtils.getInstance().playMp3(R.raw.answer_b);
                                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(1), new MediaPlayer.OnCompletionListener() {
                                                            //音频播放完成回调函数
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                SoundUtils.getInstance().playMp3(R.raw.answer_c);
                                                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    //音频播放完成回调函数
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(2), new MediaPlayer.OnCompletionListener() {
                                                                            //音频播放完成回调函数
                                                                            @Override
                                                                            public void onCompletion(MediaPlayer mp) {
                                                                                SoundUtils.getInstance().playMp3(R.raw.answer_d);
                                                                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                    //音频播放完成回调函数
                                                                                    @Override
                                                                                    public void onCompletion(MediaPlayer mp) {
                                                                                        SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(3));
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }


                }
            });
        } else {
            // Later questions skip the intro clip and start straight with the question audio,
            // using the same three-answer chain.
            if (questionBean.getAnswerList().size() == 3) {
                SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio(), new MediaPlayer.OnCompletionListener() {
                    //音频播放完成回调函数
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放选题ID=1的音频文件
                        SoundUtils.getInstance().playMp3(R.raw.answer_a);
                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            //音频播放完成回调函数
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(0), new MediaPlayer.OnCompletionListener() {
                                    //音频播放完成回调函数
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        SoundUtils.getInstance().playMp3(R.raw.answer_b);
                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(1), new MediaPlayer.OnCompletionListener() {
                                                    //音频播放完成回调函数
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        SoundUtils.getInstance().playMp3(R.raw.answer_c);
                                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(2));
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            } else if (questionBean.getAnswerList().size() == 4) {
                // Four-answer chain for later questions, identical to the first-question version
                // apart from the missing intro clip.
                Log.d("TAG", "showQuestion: " + questionBean.getQuestionRadio());
                Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(0));
                Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(1));
                Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(2));
                Log.d("TAG", "showQuestion: " + questionBean.getAnswerRadioList().get(3));
                SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio(), new MediaPlayer.OnCompletionListener() {
                    //音频播放完成回调函数
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放选题ID=1的音频文件
                        SoundUtils.getInstance().playMp3(R.raw.answer_a);
                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            //音频播放完成回调函数
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(0), new MediaPlayer.OnCompletionListener() {
                                    //音频播放完成回调函数
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        SoundUtils.getInstance().playMp3(R.raw.answer_b);
                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(1), new MediaPlayer.OnCompletionListener() {
                                                    //音频播放完成回调函数
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        SoundUtils.getInstance().playMp3(R.raw.answer_c);
                                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(2), new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        SoundUtils.getInstance().playMp3(R.raw.answer_d);
                                                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                            @Override
                                                                            public void onCompletion(MediaPlayer mp) {
                                                                                SoundUtils.getInstance().playOnline(questionBean.getAnswerRadioList().get(3));
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Switches the screen to a recording question. When isFirstRecord is "true", a guide animation
     * and the click_record prompt play first, and the setup runs after 9000 ms. Otherwise the same
     * setup runs at once, with the option slots hidden and the record panel shown.
     */
    public void showRecord(QuestionBean bean) {
        if (isFirstRecord.equals("true")) {
            gifLeadLayout.setVisibility(View.VISIBLE);
            SoundUtils.getInstance().playMp3(R.raw.click_record);
            Glide.with(QDApplication.getContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                    .load(R.drawable.question_leading)
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }
                            return false;
                        }
                    })
                    .into(gifLeadImage);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    gifLeadLayout.setVisibility(View.GONE);
                    // The intro clip precedes the question audio only if no earlier question used
                    // it; otherwise the question audio starts directly.
                    if (isFirstQuestion) {
                        isFirstQuestion = false;
                        SoundUtils.getInstance().playMp3(R.raw.question_title);
                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            //音频播放完成回调函数
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio());
                            }
                        });
                    } else {
                        SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio());
                    }
                    // storyId has to be set before recording starts, because startRecord asks
                    // getMp3FilePath for a name built from it.
                    storyId = bean.getId();
                    titleLayout.setVisibility(View.VISIBLE);
                    titleText.setText(bean.getQuestion());
                    questionRecordLayout.setVisibility(View.VISIBLE);
                    firstAnswerLayout.setVisibility(View.GONE);
                    secondAnswerLayout.setVisibility(View.GONE);
                    thirdAnswerLayout.setVisibility(View.GONE);
                    fourthAnswerLayout.setVisibility(View.GONE);
                    SharedPreferences preferences = QDApplication.getContext().getSharedPreferences("录音题目", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // commit writes the flag synchronously. Setting the field as well makes later
                    // recording questions in this same session skip the guide without waiting for
                    // the next onResume.
                    editor.putString("isFirstRecord", "false");
                    editor.commit();
                    isFirstRecord = "false";
                }
            }, 9000);
        } else {
            // No guide: the option layouts are hidden and the record panel shown straight away.
            gifLeadLayout.setVisibility(View.GONE);
            if (isFirstQuestion) {
                isFirstQuestion = false;
                SoundUtils.getInstance().playMp3(R.raw.question_title);
                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    //音频播放完成回调函数
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio());
                    }
                });
            } else {
                SoundUtils.getInstance().playOnline(questionBean.getQuestionRadio());
            }
            storyId = bean.getId();
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(bean.getQuestion());
            questionRecordLayout.setVisibility(View.VISIBLE);
            firstAnswerLayout.setVisibility(View.GONE);
            secondAnswerLayout.setVisibility(View.GONE);
            thirdAnswerLayout.setVisibility(View.GONE);
            fourthAnswerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the answer for the current question, choosing the transport by investigateType. A
     * "choise" question posts form fields, and a "radio" question uploads the recording file. Any
     * other type sends nothing. The user id travels as a "userId=<uid>" Cookie header.
     */
    public void submitAnswer() {
        String uid = "userId=" + SPManager.getUid(this);
        if (questionBean.getInvestigateType().equals("choise")) {
            // Form fields for a choice answer. scoreState is 1 or 2 here, since the tap handlers
            // set it before calling this method.
            RequestBody build = new FormBody.Builder().add("articleId", String.valueOf(questionBean.getArticleId()))
                    .add("articleComprehensionId", String.valueOf(questionBean.getId()))
                    .add("investigate", questionBean.getInvestigate())
                    .add("investigateType", questionBean.getInvestigateType())
                    .add("answer", answer)
                    .add("scoreState", String.valueOf(scoreState))
                    .build();

            Request request = new Request.Builder()
                    .url(Converts.BASEURL + "articleComprehension/answerQuestion")
                    .header("Cookie", uid)
                    .post(build)
                    .build();

            // Uses the shared client from UploadRecordUtils. The response body is only logged, and
            // the quiz advances on its own timers whether or not this request succeeds.
            OkHttpClient okHttpClient = UploadRecordUtils.getClient();
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // OkHttp calls back on a background thread, so the toast is posted to the UI
                    // thread.
                    Log.d("TAG", "onResponse2323: " + e.getMessage());
                    //回到主线程更新UI
                    runOnUiThread(() -> CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000));
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    Log.d("TAG", "onResponse2323: " + response.body().string());
                }
            });
        } else if (questionBean.getInvestigateType().equals("radio")) {
            // Recording branch: currentIndex still points at the question being answered until one
            // of the paths below increments it.
            List<String> filePaths = new ArrayList<>();

            // No recording file at the expected path: the failure is toasted and logged, and the
            // quiz advances without uploading. The listen and next buttons are hidden before the
            // next recording question, so they reappear only after a new file is saved.
            if (!isRecordFileExists()) {
                CustomToast.showToast(QDApplication.getContext(), "录音文件缺失，保存失败", 2000);
                postRecordFailLog("RecordFileNotExists", "录音文件缺失，上传失败");
                currentIndex++;
                if (currentIndex < questionBeanArrayList.size()) {
                    questionBean = questionBeanArrayList.get(currentIndex);
                    if (questionBean.getInvestigateType().equals("choise")) {
                        showQuestion(questionBean);
                    } else {
                        btnListen.setVisibility(View.GONE);
                        btnNext.setVisibility(View.GONE);
                        showRecord(questionBean);
                    }
                } else {
                    getReport();
                }
                return;
            }
            // Exactly one file is uploaded, at the same path the recorder wrote to.
            filePaths.add(getMp3FilePath());
            // The loading dialog stays up until MyHandler receives COMPLETED from either upload
            // callback.
            showLoading();

            String pathUrl;

            // All parameters go in the query string, with a fixed format=mp3 and scoreState=1.
            // With article 12 and question 305, for example, the URL starts
            // "articleComprehension/answerQuestion?articleId=12&articleComprehensionId=305".
            pathUrl = "articleComprehension/answerQuestion"
                    + "?articleId=" + questionBean.getArticleId()
                    + "&articleComprehensionId=" + questionBean.getId()
                    + "&investigate=" + questionBean.getInvestigate()
                    + "&investigateType=" + questionBean.getInvestigateType()
                    + "&format=mp3"
                    + "&scoreState=1";

            UploadRecordUtils.upLoadFile(Converts.BASEURL + pathUrl, uid, filePaths, new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // A transport failure has no HTTP status, so -1 goes into the diagnostic text
                    // as the code.
                    postRecordFailLog("RecordUploadError", uploadAudioFailText(-1, e.getMessage(), pathUrl, uid, filePaths));

                    // The quiz advances even when the upload fails. The index changes on the
                    // OkHttp thread, and the main-thread handler then reads it to pick the next
                    // question.
                    currentIndex++;
                    Message msg = new Message();
                    msg.what = COMPLETED;
                    handler.sendMessage(msg);
                    Log.d("TAG", "路径onResponse2323 failed:" + e.getCause());
                    Log.d("TAG", "路径onResponse2323 failed:" + e.getMessage());
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    String msg = "";
                    // Only non-200 responses are reported. The body is parsed as a JSON map to
                    // pull out "message", and if parsing fails the message stays empty while the
                    // failure is still logged.
                    if (response != null && response.code() != 200) {
                        if (response.body() != null) {
                            try {
                                HashMap<String, Object> resultMap = new Gson().fromJson(response.body().string(), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                msg = (String) resultMap.get("message");
                                Log.d("TAG", "路径onResponse_msg: " + msg);
                            } catch (Exception e) {
                                Log.d("TAG", "解析数据失败: " + e.getMessage());
                            }
                        }

                        postRecordFailLog("RecordUploadError", uploadAudioFailText(response.code(), msg, pathUrl, uid, filePaths));
                    }

                    //切换下一题
                    currentIndex++;
                    Message msg2 = new Message();
                    msg2.what = COMPLETED;
                    handler.sendMessage(msg2);
                    // Closing the response releases its connection back to the client.
                    if (response != null) {
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * Builds one "||"-separated diagnostic line for the failure log. It covers the HTTP code,
     * message, URL and cookie, each file with its byte size, app and system versions, device model
     * and brand, and max, total and free memory as readable sizes. One file gives a files part
     * such as "fileName:<path>,size:<bytes>;".
     */
    private String uploadAudioFailText(int code, String message, String url, String cookies, List<String> files) {
        StringBuilder builder = new StringBuilder();
        for (String s : files) {
            builder.append("fileName:")
                    .append(s)
                    .append(",size:")
                    .append(FileUtil.getFileSize(s, FileUtil.SizeUnit.Byte))
                    .append(";");
        }

        return "answerQuestionUpFail_录音上传失败" +
                "||code:" + code +
                "||message:" + message +
                "||url:" + url +
                "||cookies:" + cookies +
                "||files:" + builder.toString() +
                "||appVersion:" + LUtils.GetVersion(getApplicationContext()) +
                "||systemVersion:" + Build.VERSION.RELEASE +
                "||deviceType:" + LUtils.getDeviceModel() +
                "||deviceBrand:" + android.os.Build.BRAND +
                "||platform:" + "android" +
                "||maxMemory:" + Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getMaxMemory(getApplicationContext())) +
                "||totalMemory:" + Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getTotalMemory(getApplicationContext())) +
                "||freeMemory:" + Formatter.formatFileSize(getApplicationContext(), AppInfoUtils.getFreeMemory(getApplicationContext()));
    }

    /**
     * 弹出解析
     */
    private void showQuestionAlert() {
        // The guard stops the dialog from opening if the activity went away during the 2500 ms
        // delay.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog cannot be cancelled by back or by an outside tap, so its button is the only
        // way forward from a wrong answer.
        final QuestionDialog dialog = new QuestionDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The explanation audio and text come from the question that was just answered, since
        // questionBean is not reassigned until the button is pressed.
        dialog.setAudio(questionBean.getExplainRadio());
        dialog.setTitle("解析").setPositive("").setShowClose(true)
                .setMessage(questionBean.getArticleExplain()).setSingle(false)
                .setOnClickBottomListener(new QuestionDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // currentIndex was already advanced by the answer tap. Here it either
                        // picks the next question or, past the end, ends the quiz through
                        // getReport.
                        dialog.dismiss();
                        if (currentIndex < questionBeanArrayList.size()) {
                            questionBean = questionBeanArrayList.get(currentIndex);
                            if (questionBean.getInvestigateType().equals("choise")) {
                                showQuestion(questionBean);
                            } else {
                                // For a recording question while the first-recording flag is still
                                // "true", the guide animation plays for 8500 ms before showRecord
                                // takes over.
                                if (isFirstRecord.equals("true")) {
                                    gifLeadLayout.setVisibility(View.VISIBLE);
                                    Glide.with(QuestionActivity.this)
                                            .setDefaultRequestOptions(
                                                    new RequestOptions()
                                                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                                            .load(R.drawable.question_leading)
                                            .apply(new RequestOptions())
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    if (resource instanceof GifDrawable) {
                                                        ((GifDrawable) resource).setLoopCount(1);
                                                    }
                                                    return false;
                                                }
                                            })
                                            .into(gifLeadImage);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            gifLeadLayout.setVisibility(View.GONE);
                                            showRecord(questionBean);
                                        }
                                    }, 8500);
                                } else {
                                    gifLeadLayout.setVisibility(View.GONE);
                                    showRecord(questionBean);
                                }
                            }
                        } else {
                            getReport();
                        }

                    }

                    @Override
                    public void onItemClick() {
                        // Replays the explanation audio without closing the dialog.
                        SoundUtils.getInstance().playOnline(questionBean.getExplainRadio());
                    }
                }).show();
    }

    /**
     * 弹出跳过答题
     */
    private void showSkipDialog() {
        // Confirms skipping the remaining questions. The negative button performs the skip, and
        // the positive button only closes the dialog so the quiz continues.
        AlertSkipDialog dialog = new AlertSkipDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setShowClose(true)
                .setSingle(true)
                .setOnClickBottomListener(new AlertSkipDialog.OnClickBottomListener() {
                    @Override
                    public void onNegtiveClick() {
                        // For story articles a boolean "isSkipQuestion_<id>" is stored, for
                        // example "isSkipQuestion_12". The quiz then ends through getReport, the
                        // same path taken after the last question.
                        if ("story".equals(type)) {

                            SPUtil.setBooleanValue(QDApplication.getContext(), "isSkipQuestion_" + QuestionActivity.this.id, true);
                        }
                        dialog.dismiss();
                        getReport();
                    }

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemClick() {
                        // The speaker item plays the spoken version of the skip prompt.
                        SoundUtils.getInstance().playMp3(R.raw.skip_audio);
                    }
                }).show();
    }

    @OnClick({R.id.btn_record, R.id.btn_listen, R.id.btn_next})
    public void onClick(View view) {
        // Every button first passes the fast-double-click guard, so a quick second tap is ignored.
        switch (view.getId()) {
            case R.id.btn_record:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                // The record button toggles: it starts through the permission check when idle and
                // stops the recorder when recording.
                checkRecordPermission();
                break;
            case R.id.btn_listen:
                //点击试听
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                playPageRecord();
                break;
            case R.id.btn_next:
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                //停止播放录音
                SoundUtils.getInstance().stop();
                submitAnswer();
                break;
            default:
                break;
        }
    }

    /**
     * Plays the recorded file through SoundUtils.playOnline with a local path and an empty
     * completion callback. If no file exists, the method only logs.
     */
    private void playPageRecord() {
        if (isRecordFileExists()) {
            Log.d("TAG", "playPageRecord: 存在");
            SoundUtils.getInstance().playOnline(getMp3FilePath(), new MediaPlayer.OnCompletionListener() {
                //音频播放完成回调函数
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } else {
            Log.d("TAG", "playPageRecord: 不存在");
        }
    }

    /**
     * Explains why the microphone is needed. "授权" resumes the pending permission request through
     * proceed, and "取消" abandons it through cancel.
     */
    void showWhy(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("App需要您的同意，才能使用麦克风录制绘本并保存");
        builder.setPositiveButton("授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //再次执行请求
                request.proceed();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 提示框
     */
    private void showTipsView(final String title, final String msg, final String action,
                              final int src, View.OnClickListener onClickListener) {
        // Single-button tip dialog: it cannot be cancelled, has a close icon, and uses a sound
        // resource for its speaker. The instance is kept in the dialog field.
        dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title).setSoundStr(src).setOkStr(action)
                .setShowClose(true)
                .setMessage(msg).setSingle(true).setOkClick(onClickListener).show();
    }

    /**
     * 提示框
     */
    private void showTipsView(final String msg, final String negtive, final String positive,
                              final int src, final CustomDialog.OnClickBottomListener onClickBottomListener) {
        // Two-button variant with its speaker button and close icon hidden. The caller's listener
        // receives both buttons.
        dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegtive(negtive).setPositive(positive).setSoundStr(src)
                .setShowSpeakerBtn(false).setMessage(msg).setSingle(false)
                .setShowClose(false)
                .setOnClickBottomListener(onClickBottomListener).show();
    }

    /**
     * Shown when the recording permission is refused; recording simply does not start.
     */
    void showDenied() {
        CustomToast.showToast(QDApplication.getContext(), "无法获得权限", 2000);
    }

    /**
     * For a permission refused permanently, this offers to open the system app-details settings
     * for this package, the only place it can still be granted.
     */
    void showNeverAskAgain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限设置提示");
        builder.setMessage("为了不影响您录制绘本，请在\"设置\"中开启录音和保存文件的权限");
        builder.setPositiveButton("进入设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Hands the permission result to QuestionActivityPermissionsDispatcher, which the record
     * button's permission check also goes through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        QuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //检查录音权限
    private void checkRecordPermission() {
        //判断当前是不是在录音
        if (!idealRecorder.isRecording()) {
            // Not recording, so the permission check runs before startRecord can be reached.
            // Otherwise the tap stops the current recording.
            QuestionActivityPermissionsDispatcher.startRecordWithPermissionCheck(this);
        } else {
            idealRecorder.stop();
        }

    }

    //开始录音
    void startRecord() {
        //停止播放录音
        SoundUtils.getInstance().stop();
        // The path is set again here because initAudioRecorder ran in onCreate while storyId was
        // still -1. Recomputing it now gives the file the current question's id.
        idealRecorder.setRecordFilePath(getMp3FilePath());
        Log.d("TAG", "设置路径1：" + getMp3FilePath());
        idealRecorder.start();
    }


    //设置录音
    private void setRecord() {
        // Uses the shared recorder bound to this activity, capturing from the microphone as 16 kHz
        // mono 16-bit PCM. That rate is 16000 samples × 2 bytes = 32000 bytes of raw audio per
        // second, or about 1.92 MB for the full 60 seconds.
        idealRecorder = IdealRecorder.getInstance();
        idealRecorder.init(this);

        recordConfig = new IdealRecorder.RecordConfig(
                MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // 定时提示录音了多长时间
        time = new TimeCount(1000 * 60, 1000);
        initAudioRecorder();
    }

    private void initAudioRecorder() {
        // Initial path, built while storyId is still -1; startRecord replaces it before every
        // recording.
        idealRecorder.setRecordFilePath(getMp3FilePath());
        Log.d("TAG", "设置路径2：" + getMp3FilePath());
        idealRecorder.setWavFormat(true);
        // Recording is capped at 60000 ms, and the volume interval is set to 100.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(60000).setVolumeInterval(100);

        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                // Shows and starts the wave and the countdown when capture actually begins.
                viewWave.setVisibility(View.VISIBLE);
                //波形恢复初始值
                viewWave.startAnim();
                tvSeconds.setVisibility(View.VISIBLE);
                time.start();
            }

            @Override
            public void onRecordData(short[] data, int length) {
                Log.d("RecordActivity", "current buffer size is " + length);
            }

            @Override
            public void onVoiceVolume(int volume) {

                // Maps the recorder's volume onto the wave's scale. A volume of 65 gives (65 − 40)
                // × 4 = 100, 40 gives 0, and 30 gives −40, cast back to int for setVolume.
                double db = (volume - 40) * 4;
                if (viewWave != null) {
                    viewWave.startAnim();
                    viewWave.setVolume((int) db);
                }
                Log.d("RecordActivity", "current volume is " + volume);
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                // Recording errors are only toasted; the buttons keep their current state.
                CustomToast.showToast(QDApplication.getContext(), "录音发生错误：" + errorMsg);
            }

            @Override
            public void onFileSaveFailed(String error) {
                // A failed save is toasted and also reported through postRecordFailLog under
                // "RecordSaveError".
                CustomToast.showToast(QDApplication.getContext(), "录音文件保存失败：" + error);
                postRecordFailLog("RecordSaveError", "录音文件保存失败，" + error);
            }

            @Override
            public void onFileSaveSuccess(String fileUri) {
                Log.d("RecordActivity", "文件保存成功,路径是" + fileUri);
                // Listen and next appear only if the file really exists at the expected path.
                // Otherwise they become INVISIBLE, keeping their layout space.
                btnListen.setVisibility(isRecordFileExists() ? View.VISIBLE : View.INVISIBLE);
                btnNext.setVisibility(isRecordFileExists() ? View.VISIBLE : View.INVISIBLE);
                // On the last question the next button shows the finish graphic. With 5 questions,
                // currentIndex 4 equals size − 1 and gets question_finish.
                if (currentIndex == questionBeanArrayList.size() - 1) {
                    btnNext.setBackgroundResource(R.drawable.question_finish);
                } else {
                    btnNext.setBackgroundResource(R.drawable.question_next);
                }
                Log.d("TAG", "RecordActivity" + currentIndex + ":" + questionBeanArrayList.size());
                Log.d("TAG", "路径" + new File(fileUri));
            }

            @Override
            public void onStopRecording() {
                // Hides the wave and the countdown. The timer is cancelled and onFinish is then
                // called directly to reset the label to "60s" for the next take.
                viewWave.stopAnim();
                viewWave.setVisibility(View.INVISIBLE);
                tvSeconds.setVisibility(View.INVISIBLE);
                //取消定时提示任务
                time.cancel();
                time.onFinish();
            }
        });
    }

    /**
     * Reports a recording failure once per question and detail. The key joins currentIndex and the
     * detail text, such as "2_录音文件缺失，上传失败", so a repeat of the same key returns early. The JSON
     * body carries the article id, the platform, the page (currentIndex) and both messages.
     */
    private void postRecordFailLog(String msg, String detail) {
        String tag = currentIndex + "_" + detail;
        if (failList.contains(tag)) {
            return;
        }
        failList.add(tag);
        JSONObject json = new JSONObject();
        json.put("articleId", id);
        json.put("terrace", "android");
        json.put("page", currentIndex);
        json.put("errMessage", msg);
        json.put("errDetail", detail);
        ApiService.getInstance(QuestionActivity.this).jsonCookieUidPost("soundRecord/saveFail", json.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    Log.d("RecordActivity", "FailLogPostSuccess");
                } else {
                    Log.d("RecordActivity", "FailLogPostFail");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failure to send the log only shows the generic network toast.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses the wave view's drawing together with the activity; onResume resumes it.
        super.onPause();
        if (viewWave != null) {
            viewWave.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an active recording, cancels the countdown so it no longer updates tvSeconds, and
        // releases the wave view's resources.
        super.onDestroy();
        if (idealRecorder != null && idealRecorder.isRecording()) {
            idealRecorder.stop();
        }
        if (time != null) {
            time.cancel();
        }
        if (viewWave != null) {
            viewWave.release();
        }
    }

    /**
     * Recordings live in an "Audio" folder under the app's internal files directory, created on
     * demand. A question with id 12 and storyId 305 maps to ".../Audio/12-305.mp3". If the folder
     * cannot be created, the name moves to the files directory root with a ".wav" suffix, and
     * every caller recomputes the same path the same way.
     */
    private String getMp3FilePath() {
        File audioDir = new File(getFilesDir(), "Audio");
        if (!audioDir.exists()) {
            if (audioDir.mkdirs()) {
                return new File(audioDir, id + "-" + storyId + ".mp3").getAbsolutePath();
            } else {
                return new File(getFilesDir(), id + "-" + storyId + ".wav").getAbsolutePath();
            }
        } else {
            return new File(audioDir, id + "-" + storyId + ".mp3").getAbsolutePath();
        }

    }

    /**
     * Every existence check goes through isMp3RecordFileExists.
     */
    private boolean isRecordFileExists() {
        return isMp3RecordFileExists();
    }

    /**
     * Checks the current question's path; any exception while checking counts as no file.
     */
    private boolean isMp3RecordFileExists() {
        boolean exists;
        try {
            if (new File(getMp3FilePath()).exists()) {
                exists = true;
            } else {
                exists = false;
            }

        } catch (Exception e) {
            exists = false;
        }
        return exists;
    }

    private void deleteRecordFile() {
        // Deletes only when the path is a regular file, so a missing file or a directory is left
        // alone.
        File file = new File(getMp3FilePath());//转换文件路径
        if (file.isFile()) {//如果文件存在
            file.delete();//删除文件
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 42500 ms remaining shows as "42s".
            tvSeconds.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Resets the label to the full window, both when the time runs out and when
            // onStopRecording calls this directly.
            tvSeconds.setText("60s");
        }
    }

    /**
     * Marks the article's quiz as reported. On success an analytics event is recorded and
     * setReadFlag(1) continues to the achievement screen. On failure only a toast appears and the
     * activity stays open.
     */
    public void getReport() {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        ApiService.getInstance(this).getUid("articleComprehension/setReport", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    MobclickAgent.onEvent(QuestionActivity.this, "Click_CompleteFirstRead");
                    setReadFlag(1);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With backLimit set, the system back key does nothing.
        if(backLimit){
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets the article's read flag on the server. Only on success does the code mark the home
     * screen for refresh, post FinishBreakThroughEvent and open the achievement screen.
     */
    private void setReadFlag(int readflag) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", readflag + "");
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    SPUtil.setBooleanValue(QuestionActivity.this, "need_refresh_home", true);
                    EventBus.getDefault().post(new FinishBreakThroughEvent());
                    // Passes the article id, whether it is a story, read flag 1 and the
                    // readParcelable received at launch.
                    startActivity(new Intent(QuestionActivity.this, BreakThroughAchievementActivity.class)
                            .putExtra("id", id)
                            .putExtra("isPictureBook",type.equals("story"))
                            .putExtra("readFlag", 1)
                            .putExtra("readParcelable",readParcelable));
                    // Finishing removes the quiz from the back stack, so back from the achievement
                    // screen does not return here.
                    finish();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Static, and it holds the activity only through a WeakReference, so messages still queued do
     * not keep a closed activity strongly reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<QuestionActivity> weakReference;

        MyHandler(QuestionActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Acts on COMPLETED only. The loading dialog is closed, and the next question is shown
            // by its type, or the quiz ends through getReport when currentIndex has reached the
            // list size.
            if (msg.what == COMPLETED) {
                weakReference.get().dismissLoading();
                if (weakReference.get().currentIndex < weakReference.get().questionBeanArrayList.size()) {
                    weakReference.get().questionBean = weakReference.get().questionBeanArrayList.get(weakReference.get().currentIndex);
                    if (weakReference.get().questionBean.getInvestigateType().equals("choise")) {
                        weakReference.get().showQuestion(weakReference.get().questionBean);
                    } else {
                        // Before another recording question, listen and next are hidden so they
                        // reappear only after onFileSaveSuccess confirms a new file.
                        weakReference.get().dismissLoading();
                        weakReference.get().btnListen.setVisibility(View.GONE);
                        weakReference.get().btnNext.setVisibility(View.GONE);
                        weakReference.get().showRecord(weakReference.get().questionBean);
                    }
                } else {
                    weakReference.get().getReport();
                }
            }
        }

    }
}
