/*
 * Lists Record items: each row shows a cover image loaded with Glide, a title and a creation time
 * string. Recycled rows are reused through a ViewHolder kept in the view's tag.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Record;

import java.util.ArrayList;

/**
 * 录音报告页的作品列表：每行显示作品封面、标题和录制日期。
 */
public class RecordWorkAdapter extends BaseAdapter {
    private ArrayList<Record> dataList;
    private LayoutInflater inflater;

    public RecordWorkAdapter(ArrayList<Record> list, Context context) {
        super();
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return dataList.size();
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_record_work, parent, false);
            viewHolder.cover = convertView.findViewById(R.id.iv_work_cover);
            viewHolder.title = convertView.findViewById(R.id.tv_work_title);
            viewHolder.date = convertView.findViewById(R.id.tv_work_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three views are set on every call, so a recycled row never keeps the previous
        // record's text or cover.
        Record record = dataList.get(position);
        viewHolder.title.setText(record.getTitle());
        viewHolder.date.setText(record.getCreateTime());
        // Glide receives the application context, so the request follows the app's lifecycle
        // rather than this screen's. The value from getCover is passed to load as it is.
        Glide.with(QDApplication.getContext()).load(record.getCover()).into(viewHolder.cover);
        return convertView;
    }

    class ViewHolder {
        ImageView cover;
        TextView title;
        TextView date;
    }
}
