/*
 * Shows a student's open homework for a school. onCreate reads schoolId and schoolCaId from the
 * launching intent and wires the click handlers. Every onResume then calls getData, which posts
 * both ids to schoolTextBook/openHomework and fills the header, the new-word grid and the story
 * list from the parsed SchoolCodeBean. The story list and its click handler share dataList, so a
 * click reads whatever entry the last load put at that position. When the response carries a
 * non-empty strengthenPractice page list, a review dialog offers to open FindWordActivity.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.NewWordsAdapter;
import com.pelralia.melmenex.adapter.NewWordAdapter;
import com.pelralia.melmenex.bean.FindWordBean;
import com.pelralia.melmenex.bean.FirstChildren;
import com.pelralia.melmenex.bean.FourChildren;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.NewSchool;
import com.pelralia.melmenex.bean.NewWord;
import com.pelralia.melmenex.bean.SchoolCodeBean;
import com.pelralia.melmenex.bean.SecondChildren;
import com.pelralia.melmenex.bean.ThirdChildren;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookHomeWorkActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.has_yes)
    LinearLayout hasYes;
    @BindView(R.id.has_no)
    LinearLayout hasNo;
    /**
     * Read from the launching intent in onCreate and sent as request parameters by getData;
     * schoolCaId is also forwarded to TeachingActivity.
     */
    private String schoolId;
    private String schoolCaId;
    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.school_text)
    TextView schoolText;
    @BindView(R.id.teaching_text)
    TextView teachingText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.story_text)
    TextView storyText;
    @BindView(R.id.lesson_content)
    NoScrollListView lessonContent;
    private ArrayList<NewWord> wordsList;
    private NewWordsAdapter newWordsAdapter;
    /**
     * Replaced on each successful load; the story click handler indexes it by list position, so it
     * must hold the same entries the adapter shows.
     */
    private ArrayList<NewArticleBean> dataList;
    private NewWordAdapter workAdapter;
    /**
     * Set only when the response's strengthenPractice map has a "page" entry; a non-empty value is
     * what triggers the review dialog.
     */
    private ArrayList<FindWordBean.PageBean> pageList;
    private NewWordAdapter.MyClickListener mListener = new NewWordAdapter.MyClickListener() {
        @Override
        public void myOnClick(int postion, View v) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_home_work);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(LookHomeWorkActivity.this);//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(LookHomeWorkActivity.this);//状态栏图标

        // Either extra may be null if the caller did not set it; the value is still put into the
        // request map as is.
        schoolId = getIntent().getStringExtra("schoolId");
        schoolCaId = getIntent().getStringExtra("schoolCaId");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LookHomeWorkActivity.this, TeachingActivity.class)
                        .putExtra("schoolCaId", schoolCaId));
            }
        });

        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LookHomeWorkActivity.this, TeachingActivity.class)
                        .putExtra("schoolCaId", schoolCaId));
            }
        });
        //最下面的item监听
        lessonContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly onto dataList because workAdapter is built from that same
                // list in getData.
                NewArticleBean newArticleBean = dataList.get(position);//获取点击的故事
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < newArticleBean.getNewWordList().size(); i++) {
                    // Each word's toString is trimmed and followed by a comma, so two words "a"
                    // and "b" build "a,b,".
                    sb.append(newArticleBean.getNewWordList().get(i).toString().trim() + ",");
                }
                String wordsStr = "";
                // Drops the trailing comma, turning "a,b," into "a,b". With no words a toast is
                // shown, but wordsStr stays empty and the membership check still runs.
                if (sb.length() > 0) {
                    wordsStr = sb.substring(0, sb.length() - 1).toString();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "没有生字", 2000);
                }
                //能否查看故事
                if (!QDApplication.getContext().getSharedPreferences("设置版本", MODE_PRIVATE).getBoolean("isSchoolRestTime", false)) {
                    LookHomeWorkActivity.this.showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                } else {
                    startActivity(new Intent(QDApplication.getContext(), StoryIndexActivity.class)
                            .putExtra("id", newArticleBean.getId()).putExtra("newWord", wordsStr)
                            .putExtra("more", false).putExtra("sourceType", 2)
                            .putExtra("like", ""));
                }
            }
        });

    }

    /**
     * Shows a non-cancellable message whose only way out is the positive button, which just
     * dismisses it.
     */
    private void showKnowDialog(String title, String content) {
        final MatureDialog dialog = new MatureDialog(LookHomeWorkActivity.this);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听手机中的返回键 结束此Activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page when returning from a story or the word
        // game. Each reload rebuilds both adapters and can show the review dialog again.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("schoolCaId", schoolCaId);
        // Sent with both ids on every load; the value is passed as given.
        map.put("operateType", "1");
        ApiService.getInstance(this).getUAid("schoolTextBook/openHomework", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The callback can arrive after the user has left; returning early keeps it from
                // touching views of a finished activity.
                if (isFinishing() || isDestroyed()) return;
                JSONObject resultJson = response.body();
                HttpResult result = new HttpResult(resultJson);
                if (result.isSuccess()) {
                    SchoolCodeBean codeBean = JSON.parseObject(result.getResultStr(), SchoolCodeBean.class);
                    // An empty or null result means no homework is open.
                    if (codeBean == null) {
                        hasYes.setVisibility(View.GONE);
                        hasNo.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Assumes the school list and each level of the textbook tree hold at least
                    // one element; only the first entry at each of the four levels is used.
                    NewSchool newSchool = codeBean.getSchool().get(0);
                    FirstChildren firstChildren = codeBean.getSchoolTextBook().get(0);
                    SecondChildren secondChildren = firstChildren.getChildren().get(0);
                    ThirdChildren thirdChildren = secondChildren.getChildren().get(0);
                    FourChildren fourChildren = thirdChildren.getChildren().get(0);

                    tvTitle.setText(newSchool.getName());

                    Glide.with(LookHomeWorkActivity.this).load(codeBean.getHeadImgUrl()).into(userIv);
                    userName.setText(codeBean.getNickName());
                    // The underline flag is added to the paint's existing flags.
                    userName.getPaint().setFlags(userName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

                    schoolText.setText(newSchool.getName());
                    // Joins the four textbook levels with a middle dot inside parentheses, e.g.
                    // (A·B·C·D).
                    teachingText.setText("(" + firstChildren.getTextbookName() + "·" + secondChildren.getTextbookName() + "·"
                            + thirdChildren.getTextbookName() + "·" + fourChildren.getTextbookName() + ")");
                    // Keeps only the first ten characters of the open time, so that string must be
                    // at least ten characters long.
                    timeText.setText("课后作业  " + codeBean.getOpenHomeworkTime().substring(0, 10));

                    wordsList = codeBean.getWordPinYinList();
                    newWordsAdapter = new NewWordsAdapter(wordsList, LookHomeWorkActivity.this);
                    gv.setAdapter(newWordsAdapter);
                    dataList = codeBean.getArticleList();
                    workAdapter = new NewWordAdapter(dataList, LookHomeWorkActivity.this, mListener);
                    lessonContent.setFocusable(false);
                    lessonContent.setAdapter(workAdapter);
                    workAdapter.notifyDataSetChanged();
                    storyText.setText("推荐阅读故事  " + dataList.size() + "篇");
                    if (result.getResultStr() == null) {
                        hasYes.setVisibility(View.GONE);
                        hasNo.setVisibility(View.VISIBLE);
                    } else {
                        hasYes.setVisibility(View.VISIBLE);
                        hasNo.setVisibility(View.GONE);
                    }
                    //////////////////////////////////////////////////加强练习的地方/////////////////////////////////////////
                    Map<String, ArrayList<FindWordBean.PageBean>> strengthenPractice = codeBean.getStrengthenPractice();
                    // The dialog is shown only when the map, its "page" entry and that list are
                    // all present and the list is non-empty; any missing level skips it quietly.
                    if (strengthenPractice != null) {
                        pageList = strengthenPractice.get("page");
                        if (pageList != null) {
                            if (pageList.size() != 0) {
                                showDialog();
                            }
                        }
                    }
                } else {
                    // A response that is not a success hides the homework and shows the empty
                    // state, while a transport failure below only shows the toast and leaves the
                    // views as they were.
                    hasYes.setVisibility(View.GONE);
                    hasNo.setVisibility(View.VISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * 加强练习dialog
     */
    public void showDialog() {
        // Cannot be dismissed by back or an outside touch; it closes through the OK button or,
        // since setShowClose is true, its close control.
        final CustomDialog dialog = new CustomDialog(LookHomeWorkActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Every way the dialog closes runs this listener, so sound started for the dialog stops
        // whichever way it is closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//dialog关闭
                SoundUtils.getInstance().stop();
            }
        });
        // Chained setters configure the dialog before show; setSoundStr passes a raw sound
        // resource whose playback the dismiss listener stops.
        dialog.setTitle("复习时间到")
                .setNegtive("是").setPositive("否").setSoundStr(R.raw.new_lesson_review)
                .setOkStr("玩找字").setShowClose(true).setMsgAlgin(true)
                .setMessage("温故而知新，快去测测新掌握的字你还记得几个吧！")
                .setSingle(true).setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing first stops the sound through the dismiss listener before
                // FindWordActivity starts with type 2.
                startActivity(new Intent(QDApplication.getContext(), FindWordActivity.class).putExtra("type", 2));
            }
        }).show();
    }

    /**
     * Reformats a "yyyy.MM.dd" day string after shifting it by the difference between two zones'
     * offsets. A null timestamp yields an empty string, and a string that does not parse throws
     * ParseException.
     */
    public static String transformTime(String timestamp, TimeZone oldZone, TimeZone newZone) throws ParseException {
        String time = "";
        if (timestamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date = null;
            date = sdf.parse(timestamp);
            // Both offsets are taken at the parsed instant, so daylight saving on that day is
            // included. With oldZone UTC+8 and newZone UTC the difference is 28800000 ms.
            int timeOffset = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());
            // Subtracting moves the instant back by that amount; midnight of the parsed day, as
            // read in the default zone, becomes 16:00 of the day before, so the formatted result
            // is the previous date.
            long newTime = date.getTime() - timeOffset;
            time = sdf.format(new Date(newTime));
        }
        return time;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }
}
