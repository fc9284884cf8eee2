/*
 * Shows frequently asked questions in four categories and lets the user switch between them with
 * four tappable views. A tap records the chosen category and highlights only its view. It then
 * shows the cached list for that category or asks the server for it. Each successful response is
 * cached per category and shown only if that category is still selected. One backing list is
 * shared with the adapter and refilled in place for each category.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.CommonQuestionAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.CommonQuestionData;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonQuestionActivity extends SqBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.fl_category_1)
    View flCategory1;
    @BindView(R.id.fl_category_2)
    View flCategory2;
    @BindView(R.id.fl_category_3)
    View flCategory3;
    @BindView(R.id.fl_category_4)
    View flCategory4;

    /**
     * These values also become the pid request parameter, so category 3 sends "3".
     */
    private final static int CATEGORY_1 = 1;
    private final static int CATEGORY_2 = 2;
    private final static int CATEGORY_3 = 3;
    private final static int CATEGORY_4 = 4;

    /**
     * This list is handed to the adapter once; setRv clears and refills the same instance, so
     * replacing the reference would leave the adapter showing stale data.
     */
    private List<CommonQuestionData> mList = new ArrayList<>();
    /**
     * Cache of parsed lists keyed by category. An entry appears only after a successful, non-null
     * parse, so a failed request leaves the key absent and the next tap retries.
     */
    private HashMap<Integer, List<CommonQuestionData>> mDataMap = new HashMap<>();
    private CommonQuestionAdapter mAdapter;
    /**
     * Lets late responses for a category the user has since left be cached without being
     * displayed.
     */
    private int mCurrentTag = CATEGORY_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init();
    }

    private void init(){

        initTitleBar();
        initListener();
        // The first load sets no backgrounds, so the initial highlight is whatever the layout
        // defines.
        getData(CATEGORY_1);
    }

    private void initTitleBar(){
        tvTitle.setText("常见问题");
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void initListener(){
        flCategory1.setOnClickListener(view -> {
            clickCategory(CATEGORY_1);
        });
        flCategory2.setOnClickListener(view -> {
            clickCategory(CATEGORY_2);
        });
        flCategory3.setOnClickListener(view -> {
            clickCategory(CATEGORY_3);
        });
        flCategory4.setOnClickListener(view -> {
            clickCategory(CATEGORY_4);
        });
    }

    private void clickCategory(int tag){
        mCurrentTag = tag;
        // Exactly one of the four views gets the pressed background: the one matching tag.
        flCategory1.setBackgroundResource( tag == CATEGORY_1 ? R.drawable.ic_question_category_pressed : R.drawable.ic_question_category_normal);
        flCategory2.setBackgroundResource( tag == CATEGORY_2 ? R.drawable.ic_question_category_pressed : R.drawable.ic_question_category_normal);
        flCategory3.setBackgroundResource( tag == CATEGORY_3 ? R.drawable.ic_question_category_pressed : R.drawable.ic_question_category_normal);
        flCategory4.setBackgroundResource( tag == CATEGORY_4 ? R.drawable.ic_question_category_pressed : R.drawable.ic_question_category_normal);
        // A category with no cache entry is fetched, and a cached one is shown at once. For
        // example, tapping 2 the first time calls getData(2), and tapping 1 afterwards calls
        // setRv(1) from the cache.
        if(mDataMap.get(tag) == null){
            getData(tag);
        }else {
            setRv(tag);
        }
    }


    /**
     * Creates the layout manager and adapter on the first successful display; later calls only
     * refill mList and notify the adapter. A category with no cache entry leaves the current list
     * untouched.
     */
    private void setRv(int tag){
        if(mDataMap.get(tag) == null){
            return;
        }
        mList.clear();
        mList.addAll(mDataMap.get(tag));
        if(mAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            mAdapter = new CommonQuestionAdapter(this, mList);
            rvQuestion.setLayoutManager(layoutManager);
            rvQuestion.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }


    private void getData(final int tag) {
        // Each request shows the loading indicator, and both callbacks dismiss it.
        showLoading();
        HashMap<String, String> map = new HashMap<>();

        map.put("pid", String.valueOf(tag));

        // Tapping an uncached category again before its response arrives sends another request,
        // and whichever response arrives later replaces the map entry.
        ApiService.getInstance(this).getUid("commonQuestio/list", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dismissLoading();
                HttpResult result = new HttpResult(response.body());

                if (result.isSuccess()) {

                    // 存储列表数据
                    List<CommonQuestionData> list = JSON.parseArray(result.getDataListStr(), CommonQuestionData.class);
                    // When parsing yields null, nothing is cached or shown and no message appears.
                    if(list == null){
                        return;
                    }

                    mDataMap.put(tag, list);
                    // For example, if the user taps 2 and then 3 before the response for 2
                    // arrives, list 2 is cached but not shown, because mCurrentTag is 3.
                    if(tag == mCurrentTag){
                        setRv(tag);
                    }
                } else {
                    // On a server-side failure, the message from the result is shown and the cache
                    // is left unchanged.
                    CustomToast.showToast(CommonQuestionActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dismissLoading();
                // On a transport failure, the throwable's message is shown; nothing is cached, so
                // the category can be fetched again.
                CustomToast.showToast(CommonQuestionActivity.this, t.getMessage());
            }
        });
    }
}
