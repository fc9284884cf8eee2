/*
 * Binds videoType entries to category title rows. It reuses rows through a ViewHolder and gives
 * the row at selectedId the navigation background and white text. The phone or pad layout is
 * chosen only when a row is first inflated, and reused rows keep the layout they were created
 * with. getCount and getView also write debug log lines.
 */
package com.pelralia.melmenex.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.videoType;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;

import java.util.ArrayList;

public class PictureBookLeftVideoAdapter extends BaseAdapter {

    private ArrayList<videoType> dataList;
    private LayoutInflater inflater;
    private int selectedId = 0;

    public PictureBookLeftVideoAdapter(ArrayList<videoType> mList, LayoutInflater inflater) {
        this.dataList = mList;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        Log.d("TAG", "getCount12121: " + dataList);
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

    /**
     * Takes a position, not an item id, and changes the highlight only for rows bound after it.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        View view = contentView;
        if (view == null) {
            int layoutId = R.layout.item_picture_book_left;
            if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
                layoutId = R.layout.pad_item_picture_book_left;
            }
            view = inflater.inflate(layoutId, null);
            holder = new ViewHolder();
            holder.titleTextView = (TextView) view.findViewById(R.id.left_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        videoType videoType = dataList.get(position);
        holder.titleTextView.setText("" + videoType.getTitle());
        // Logs the position followed directly by the title with no separator, so position 2 with a
        // title Songs is logged as 2Songs.
        Log.d("TAG", "getCount1212: " + position + videoType.getTitle());
        holder.titleTextView.setBackgroundColor(Color.parseColor("#F0F4F5"));
        // Both branches set the text color and background because a reused row may still have the
        // selected look of another position.
        if (selectedId == position) {
            holder.titleTextView.setBackgroundResource(R.drawable.picture_nav_bg);
            holder.titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.titleTextView.setBackgroundColor(Color.parseColor("#F0F4F5"));
            holder.titleTextView.setTextColor(Color.parseColor("#4D4D4D"));
        }
        return view;
    }

    class ViewHolder {
        TextView titleTextView;
    }
}
