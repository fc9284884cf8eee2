/*
 * Renders a question detail as a header row holding the title, followed by one row per
 * CommonDetailBean. Each of those rows is either an image loaded with Glide or a block of text.
 * Adapter position 0 is the header, and position p maps to mList.get(p - 1), so the item count is
 * the list size plus one. The header row's attach and detach are reported to an optional
 * HeaderScrollListener, letting the host react when the header scrolls into or out of view.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.bean.CommonDetailBean;

import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private String mTitle;
    private List<CommonDetailBean> mList;
    /**
     * Optional; when null, the header's attach and detach are not reported.
     */
    private HeaderScrollListener mScrollListener;

    public QuestionDetailAdapter(Context context, String title, List<CommonDetailBean> list) {
        mContext = context;
        mTitle = title;
        mList = list;
    }

    public void setScrollListener(HeaderScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns the position itself, so viewType here is a position. 0 picks the
        // header layout, and any other value picks the picture or text layout of item viewType -
        // 1. With one type per position, a holder is only reused for the same row.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_header, parent, false);
        } else {
            CommonDetailBean detailBean = mList.get(viewType - 1);
            boolean image = detailBean.isImage();
            if (image) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_pic,
                        parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_text,
                        parent, false);
            }
        }
        return new RecyclerViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerViewHolder holder, int position) {
        // Views are found by id on each bind, and the layout chosen in onCreateViewHolder for the
        // same position decides which id exists.
        if (position == 0) {
            TextView tvDetailTitle = holder.itemView.findViewById(R.id.tv_detail_title);
            tvDetailTitle.setText(mTitle);
        } else {
            CommonDetailBean detailBean = mList.get(position - 1);
            String content = detailBean.getContent();
            boolean image = detailBean.isImage();
            if (image) {
                ImageView ivDetailPic = holder.itemView.findViewById(R.id.iv_detail_pic);
                Glide.with(mContext).load(content).into(ivDetailPic);
            } else {
                TextView tvDetailContent = holder.itemView.findViewById(R.id.tv_detail_content);
                tvDetailContent.setText(content);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getAdapterPosition is NO_POSITION (-1) while an item is pending removal or change; the
        // header test then fails and no callback fires.
        if (holder.getAdapterPosition() == 0 && mScrollListener != null) {
            mScrollListener.detachedFromWindow();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAdapterPosition() == 0 && mScrollListener != null) {
            mScrollListener.attachedToWindow();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, decoded in onCreateViewHolder.
        return position;
    }

    public interface HeaderScrollListener {
        void detachedFromWindow();

        void attachedToWindow();
    }
}
