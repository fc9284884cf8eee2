/*
 * Lists daily reading history rows, one per ReadHistoryBean. A pad or phone row layout is chosen
 * when a row is first inflated, and the row is reused through a ViewHolder tag. Each bind fills in
 * the date, the read count and the word count. It also shows the sum of reading time and
 * word-search time, formatted by TimeFormatKt.formatSecondsToMS. Finally it shades the row with
 * one of two background colors by even or odd position.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.ReadReport;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.TimeFormatKt;

import java.util.ArrayList;

public class ReadWordsAdapter extends BaseAdapter {
    private OnItemClick clickListener;
    /**
     * The initial empty list is replaced by the constructor's argument, which is held by reference
     * rather than copied.
     */
    private ArrayList<ReadReport.ReadHistoryBean> dataList = new ArrayList<ReadReport.ReadHistoryBean>();//数据集合
    private static final int TYPE_NOREAD = 0;
    private static final int TYPE_READED = 1;
    private Context mContext;


    private LayoutInflater inflater;

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    //构造方法
    public ReadWordsAdapter(ArrayList<ReadReport.ReadHistoryBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup viewgroup) {
        ViewHolder lViewHolder;
        if (view == null) {
            lViewHolder = new ViewHolder();
            int layoutId = R.layout.item_read;
            // The layout is chosen only on inflation; a recycled row keeps the layout it was built
            // with.
            if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
                layoutId = R.layout.pad_item_read;
            }
            view = inflater.inflate(layoutId, null);
            lViewHolder.dateTv = view.findViewById(R.id.date_tv);
            lViewHolder.articleNumTv = view.findViewById(R.id.article_num);
            lViewHolder.readwordTv = view.findViewById(R.id.readword_num);
            lViewHolder.readTimeTv = view.findViewById(R.id.readtime_num);
            lViewHolder.root = view.findViewById(R.id.root_ll);

            view.setTag(lViewHolder);
        } else {
            lViewHolder = (ViewHolder) view.getTag();
        }
        ReadReport.ReadHistoryBean bean = dataList.get(position);
        lViewHolder.dateTv.setText(bean.getDate());
        // %s accepts any getter type, so the counts print through their string form followed by
        // the unit.
        lViewHolder.articleNumTv.setText(String.format("%s次", bean.getReadNum()));
        lViewHolder.readwordTv.setText(String.format("%s字", bean.getReadWordNum()));
        // Reading and word-search times are added before formatting, so the row shows their total;
        // for example, 300 and 45 are formatted as 345.
        String formattedTime = TimeFormatKt.formatSecondsToMS(bean.getReadTime() + bean.getSearchWordTime());
        lViewHolder.readTimeTv.setText(formattedTime);
        // Shading follows position parity, so row 0 takes the first color. Both branches set a
        // color so a recycled row never keeps the previous row's shade.
        if (position % 2 == 0) {
            lViewHolder.root.setBackgroundColor(Color.parseColor("#FFF9F4"));
        } else {
            lViewHolder.root.setBackgroundColor(Color.parseColor("#FFEADD"));
        }
        return view;
    }


    public final class ViewHolder {
        public TextView dateTv;
        public TextView articleNumTv;
        public TextView readwordTv;
        public TextView readTimeTv;
        public LinearLayout root;

        public void clean() {
            dateTv.setText(null);
            articleNumTv.setText(null);
            readwordTv.setText(null);
            readTimeTv.setText(null);
        }
    }

    public interface OnItemClick {
        void click(int type, int number);
    }

}
