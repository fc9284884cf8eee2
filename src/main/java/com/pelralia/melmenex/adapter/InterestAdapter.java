/*
 * Lists community posts, each with a rounded cover image loaded by Glide, a title, a display time
 * and a praise count. Rows reuse a view holder kept in the view tag. MyClickListener is a base for
 * click handlers that recover the row position from the clicked view's tag.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.CommunityProgresserList;

import java.util.List;

/**
 * 表格适配器
 */
public class InterestAdapter extends BaseAdapter {

    private Activity mContext;
    private List<CommunityProgresserList.Community> dataList;
    private LayoutInflater inflater = null;

    public InterestAdapter(List<CommunityProgresserList.Community> list, Activity context) {
        super();
        this.dataList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_interest, null);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.icon_img);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            viewHolder.likeImage = (ImageView) convertView.findViewById(R.id.like_image);
            viewHolder.likeText = (TextView) convertView.findViewById(R.id.like_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommunityProgresserList.Community community = dataList.get(position);
        // RoundedCorners takes a radius in pixels; the options object is rebuilt on every bind.
        RequestOptions roundedCorners = RequestOptions.bitmapTransform(new RoundedCorners(18));
        // Using the application context ties the load to the application's lifecycle instead of
        // the activity's.
        Glide.with(QDApplication.getContext()).load(community.getCover()).apply(roundedCorners).into(viewHolder.iconImage);
        // Concatenating with "" turns numbers into text and a null value into the literal "null",
        // e.g. a praise count of 5 shows as "5".
        viewHolder.titleText.setText("" + community.getTitle());
        viewHolder.timeText.setText("" + community.getShowTime());
        viewHolder.likeText.setText("" + community.getPraiseCount());

        return convertView;
    }

    public static final class ViewHolder {
        private ImageView iconImage;
        private TextView titleText;
        private TextView timeText;
        private ImageView likeImage;
        private TextView likeText;
    }

    public interface OnItemClick {
        void click(int position, int view);
    }

    /**
     * The clicked view must carry an Integer position in its tag; a missing tag fails on unboxing,
     * and a non-Integer tag fails on the cast.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        /**
         * 基类的onClick方法
         */
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
