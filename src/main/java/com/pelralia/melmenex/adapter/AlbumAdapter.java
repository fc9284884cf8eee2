/*
 * Feeds a list of albums to an AdapterView, showing each row's title, cover, status badge and a
 * speaker icon. Rows are recycled through a ViewHolder kept in the view's tag. Tapping a title
 * plays its audio. setSelectedId, given a position and a category, logs an analytics event and
 * opens AlbumActivity for that album.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.AlbumActivity;
import com.pelralia.melmenex.bean.AlbumBean;
import com.pelralia.melmenex.bean.ReadParcelable;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    public interface OnItemClick {
        void click(int position, int num);
    }

    class ViewHolder {
        TextView tv;
        ImageView iv,readImage;

        public void clean() {
        }
    }

    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this list with the caller's, keeping a reference rather than a
     * copy.
     */
    private ArrayList<AlbumBean> dataList = new ArrayList<>();

    public AlbumAdapter(ArrayList<AlbumBean> dataList, Activity mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        if (mContext != null){
            this.inflater = LayoutInflater.from(mContext);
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

    /**
     * The category is passed unchanged as the "type" extra and also mapped to a reading-type label
     * for ReadParcelable: "国学经典" gives "读经", "名著连载" keeps its name, and any other category, null
     * included, gives "未知诗经".
     */
    public void setSelectedId(int position,String type){
        final AlbumBean bean = dataList.get(position);
        // Logs an analytics event carrying the album title before navigating.
        MobclickAgent.onEvent(mContext,"Click_FamousworksAlbum", bean.getTitle());//友盟统计
        String rtype = "";
        if ("国学经典".equals(type)) {
            rtype = "读经";
        } else if ("名著连载".equals(type)) {
            rtype = "名著连载";
        } else {
            rtype = "未知诗经";
        }
        Intent intent = new Intent(mContext, AlbumActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("id", bean.getId());
        b.putSerializable("type", type);
        intent.putExtras(b);
        intent.putExtra("readParcelable", new ReadParcelable(rtype));
        mContext.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views cached only when no recycled view is offered;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_album, null);
            holder.tv = convertView.findViewById(R.id.tv);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.readImage=convertView.findViewById(R.id.read_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AlbumBean bean = dataList.get(position);
        holder.tv.setText(bean.getTitle());
        // isFinish 0 shows the updating badge; any other value shows the finished one.
        if (bean.getIsFinish() == 0) {
            holder.readImage.setBackgroundResource(R.drawable.album_updating);
        } else {
            holder.readImage.setBackgroundResource(R.drawable.album_finished);
        }
        // Corners are rounded with a 60-pixel radius; loading through the application context ties
        // the request to the application rather than to this activity.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(60));//圆角的弧度
        Glide.with(QDApplication.getContext())
                .load(bean.getImage())
                .apply(options)
                .into(holder.iv);

        final String title_audio = bean.getTitleAudio();
        setTitleLeftDrawable(holder.tv, title_audio);
        // The listener is set on every bind, so a recycled row plays the audio of the album it now
        // shows.
        holder.tv.setOnClickListener((v) -> TitleAudioUtils.playAudio(mContext, title_audio));

        return convertView;
    }

    /**
     * 标题左边设置喇叭图标
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudio) {
        if (tvTitle == null || mContext == null) {
            return;
        }
        // An empty or null audio value picks the disabled speaker icon.
        Drawable left = ContextCompat.getDrawable(mContext, TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (left == null) {
            return;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
        // minimum size; without bounds the icon would not be drawn.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvTitle.setCompoundDrawables(left, null, null, null);
    }
}
