/*
 * Declares the views that ButterKnife binds for the order screen: a top bar, a RecyclerView list,
 * a pull-to-refresh layout and a text view.
 */
package com.pelralia.melmenex.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import butterknife.BindView;

/**
 * Declares only the view fields that OrderActivity_ViewBinding fills; otherwise the
 * AppCompatActivity defaults apply.
 */
public class OrderActivity extends AppCompatActivity {
    /**
     * The fields are package-private because the binding class in the same package assigns them
     * directly; a private field could not be bound.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.listview)
    RecyclerView mListView;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.tv)
    TextView tv;
}
