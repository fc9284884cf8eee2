/*
 * Lists CommonQuestionData entries as rows that show each question's text. A tap on a row logs an
 * analytics event, then opens QuestionDetailActivity with the question as its title and the
 * content object as a Serializable extra. A null list counts as empty, and a null entry leaves its
 * row unbound.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.activity.QuestionDetailActivity;
import com.pelralia.melmenex.bean.CommonQuestionData;

import java.io.Serializable;
import java.util.List;

public class CommonQuestionAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private List<CommonQuestionData> mData;

    public CommonQuestionAdapter(Context context, List<CommonQuestionData> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question, parent, false);
        // The holder keeps no view references; bindData looks up the text view on each bind.
        return new RecyclerViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerViewHolder holder, final int position) {
        final CommonQuestionData data = mData.get(position);
        // For a null entry the method returns before setting the text or the listener, so a
        // recycled row keeps its previous text and tap target.
        if (data == null) {
            return;
        }

        TextView tvName = ((TextView) holder.itemView.findViewById(R.id.tv_item));
        tvName.setText(data.getQuestion());
        // The listener is replaced on every bind and captures data, so a tap opens the entry bound
        // last.
        holder.itemView.setOnClickListener(view -> {
            MobclickAgent.onEvent(mContext, "Click_DetailedQuestions");
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("title", data.getQuestion());
            // getContentObj must return a Serializable object, or this cast throws
            // ClassCastException when the row is tapped.
            intent.putExtra("content", (Serializable) data.getContentObj());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
