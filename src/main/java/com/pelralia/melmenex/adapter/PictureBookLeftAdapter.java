/*
 * Binds ArticleType entries to a list of category title rows and highlights the row whose position
 * equals selectedId. Each call to getView inflates a fresh row and ignores convertView. It uses
 * the pad layout on devices for which SQDeviceInfoUtil.is1500pxPad returns true.
 */
package com.pelralia.melmenex.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.ArticleType;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;

import java.util.ArrayList;

public class PictureBookLeftAdapter extends BaseAdapter {

    private ArrayList<ArticleType> dataList;
    private LayoutInflater inflater;
    /**
     * Position of the highlighted row, starting at the first row; it is compared with positions,
     * not with item ids.
     */
    private int selectedId = 0;

    public PictureBookLeftAdapter(ArrayList<ArticleType> dataList, LayoutInflater inflater) {
        this.dataList = dataList;
        this.inflater = inflater;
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

    /**
     * Only stores the position; rows already on screen keep their colors until the list rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setSelectedId(int position) {
        this.selectedId = position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleType articleType = dataList.get(position);
        int layoutId = R.layout.item_picture_book_left;
        if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
            layoutId = R.layout.pad_item_picture_book_left;
        }
        // Because a row is inflated on every call, the layout choice above applies to each row and
        // no state carries over between items.
        convertView = inflater.inflate(layoutId, null);
        ViewHolder holder = new ViewHolder();
        holder.titleTextView = convertView.findViewById(R.id.left_title);
        convertView.setTag(holder);
        // Concatenating with an empty string turns the type into text, so a null type shows as
        // null.
        holder.titleTextView.setText("" + articleType.getType());
        holder.titleTextView.setBackgroundColor(Color.parseColor("#F0F4F5"));
        if (selectedId == position) {
            holder.titleTextView.setBackgroundResource(R.drawable.picture_nav_bg);
            holder.titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.titleTextView.setBackgroundColor(Color.parseColor("#F0F4F5"));
            holder.titleTextView.setTextColor(Color.parseColor("#4D4D4D"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView titleTextView;
    }
}
