/*
 * Shows a user's feedback history, where each row has the question text, the reply and up to three
 * attached images. The image URLs arrive as a JSON array string that fastjson parses on every
 * bind. Glide loads the images through the application context. The middle image strip is hidden
 * when there are no images, and the divider and reply section are hidden when the reply is empty.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Feedback;
import com.pelralia.melmenex.bean.FeedbackBean;

import java.util.List;

/**
 * 表格适配器
 */
public class HistoryFeedbackAdapter extends BaseAdapter {
    private Activity mContext;
    private FeedbackBean feedback;
    private LayoutInflater inflater = null;

    public HistoryFeedbackAdapter(FeedbackBean list, Activity context) {
        super();
        this.feedback = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Reads the list from the bean on every call, so both the bean and its list must be
        // non-null while the adapter is attached.
        return feedback.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return feedback.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates without a parent, so the root's layout params from XML are not applied.
            convertView = inflater.inflate(R.layout.feedback_history, null);
            viewHolder.qt = (TextView) convertView.findViewById(R.id.question_text);
            viewHolder.at = (TextView) convertView.findViewById(R.id.answer_text);
            viewHolder.Line = (LinearLayout) convertView.findViewById(R.id.layout_line);
            viewHolder.mL = (LinearLayout) convertView.findViewById(R.id.layout_middle);
            viewHolder.bL = (LinearLayout) convertView.findViewById(R.id.layout_bottom);
            viewHolder.fm = (ImageView) convertView.findViewById(R.id.first_image);
            viewHolder.sm = (ImageView) convertView.findViewById(R.id.second_image);
            viewHolder.tm = (ImageView) convertView.findViewById(R.id.third_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Feedback history = feedback.getList().get(position);
        viewHolder.qt.setText(history.getContext());
        viewHolder.at.setText(history.getReply());
        Log.d("TAG", "getView222: " + history.getImages());
        // Parsed anew on every bind; a null result and an empty list both hide the image strip
        // below.
        List<String> list = JSONObject.parseArray(history.getImages(), String.class);
        if (list != null) {
            if (list.size() != 0) {
                viewHolder.mL.setVisibility(View.VISIBLE);
                // Clears all three image views first, so a recycled row never keeps pictures from
                // an earlier item, e.g. a row that showed three images and is then bound to a
                // one-image item leaves the second and third views empty.
                Glide.with(QDApplication.getContext()).clear(viewHolder.fm);
                Glide.with(QDApplication.getContext()).clear(viewHolder.sm);
                Glide.with(QDApplication.getContext()).clear(viewHolder.tm);
                // Only lists of one to three URLs load images, filling the views left to right in
                // list order.
                if (list.size() == 1) {
                    Glide.with(QDApplication.getContext()).load(list.get(0)).into(viewHolder.fm);
                } else if (list.size() == 2) {
                    Glide.with(QDApplication.getContext()).load(list.get(0)).into(viewHolder.fm);
                    Glide.with(QDApplication.getContext()).load(list.get(1)).into(viewHolder.sm);
                } else if (list.size() == 3) {
                    Glide.with(QDApplication.getContext()).load(list.get(0)).into(viewHolder.fm);
                    Glide.with(QDApplication.getContext()).load(list.get(1)).into(viewHolder.sm);
                    Glide.with(QDApplication.getContext()).load(list.get(2)).into(viewHolder.tm);
                }
            } else {
                viewHolder.mL.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder.mL.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as no reply, which hides the divider and the
        // reply section together.
        if (TextUtils.isEmpty(history.getReply())) {
            viewHolder.Line.setVisibility(View.GONE);
            viewHolder.bL.setVisibility(View.GONE);
        } else {
            viewHolder.Line.setVisibility(View.VISIBLE);
            viewHolder.bL.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        public void clean() {
        }

        TextView qt;
        LinearLayout mL;
        LinearLayout Line;
        TextView at;
        LinearLayout bL;
        ImageView fm;
        ImageView sm;
        ImageView tm;
    }

    public interface OnItemClick {
        void click(int position, int view);
    }
}
