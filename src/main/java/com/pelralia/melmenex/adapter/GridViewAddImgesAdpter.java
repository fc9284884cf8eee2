/*
 * Adapts a list of maps to a grid: each map's path is loaded as an image, and while fewer than
 * three images exist, one trailing cell shows an add control instead. getCount adds that extra
 * cell and getItem returns null for it. getView toggles which of the cell's two views is visible.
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

import java.util.List;
import java.util.Map;

/**
 * 反馈页的图片格子：先显示已上传的图片（每项的 "path"），未满 3 张时最后一格是添加按钮。
 */
public class GridViewAddImgesAdpter extends BaseAdapter {
    /**
     * 一条反馈最多带 3 张图片
     */
    private static final int MAX_COUNT = 3;
    private List<Map<String, Object>> datas;
    private LayoutInflater inflater;

    public GridViewAddImgesAdpter(List<Map<String, Object>> datas, Context context) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, 0 images give 1 cell (only the add control), 2 give 3 cells, and 3 give 3
        // cells with no add control. Maps past the third are never shown.
        return datas.size() < MAX_COUNT ? datas.size() + 1 : MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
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
            convertView = inflater.inflate(R.layout.item_grid_add_img, parent, false);
            viewHolder.image = convertView.findViewById(R.id.iv_feedback_img);
            viewHolder.add = convertView.findViewById(R.id.tv_feedback_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both visibilities are set every time because a recycled cell may have been showing the
        // other state.
        if (position < datas.size()) {
            viewHolder.add.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            // Glide gets the application context, so the load is not tied to this screen's
            // lifecycle.
            Glide.with(QDApplication.getContext()).load(datas.get(position).get("path")).into(viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.add.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView add;
    }
}
