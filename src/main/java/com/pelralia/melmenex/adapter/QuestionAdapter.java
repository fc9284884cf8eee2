/*
 * Shows a list of strings, one per row, in the single TextView of each inflated item_question row,
 * reusing recycled rows through a ViewHolder kept in the view's tag.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelralia.melmenex.R;

import java.util.ArrayList;

/**
 * 读后问题列表：每行显示一个问题，按传入顺序排列。
 */
public class QuestionAdapter extends BaseAdapter {
    private ArrayList<String> dataList;
    private LayoutInflater inflater;

    /**
     * A null list shows no rows.
     */
    public QuestionAdapter(ArrayList<String> list, Context context) {
        super();
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the list from ever calling getView or getItem with it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the list offers no recycled view; the holder goes in the tag
        // so later reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_question, parent, false);
            viewHolder.tv = convertView.findViewById(R.id.tv_question);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, since a recycled row still shows its previous string.
        viewHolder.tv.setText(dataList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }
}
