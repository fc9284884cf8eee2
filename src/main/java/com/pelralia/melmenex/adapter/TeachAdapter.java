/*
 * Lists LearnBookBean lessons. Each row shows the lesson name from getPnames and a grid whose
 * adapter is a NewLessonAdapter built from the same bean. A new grid adapter is made on every
 * getView, recycled rows included. The grid is left without an adapter when building one throws
 * JSONException.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LearnBookBean;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 已学课文列表：每行显示课文名，下面用 NewLessonAdapter 列出这一课的生字（不认识的字标红）。
 */
public class TeachAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LearnBookBean> dataList;
    private LayoutInflater inflater;

    /**
     * A null list shows no rows.
     */
    public TeachAdapter(ArrayList<LearnBookBean> list, Context context) {
        super();
        this.dataList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never reached with it.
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_teach, parent, false);
            viewHolder.name = convertView.findViewById(R.id.tv_lesson_name);
            viewHolder.words = convertView.findViewById(R.id.gv_lesson_words);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LearnBookBean learnBookBean = dataList.get(position);
        viewHolder.name.setText(learnBookBean.getPnames());
        try {
            // Rebuilt on each bind because a recycled row's grid still holds the previous lesson's
            // adapter.
            viewHolder.words.setAdapter(new NewLessonAdapter(learnBookBean, mContext));
        } catch (JSONException e) {
            // A lesson whose word fields are not JSON arrays shows no words.
            e.printStackTrace();
            // Clearing matters for recycled rows, whose grid would otherwise keep listing the last
            // lesson's words.
            viewHolder.words.setAdapter(null);
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        NoScrollGridView words;
    }
}
