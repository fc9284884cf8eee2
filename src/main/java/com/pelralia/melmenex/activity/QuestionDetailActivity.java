/*
 * Shows a question's details as a vertical list built from a serialized list passed in the intent,
 * under a title bar. The title bar text is visible only while the adapter's header is off screen.
 * onCreate inflates the layout, binds the views, makes the status bar translucent with dark icons,
 * then sets up the title and the list. The title has to be read before the list is built, because
 * the adapter is given mTitle.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.QuestionDetailAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.CommonDetailBean;

import java.util.List;

public class QuestionDetailActivity extends SqBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_question_detail)
    RecyclerView rvQuestionDetail;
    private String mTitle;
    private List<CommonDetailBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init();
    }

    private void init() {
        initTitleBar();
        initRv();
    }

    private void initTitleBar() {
        // If the "title" extra is missing or empty, only the displayed text falls back to a
        // default label. mTitle itself is passed to the adapter unchanged.
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? "问题详情" : mTitle);
        // Starts invisible; only the header's detach callback makes it visible.
        tvTitle.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(view -> finish());
    }

    private void initRv() {
        // Unchecked cast of the "content" extra. If the extra is absent, the adapter is given
        // null.
        mList = (List<CommonDetailBean>) getIntent().getSerializableExtra("content");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        QuestionDetailAdapter adapter = new QuestionDetailAdapter(this, mTitle, mList);
        rvQuestionDetail.setLayoutManager(manager);
        rvQuestionDetail.setAdapter(adapter);
        // The bar text toggles opposite to the header: it is hidden while the header is attached
        // to the window and shown after the header scrolls off and detaches.
        adapter.setScrollListener(new QuestionDetailAdapter.HeaderScrollListener() {
            @Override
            public void attachedToWindow() {
                hideTitle();
            }

            @Override
            public void detachedFromWindow() {
                showTitle();
            }
        });
    }

    private void showTitle() {
        // INVISIBLE keeps the view's layout space and GONE does not; both count as hidden here.
        if (tvTitle.getVisibility() == View.INVISIBLE || tvTitle.getVisibility() == View.GONE) {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    private void hideTitle() {
        if (tvTitle.getVisibility() == View.VISIBLE) {
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }
}
