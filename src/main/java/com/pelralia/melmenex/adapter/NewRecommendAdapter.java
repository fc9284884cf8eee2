/*
 * Binds NewMore items to recommendation rows, each showing a title, a cover, word counts, a
 * read-state label, a rating bar and a badge for new items. getView inflates a row once, keeps its
 * child views in a ViewHolder stored as the row's tag, and on reuse takes the holder back rather
 * than searching the layout again. Each bind chooses an enabled or a disabled sound icon for the
 * title, depending on whether the item has title audio. It also makes a tap on the title play that
 * audio.
 */
package com.pelralia.melmenex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.NewMore;

import java.util.ArrayList;

public class NewRecommendAdapter extends BaseAdapter {
    private final static int TYPE_NOREAD = 0;// 未读
    private final static int TYPE_READED = 1;// 已读
    private Context mContext;
    private OnItemClick clickListener;
    private ArrayList<NewMore> dataList = new ArrayList<>();;
    private LayoutInflater inflater;

    /**
     * Stores the caller's list itself, not a copy, so later changes to it appear once the list
     * view redraws after notifyDataSetChanged. The same context is used for inflating rows,
     * loading icons and playing audio.
     */
    public NewRecommendAdapter(ArrayList<NewMore> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setClickListener(OnItemClick clickListener) {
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

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is used.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_new_recommend, null);
            holder.tv = (TextView) view.findViewById(R.id.tv);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            holder.new_image = (ImageView) view.findViewById(R.id.new_image);
            holder.wordTv = (TextView) view.findViewById(R.id.word_tv);
            holder.unkonwTv = (TextView) view.findViewById(R.id.unknow_tv);
            holder.readTv = (TextView) view.findViewById(R.id.level_tv);
            holder.typeTv = (TextView) view.findViewById(R.id.type_tv);
            holder.startRt = view.findViewById(R.id.start_rt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NewMore newMore = dataList.get(position);
        holder.tv.setText(newMore.getTitle());
        holder.typeTv.setText(newMore.getWordNum() + "个字");
        holder.unkonwTv.setText(newMore.getNewWord() + "个生字");
        // A read flag above 2 shows the finished label, exactly 0 shows the unread label, and 1 or
        // 2 shows the in-progress label; a flag of 2, for example, gives the in-progress label.
        if (newMore.getReadFlag() > 2) {
            holder.readTv.setText("已读");
        } else if (newMore.getReadFlag() == 0) {
            holder.readTv.setText("未读");
        } else if (newMore.getReadFlag() > 0 && newMore.getReadFlag() < 3) {
            holder.readTv.setText("阅读中");
        }
        // The same flag drives the stars, so a flag of 3 shows three stars.
        holder.startRt.setRating(newMore.getReadFlag());
        Glide.with(QDApplication.getContext()).load(newMore.getCover()).into(holder.iv);
        String titleAudioUrl = newMore.getTitleAudio();
        // Visibility is set in both branches because a recycled row may still show the badge from
        // its previous item.
        if (newMore.getNew()) {
            holder.new_image.setVisibility(View.VISIBLE);
        } else {
            holder.new_image.setVisibility(View.GONE);
        }
        setTitleLeftDrawable(holder.tv, titleAudioUrl);
        // The listener is replaced on every bind, so a reused row plays the audio of the item it
        // now shows, captured in titleAudioUrl.
        holder.tv.setOnClickListener(v ->
                TitleAudioUtils.playAudio(mContext, titleAudioUrl)
        );

        return view;
    }


    /**
     * A null or empty URL selects the disabled sound icon.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudioUrl) {
        if (tvTitle == null || mContext == null) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(mContext,
                TextUtils.isEmpty(titleAudioUrl) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);

        if (drawable == null) {
            return;
        }

        // 设置Drawable的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The bounds are set from the drawable's minimum size because setCompoundDrawables draws
        // nothing without bounds.
        tvTitle.setCompoundDrawables(drawable, null, null, null);
    }

    class ViewHolder {

        TextView tv;
        TextView wordTv;
        TextView unkonwTv;
        ImageView new_image;
        TextView typeTv;
        TextView readTv;

        RatingBar startRt;
        ImageView iv;

        public void clean() {
        }
    }

    public interface OnItemClick {
        void click(int postion, int index);
    }
}
