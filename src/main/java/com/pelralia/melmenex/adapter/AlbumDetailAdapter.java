/*
 * Fills a list of album entries through the view-holder pattern: a row's views are looked up once
 * and cached in the row's tag. Each row shows a rounded cover, a read-status icon, a title whose
 * left margin depends on its first character, word and new-word counts, and a speaker icon.
 * Tapping the speaker hands the entry's title audio to TitleAudioUtils.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.AlbumContentBean;

import java.util.ArrayList;

public class AlbumDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<AlbumContentBean> dataList;
    private Activity mContext;
    private MyClickListener mListener;

    /**
     * The list is kept by reference, so changes to it show up only after notifyDataSetChanged.
     */
    public AlbumDetailAdapter(ArrayList<AlbumContentBean> dataList, Activity mContext, MyClickListener mListener) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mListener = mListener;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent drops the layout params of the XML root.
            view = inflater.inflate(R.layout.item_album_detail, null);
            viewHolder.albumImage = view.findViewById(R.id.album_img);
            viewHolder.albumStatus = view.findViewById(R.id.album_status);
            viewHolder.ivSound = view.findViewById(R.id.ivSound);
            viewHolder.albumTitle = view.findViewById(R.id.album_title);
            viewHolder.albumTotalText = view.findViewById(R.id.album_total_text);
            viewHolder.albumNewText = view.findViewById(R.id.album_new_text);
            viewHolder.llTitle = view.findViewById(R.id.llTitle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AlbumContentBean albumContentBean = dataList.get(i);
        // Corner radius of 32 pixels.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(32));
        //Glide加载图片简单用法
        Glide.with(QDApplication.getContext()).load(albumContentBean.getCover()).apply(options).into(viewHolder.albumImage);
        // Read status −1 means unread, 0 means read and a positive value means in progress; a
        // value below −1 leaves whatever icon the recycled row already had.
        if (albumContentBean.getReadStatus() == -1) {
            Glide.with(QDApplication.getContext()).load(R.drawable.album_no_read).into(viewHolder.albumStatus);
        } else if (albumContentBean.getReadStatus() == 0) {
            Glide.with(QDApplication.getContext()).load(R.drawable.album_read).into(viewHolder.albumStatus);
        } else if (albumContentBean.getReadStatus() > 0) {
            Glide.with(QDApplication.getContext()).load(R.drawable.album_reading).into(viewHolder.albumStatus);
        }

        // A title starting with 【 gets no left margin and any other title gets 16 pixels; a null
        // title keeps the recycled row's margins.
        String title = albumContentBean.getTitle();
        if (title != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.albumTitle.getLayoutParams();
            if (title.startsWith("【")) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(16, 0, 0, 0);
            }
            viewHolder.albumTitle.setLayoutParams(layoutParams);
        }
        viewHolder.albumTitle.setText(title);
        viewHolder.albumTotalText.setText(albumContentBean.getWordNum() + "个字");
        viewHolder.albumNewText.setText(albumContentBean.getNewWord() + "个生字");

        String titleAudio = albumContentBean.getTitleAudio();
        setTitleLeftDrawable(viewHolder.ivSound, titleAudio);
        // The listener is attached even when titleAudio is empty; only the icon shows the disabled
        // state.
        viewHolder.ivSound.setOnClickListener(v -> TitleAudioUtils.playAudio(mContext, titleAudio));
        return view;
    }

    /**
     * A null or empty titleAudio selects the disabled icon. The drawable is resolved first only so
     * that the method can return early when it is missing, and the image is then set by resource
     * id.
     */
    private void setTitleLeftDrawable(ImageView ivSound, String titleAudio) {
        if (ivSound == null || mContext == null) {
            return;
        }
        int resId = TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound;
        Drawable drawable = ContextCompat.getDrawable(mContext, resId);
        if (drawable == null) {
            return;
        }
        ivSound.setImageResource(TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
    }

    /*
     * 定义控件
     */
    public static final class ViewHolder {
        private ImageView albumImage;
        private ImageView albumStatus;
        //标题左小喇叭
        private ImageView ivSound;
        private TextView albumTitle;
        private TextView albumTotalText;
        private TextView albumNewText;
        //标题根容器
        private View llTitle;
    }

    /**
     * The clicked view's tag must be an Integer, or the cast or the unboxing throws.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    public interface OnItemClick {
        void click(int parentPos, int pos);
    }
}
