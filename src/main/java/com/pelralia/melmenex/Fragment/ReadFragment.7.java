package com.pelralia.melmenex.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.NewRecommendAdapter;
import com.pelralia.melmenex.adapter.NewWordAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.FourChildren;
import com.pelralia.melmenex.bean.NewArticleBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.bean.SecondChildren;
import com.pelralia.melmenex.bean.ThirdChildren;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;
import java.util.ArrayList;
import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows the school homework list and reading records loaded from the "schoolIndex"
 * call.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.work_text)
    TextView workText;
    @BindView(R.id.funny_text)
    TextView funnyText;
    @BindView(R.id.num_text)
    TextView numText;


    @BindView(R.id.read_time_tv_other)
    AutofitTextView readTimeTvOther;
    @BindView(R.id.read_word_tv_other)
    AutofitTextView readWordTvOther;
    @BindView(R.id.know_word_tv_other)
    AutofitTextView knowWordTvOther;
    
    @BindView(R.id.lesson_content)
    NoScrollListView lessonContent;
    @BindView(R.id.placeholder_layout)
    LinearLayout placeholderLayout;
    @BindView(R.id.homework_status)
    TextView homeworkStatus;
    @BindView(R.id.school_tv_other)
    TextView schoolTvOther;


    @BindView(R.id.inter_num_layout)
    LinearLayout interNumLayout;
    @BindView(R.id.inter_num)
    TextView interNum;
    @BindView(R.id.homework_list_bg)
    LinearLayout homeworkListBg;
    @BindView(R.id.inter_list_bg)
    LinearLayout interListBg;
    @BindView(R.id.homework_title)
    TextView homeworkTitle;
    @BindView(R.id.homework_time)
    TextView homeworkTime;
    
    @BindView(R.id.work_layout)
    LinearLayout workLayout;
    @BindView(R.id.funny_layout)
    LinearLayout funnyLayout;
    
    
    /**
     * dataList holds the articles shown, at most 10. saveNewDataList holds the full article list
     * from the last response.
     */
    private ArrayList<NewArticleBean> dataList;
    private ArrayList<NewArticleBean> saveNewDataList;

    /**
     * newRecomList holds the recommends shown, at most 10. saveNewRecommendList holds the full
     * list from the last response.
     */
    private ArrayList<NewMore> newRecomList;

    private ArrayList<NewMore> saveNewRecommendList;

    private NewWordAdapter newWordAdapter;
    private NewRecommendAdapter newRecommendAdapter;

    private SchoolIndexBean schoolIndexBean;
    /**
     * 2 selects the homework section and 3 selects the reading section. getNewSchoolInfo resets it
     * to 2.
     */
    private int sourceType;

    private NewWordAdapter.MyClickListener mListener;



    private boolean newCancelReview;

    private void getSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Returns without touching any view once isDestroyed() reports true, because the
                // response can arrive after the fragment is gone.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                    if (schoolIndexBean.getHomework() != null) {
                        // With no school list, the stored school is set to an empty string.
                        // Otherwise the first school's name is stored.
                        if (schoolIndexBean.getHomework().getSchool() == null) {
                            schoolTvOther.setVisibility(View.GONE);
                            SPManager.setSchool(QDApplication.getContext(), "");
                        } else {
                            // Only the first school in the list is used, so the list must be
                            // non-empty when it is not null.
                            schoolTvOther.setVisibility(View.GONE);
                            schoolTvOther.setText("@" + schoolIndexBean.getHomework().getSchool().get(0).getName());
                            SPManager.setSchool(QDApplication.getContext(), schoolIndexBean.getHomework().getSchool().get(0).getName());
                        }
                        if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                        } else {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.VISIBLE);
                            // Requires openHomeworkTime to be at least 10 characters long. A
                            // shorter string makes substring throw before the title is set.
                            homeworkTime.setText(schoolIndexBean.getHomework().getOpenHomeworkTime().substring(0, 10));
                            // Takes the first entry at every level of the textbook tree. Each of
                            // these lists must be non-empty, or get(0) throws.
                            SecondChildren second = schoolIndexBean.getHomework().getSchoolTextBook().get(0).getChildren().get(0);
                            ThirdChildren three = second.getChildren().get(0);
                            FourChildren four = three.getChildren().get(0);
                            String s = second.getTextbookName() + "·" + three.getTextbookName() + "·" + four.getTextbookName();
                            homeworkTitle.setText(s);
                        }

                        // saveNewDataList keeps every article from the response, while dataList
                        // keeps at most the first 10 for the list view. For example, 13 articles
                        // leave 13 saved and 10 shown; 4 articles leave 4 in both.
                        saveNewDataList.clear();
                        dataList.clear();
                        saveNewDataList.addAll(schoolIndexBean.getHomework().getArticleList());
                        if (saveNewDataList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewArticleBean article = saveNewDataList.get(i);
                                dataList.add(article);
                            }
                        } else {
                            dataList.addAll(saveNewDataList);
                        }
                        // A new adapter is built on every successful response, so the list view
                        // always shows the current dataList.
                        newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                        lessonContent.setFocusable(false);
                        lessonContent.setAdapter(newWordAdapter);
                        newWordAdapter.notifyDataSetChanged();

                        // Only values 2 and 3 switch sections. Any other sourceType leaves the
                        // visibility set by the article-count check above.
                        if (sourceType == 2) {
                            workLayout.setVisibility(View.VISIBLE);
                            funnyLayout.setVisibility(View.GONE);
                            interListBg.setVisibility(View.GONE);
                            workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                                placeholderLayout.setVisibility(View.VISIBLE);
                                homeworkListBg.setVisibility(View.GONE);
                            } else {
                                placeholderLayout.setVisibility(View.GONE);
                                homeworkListBg.setVisibility(View.VISIBLE);
                            }
                        } else if (sourceType == 3) {
                            workLayout.setVisibility(View.GONE);
                            funnyLayout.setVisibility(View.VISIBLE);
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.VISIBLE);
                            workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        }

                    } else {
                        // With no homework, sourceType 2 shows only the placeholder and sourceType
                        // 3 shows only the reading list.
                        if (sourceType == 2) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.GONE);
                        } else if (sourceType == 3) {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.GONE);
                            interListBg.setVisibility(View.VISIBLE);
                        }
                    }

                    //阅读剩余次数
                    if (getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getBoolean("isRestTime", false)) {
                        interNumLayout.setVisibility(View.GONE);
                        numText.setVisibility(View.GONE);
                    } else {
                        interNumLayout.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.VISIBLE);
                        // The same remaining count appears twice: with a unit suffix in interNum
                        // and bare in numText.
                        interNum.setText(String.valueOf(schoolIndexBean.getRemainReadNum()) + "篇");
                        numText.setText(String.valueOf(schoolIndexBean.getRemainReadNum()));
                    }
                    //作业是否完成
                    if (schoolIndexBean.isHomeworkComplete()) {
                        homeworkStatus.setText("(已完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#43ADEE"));
                    } else {
                        homeworkStatus.setText("(未完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#FF7C53"));
                    }

                    if (schoolIndexBean.getInterestingRead() != null) {
                        SharedPreferences preferences = getContext().getSharedPreferences("弹窗状态", Context.MODE_PRIVATE);
                        // Defaults to true, so the alert appears unless the preference has been
                        // stored as false.
                        newCancelReview = preferences.getBoolean("isSchoolReview", true);

                        // The alert is shown only for a positive review word count.
                        if (schoolIndexBean.getInterestingRead().getReviewwordcount() > 0 && newCancelReview) {
                            showFindAlert(2, schoolIndexBean.getInterestingRead().getReviewwordcount());
                        }
                        // Rounds the read time up to whole units of 60. For example, 120 gives 2,
                        // 121 gives 3, and 0 gives 0.
                        if (schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() % 60 == 0) {
                            readTimeTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + "");
                        } else {
                            readTimeTvOther.setText((schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + 1) + "");
                        }
                        readWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadWordNum() + "");
                        knowWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getAllKnownWord() + "");

                        // Both lists are cleared and refilled in place rather than replaced. Any
                        // adapter holding this same list instance sees the new contents on notify,
                        // and at most 10 recommends are shown.
                        saveNewRecommendList.clear();
                        newRecomList.clear();
                        saveNewRecommendList.addAll(schoolIndexBean.getInterestingRead().getRecommends());
                        if (saveNewRecommendList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewMore recommend = saveNewRecommendList.get(i);
                                newRecomList.add(recommend);
                            }
                        } else {
                            newRecomList.addAll(saveNewRecommendList);
                        }
                        // newRecommendAdapter must already exist when this response arrives. It is
                        // only notified here, never created.
                        newRecommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On a network failure, fields and views keep whatever the last successful
                // response set.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Refreshes schoolIndexBean only. No view, list, adapter or preference is updated here.
     */
    private void getOtherSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Loads the same endpoint as getSchoolInfo but always ends on the homework section. It does
     * not show the review alert, and it handles homework being null.
     */
    private void getNewSchoolInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).
                getUid("schoolIndex", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                // Same early return as getSchoolInfo, so views are not updated after destruction.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                    if (schoolIndexBean.getHomework() != null) {
                        if (schoolIndexBean.getHomework().getSchool() == null) {
                            schoolTvOther.setVisibility(View.GONE);
                            SPManager.setSchool(getContext(), "");
                        } else {
                            schoolTvOther.setVisibility(View.GONE);
                            schoolTvOther.setText("@" + schoolIndexBean.getHomework().getSchool().get(0).getName());
                            SPManager.setSchool(QDApplication.getContext(), schoolIndexBean.getHomework().getSchool().get(0).getName());

                        }
                        if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                            placeholderLayout.setVisibility(View.VISIBLE);
                            homeworkListBg.setVisibility(View.GONE);
                        } else {
                            placeholderLayout.setVisibility(View.GONE);
                            homeworkListBg.setVisibility(View.VISIBLE);
                            // Has the same preconditions as getSchoolInfo: a time string of at
                            // least 10 characters and a non-empty first child at each textbook
                            // level.
                            homeworkTime.setText(schoolIndexBean.getHomework().getOpenHomeworkTime().substring(0, 10));
                            SecondChildren second = schoolIndexBean.getHomework().getSchoolTextBook().get(0).getChildren().get(0);
                            ThirdChildren three = second.getChildren().get(0);
                            FourChildren four = three.getChildren().get(0);
                            String s = second.getTextbookName() + "·" + three.getTextbookName() + "·" + four.getTextbookName();
                            homeworkTitle.setText(s);
                        }

                        saveNewDataList.clear();
                        dataList.clear();
                        saveNewDataList.addAll(schoolIndexBean.getHomework().getArticleList());
                        if (saveNewDataList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewArticleBean data = saveNewDataList.get(i);
                                dataList.add(data);
                            }
                        } else {
                            dataList.addAll(saveNewDataList);
                        }
                        newWordAdapter = new NewWordAdapter(dataList, getActivity(), mListener);
                        lessonContent.setFocusable(false);
                        lessonContent.setAdapter(newWordAdapter);
                        newWordAdapter.notifyDataSetChanged();
                    }
                    //阅读剩余次数
                    Boolean b = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getBoolean("isRestTime", false);
                    if (b) {
                        interNumLayout.setVisibility(View.GONE);
                        numText.setVisibility(View.GONE);
                    } else {
                        interNumLayout.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.VISIBLE);
                        interNum.setText(String.valueOf(schoolIndexBean.getRemainReadNum()) + "篇");
                        numText.setText(String.valueOf(schoolIndexBean.getRemainReadNum()));
                    }

                    if (schoolIndexBean.isHomeworkComplete()) {
                        homeworkStatus.setText("(已完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#43ADEE"));
                    } else {
                        homeworkStatus.setText("(未完成)");
                        homeworkStatus.setTextColor(Color.parseColor("#FF7C53"));
                    }

                    if (schoolIndexBean.getInterestingRead() != null) {
                        // Same round-up as in getSchoolInfo: 120 gives 2 and 121 gives 3.
                        if (schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() % 60 == 0) {
                            readTimeTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + "");
                        } else {
                            readTimeTvOther.setText((schoolIndexBean.getInterestingRead().getGrowRecord().getReadTime() / 60 + 1) + "");
                        }
                        readWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getReadWordNum() + "");
                        knowWordTvOther.setText(schoolIndexBean.getInterestingRead().getGrowRecord().getAllKnownWord() + "");

                        saveNewRecommendList.clear();
                        newRecomList.clear();
                        saveNewRecommendList.addAll(schoolIndexBean.getInterestingRead().getRecommends());
                        if (saveNewRecommendList.size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                NewMore recommend = saveNewRecommendList.get(i);
                                newRecomList.add(recommend);
                            }
                        } else {
                            newRecomList.addAll(saveNewRecommendList);
                        }
                        newRecommendAdapter.notifyDataSetChanged();
                    }

                    // Forces sourceType to 2 after every successful load, so later calls to
                    // getSchoolInfo take the homework branch.
                    sourceType = 2;
                    workLayout.setVisibility(View.VISIBLE);
                    funnyLayout.setVisibility(View.GONE);
                    interListBg.setVisibility(View.GONE);
                    workText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    funnyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    // The placeholder shows both when homework is absent and when its article list
                    // is empty. Otherwise only the homework list is visible.
                    if (schoolIndexBean.getHomework() == null) {
                        placeholderLayout.setVisibility(View.VISIBLE);
                        homeworkListBg.setVisibility(View.GONE);
                    } else if (schoolIndexBean.getHomework().getArticleList().size() == 0) {
                        placeholderLayout.setVisibility(View.VISIBLE);
                        homeworkListBg.setVisibility(View.GONE);
                    } else {
                        placeholderLayout.setVisibility(View.GONE);
                        homeworkListBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

}
