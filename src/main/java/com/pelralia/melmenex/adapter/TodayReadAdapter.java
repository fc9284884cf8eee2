/*
 * Lists reading records for a ListView, one item_today_read row per DailyReportArticleBean,
 * keeping each row's views in a ViewHolder stored as the row's tag. Each row shows the time of day
 * and the title, a cover loaded through Glide, labels for reading duration and word count, a star
 * rating from readFlag and a mark image. The two listener setters just store their listeners.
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
import com.bumptech.glide.request.target.Target;
import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.DailyReportArticleBean;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class TodayReadAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private RecommendAdapter.OnItemClick clickListener;
    /**
     * The constructor replaces this empty list with the caller's, so passing null makes getCount
     * throw NullPointerException.
     */
    private ArrayList<DailyReportArticleBean> dataList = new ArrayList<>();
    private ItemOnClickListener mItemOnClickListener;

    public TodayReadAdapter(ArrayList<DailyReportArticleBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setClickListener(RecommendAdapter.OnItemClick clickListener) {
        this.clickListener = clickListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_today_read, null);

            vh.titleText = (TextView) convertView.findViewById(R.id.title_text);
            vh.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
            vh.readTimeText = (AutofitTextView) convertView.findViewById(R.id.read_time_text);
            vh.totalWordText = (AutofitTextView) convertView.findViewById(R.id.total_word_text);
            vh.ratingBar = (AchengRatingBar) convertView.findViewById(R.id.start_rt);
            vh.markImage = (ImageView)convertView.findViewById(R.id.mark_image);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        DailyReportArticleBean dailyReportArticleBean = dataList.get(position);
        // Characters 11 to 15 of the date-time are shown, which for a value shaped yyyy-MM-dd
        // HH:mm:ss is the HH:mm part; a shorter string throws StringIndexOutOfBoundsException.
        String dateTime = dailyReportArticleBean.getReadDateTime();
        vh.titleText.setText(dateTime.substring(11, 16) + " " + "阅读了《"+ dailyReportArticleBean.getTitle()+"》");
        // Target.SIZE_ORIGINAL asks Glide to decode the cover at its full size instead of the size
        // of the view.
        Glide.with(mContext).load(dailyReportArticleBean.getCover()).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).centerCrop().fitCenter().into(vh.coverImage);

        vh.readTimeText.setText("阅读时长：" + dailyReportArticleBean.getReadTime() + "分钟");
        vh.totalWordText.setText("总字数：" + dailyReportArticleBean.getWordNum() + "字");
        // readFlag sets the star count, and only the value 3 also shows the mark image; otherwise
        // the image is set INVISIBLE so a recycled row does not keep it.
        vh.ratingBar.setRating(dailyReportArticleBean.getReadFlag());
        if (dailyReportArticleBean.getReadFlag() == 3) {
            vh.markImage.setVisibility(View.VISIBLE);
        } else {
            vh.markImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setmItemOnClickListener(ItemOnClickListener listener){
        mItemOnClickListener = listener;
    }

    class ViewHolder {
        TextView titleText;
        ImageView coverImage;
        AutofitTextView readTimeText;
        AutofitTextView totalWordText;
        AchengRatingBar ratingBar;
        ImageView markImage;
    }

    public interface OnItemClick {
        void click(int pid, int index);
    }
    public interface ItemOnClickListener{
        void itemOnClickListener(View view, int position);
    }

}
