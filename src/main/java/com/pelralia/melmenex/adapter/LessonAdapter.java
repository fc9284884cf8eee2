/*
 * Lists lesson history entries, showing each lesson's textbook names and creation time. Every
 * row's check-out area opens LookHomeWorkActivity, passing the lesson's school id and class id as
 * strings. getView inflates a fresh row on every call and ignores convertView.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.LookHomeWorkActivity;
import com.pelralia.melmenex.bean.LessonHistoryBean;

import java.util.ArrayList;

/**
 * 表格适配器
 */
public class LessonAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<LessonHistoryBean> dataList = new ArrayList<>();
    private LayoutInflater inflater = null;

    public LessonAdapter(ArrayList<LessonHistoryBean> list, Activity context) {
        super();
        this.dataList = list;
        this.mContext = context;
        // The inflater is created only when a context is given, and getView uses it without a
        // check, so a null context cannot be used once rows are drawn.
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }


    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call, so no state carries over from recycled
        // views.
        final ViewHolder viewHolder = new ViewHolder();
        convertView = inflater.inflate(R.layout.item_lesson, null);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name_text);
        viewHolder.time = (TextView) convertView.findViewById(R.id.time_text);
        viewHolder.checkOutLayout = (LinearLayout) convertView.findViewById(R.id.check_out_layout);
        convertView.setTag(viewHolder);
        // Declared final so the click listener below captures this row's bean, not whichever bean
        // a later call binds.
        final LessonHistoryBean lessonHistoryBean = dataList.get(position);
        viewHolder.checkOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LookHomeWorkActivity.class);
                Bundle bundle = new Bundle();
                // Both ids are converted with String.valueOf before being stored, so the receiving
                // activity finds Strings under "schoolId" and "schoolCaId".
                bundle.putSerializable("schoolId", String.valueOf(lessonHistoryBean.getSchoolId()));
                bundle.putSerializable("schoolCaId", String.valueOf(lessonHistoryBean.getSchoolCaId()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Prefixing "" shows a null textbook name as the text "null".
        viewHolder.name.setText("" + lessonHistoryBean.getTextBookPnames());
        viewHolder.time.setText(lessonHistoryBean.getCreateTime());


        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView time;
        LinearLayout checkOutLayout;
        public void clean() {

        }
    }

    public interface OnItemClick {
        void click(int position, int view);
    }


    public void setSelectedId(int selectedId) {

    }
}
