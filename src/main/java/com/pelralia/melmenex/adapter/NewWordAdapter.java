/*
 * Binds NewArticleBean items to lesson rows showing a cover, a title, word totals, a recognition
 * rate, a star rating, the list of new characters and a must-read or optional-read badge. Rows are
 * inflated once and their views are cached in a ViewHolder kept in the row's tag. If the adapter
 * was built without an Activity, the inflater is taken from the parent's context the first time a
 * row is inflated, and so is the Activity when that context is one. Tapping either the title or
 * the sound icon plays the item's title audio through the stored Activity.
 */
package com.pelralia.melmenex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.NewArticleBean;

import java.util.ArrayList;

public class NewWordAdapter extends BaseAdapter {
    private ArrayList<NewArticleBean> dataList;

    private LayoutInflater inflater;
    private MyClickListener mListener;
    private Activity mContext;


    /**
     * A null context is accepted here; the inflater is then created lazily in getView.
     */
    public NewWordAdapter(ArrayList<NewArticleBean> mList, Activity context, MyClickListener mListener) {
        this.dataList = mList;
        this.mContext = context;
        this.mListener = mListener;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    public static final class ViewHolder {
        private ShapeableImageView coverImage;
        private TextView nameText;
        private TextView totalText;
        private TextView newTotalText;
        private TextView knowText;
        private TextView newWordText;
        private RatingBar startRt;
        private ImageView markImage;
        private ImageView ivSound;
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // This runs only while no inflater exists, which means the constructor got a null
            // context. mContext is filled only if the parent's context is an Activity, so it can
            // stay null.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
                if (mContext == null && parent.getContext() instanceof Activity) {
                    mContext = (Activity) parent.getContext();
                }
            }
            convertView = inflater.inflate(R.layout.item_new_work_detail, null);
            holder.coverImage = convertView.findViewById(R.id.cover_image);
            holder.nameText = convertView.findViewById(R.id.name_text);
            holder.totalText = convertView.findViewById(R.id.total_text);
            holder.newTotalText = convertView.findViewById(R.id.new_total_text);
            holder.knowText = convertView.findViewById(R.id.know_text);
            holder.newWordText = convertView.findViewById(R.id.new_word_text);
            holder.startRt = convertView.findViewById(R.id.start_rt);
            holder.markImage = convertView.findViewById(R.id.mark_image);
            holder.ivSound = (ImageView) convertView.findViewById(R.id.ivSound);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewArticleBean bean = dataList.get(position);
        Glide.with(QDApplication.getContext()).load(bean.getCover()).into(holder.coverImage);
        holder.nameText.setText("《" + bean.getTitle() + "》");
        holder.totalText.setText("总字数：" + bean.getWordNum());
        holder.newTotalText.setText("总生字数：" + bean.getNewWord());
        holder.knowText.setText("认识率：" + bean.getCognitionRate() + "%");
        holder.startRt.setRating(bean.getReadFlag());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the new characters with the enumeration comma and no trailing separator, so three
        // characters come out as first、second、third. An empty list leaves the builder empty.
        for (int i = 0; i < bean.getNewWordList().size(); i++) {
            if (i == bean.getNewWordList().size() - 1) {
                stringBuilder.append(bean.getNewWordList().get(i));
            } else {
                stringBuilder.append(bean.getNewWordList().get(i)).append("、");
            }
        }

        String s1 = "本课汉字：" + stringBuilder;
        SpannableStringBuilder span = new SpannableStringBuilder(s1);
        //设置字体颜色
        ForegroundColorSpan span33 = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan span7C53 = new ForegroundColorSpan(Color.parseColor("#FF7C53"));
        //前缀“本课汉字：”占5个字符，所以Start=0，End=5
        span.setSpan(span33, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The rest of the text, from index 5 to the end, gets the highlight color. With an empty
        // character list, s1 has length 5 and this span covers nothing.
        span.setSpan(span7C53, 5, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.newWordText.setText(span);
        // Read type 1 shows the must-read image and 2 shows the optional-read image. Any other
        // value hides the badge, so recycled rows don't keep an old one.
        if (bean.getReadType() == 1) {
            holder.markImage.setVisibility(View.VISIBLE);
            holder.markImage.setBackgroundResource(R.drawable.must_read);
        } else if (bean.getReadType() == 2) {
            holder.markImage.setVisibility(View.VISIBLE);
            holder.markImage.setBackgroundResource(R.drawable.select_read);
        } else {
            holder.markImage.setVisibility(View.GONE);
        }
        String titleAudioUrl = bean.getTitleAudio();
        setTitleLeftDrawable(holder.ivSound, titleAudioUrl);
        // Both listeners are reset on each bind so they capture the URL of the current item, not
        // that of the row's earlier item.
        holder.nameText.setOnClickListener(v -> playTitleAudio(titleAudioUrl));
        holder.ivSound.setOnClickListener(v -> playTitleAudio(titleAudioUrl));
        return convertView;
    }

    private void playTitleAudio(String titleAudioUrl) {
        TitleAudioUtils.playAudio(mContext, titleAudioUrl);
    }

    /**
     * Shows the small disabled sound icon when the URL is null or empty, and the enabled one
     * otherwise. The click listeners that play audio are attached in both cases.
     */
    private void setTitleLeftDrawable(ImageView ivSound, String titleAudioUrl) {
        if (ivSound == null) {
            return;
        }

        if (TextUtils.isEmpty(titleAudioUrl)) {
            ivSound.setImageResource(R.drawable.ic_list_title_sound_disable_16);
        } else {
            ivSound.setImageResource(R.drawable.ic_list_title_sound_16);
        }
    }

    public interface OnItemClick {
        void click(int postion, int index);
    }

    /**
     * Dispatches clicks by reading the clicked view's tag as the position. The tag must be an
     * Integer: a null tag fails on unboxing and any other type fails the cast.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
