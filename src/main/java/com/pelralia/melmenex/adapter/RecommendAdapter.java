/*
 * Binds a list of More items into rows for a ListView-style AdapterView, picking a tablet or phone
 * row layout and filling title, category, character counts, reading state, rating, cover, new
 * badge and like icon. Row views are reused through a ViewHolder kept in each row's tag. Callers
 * configure it through setType, setIsUnlock7Word and setmItemOnClickListener before rows are
 * drawn. The like icon forwards taps with the row position, the title plays its audio, and a lock
 * overlay opens an unlock dialog.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.dialog.Unlock7WordDialog;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;

import java.util.ArrayList;

public class RecommendAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's own list rather than a copy, so later
     * changes to that list show once the AdapterView is told the data changed.
     */
    private ArrayList<More> dataList = new ArrayList<More>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * getView only tests for the value 3, where it decides whether the lock overlay can appear.
     */
    private int type;
    private final static int TYPE_NOREAD = 0;
    private final static int TYPE_READED = 1;
    private OnItemClick clickListener;
    /**
     * When false and type is 3, every row shows the lock overlay.
     */
    private boolean mIsUnlock7Word;
    /**
     * Must be set through setmItemOnClickListener before a like icon is tapped, because the tap
     * handler calls it directly.
     */
    private ItemOnClickListener mItemOnClickListener;

    public RecommendAdapter(ArrayList<More> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsUnlock7Word(boolean isUnlock7Word) {
        mIsUnlock7Word = isUnlock7Word;
    }

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClick {
        void click(int type, int position);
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
        ViewHolder holder = null;
        // On a row's first use, inflate it and cache the child lookups in a ViewHolder stored as
        // the tag; a recycled row reads the tag back and skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            int layoutId = SQDeviceInfoUtil.is1500pxPad(mContext) ? R.layout.pad_item_recommend : R.layout.item_recommend;
            convertView = inflater.inflate(layoutId, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.new_image = (ImageView) convertView.findViewById(R.id.new_image);
            holder.wordTv = (TextView) convertView.findViewById(R.id.word_tv);
            holder.unkonwTv = (TextView) convertView.findViewById(R.id.unknow_tv);
            holder.readTv = (TextView) convertView.findViewById(R.id.level_tv);
            holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.startRt = (RatingBar) convertView.findViewById(R.id.start_rt);
            holder.like_image = (ImageView) convertView.findViewById(R.id.like_image);
            holder.vUnLock = convertView.findViewById(R.id.vUnLock);
            // The CardView is only looked up on the tablet layout, so holder.itemView stays null
            // on phones; the shadow step below repeats the tablet test before using it.
            if (SQDeviceInfoUtil.is1500pxPad(mContext)) {
                holder.itemView = (CardView) convertView.findViewById(R.id.itemView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final More more = dataList.get(position);
        holder.tv.setText(more.getTitle());
        // setOutlineSpotShadowColor exists from API 28 (P), hence the version check.
        if (SQDeviceInfoUtil.is1500pxPad(mContext) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.itemView.setOutlineSpotShadowColor(Color.parseColor("#007988"));
        }
        holder.typeTv.setText(more.getTypeText());
        // Shows counts such as "120个字" (120 characters) and "8个生字" (8 new characters).
        holder.wordTv.setText(more.getWordNum() + "个字");
        holder.unkonwTv.setText(more.getNewWord() + "个生字");
        // readFlag 0 is unread, 1 or 2 is reading, and 3 or more is read; a negative value matches
        // no branch and leaves whatever text the recycled row had.
        int readFlag = more.getReadFlag();
        if (readFlag > 2) {
            holder.readTv.setText("已读");
        } else if (readFlag == 0) {
            holder.readTv.setText("未读");
        } else if (readFlag > 0 && readFlag < 3) {
            holder.readTv.setText("阅读中");
        }
        // The same readFlag sets the stars, so a flag of 2 shows two stars.
        holder.startRt.setRating(more.getReadFlag());
        Glide.with(QDApplication.getContext()).load(more.getCover()).into(holder.iv);
        // The badge shows only when isNew is exactly the string "true"; any other text hides it.
        if (more.getIsNew().equals("true")) {
            holder.new_image.setVisibility(View.VISIBLE);
        } else {
            holder.new_image.setVisibility(View.GONE);
        }

        if (more.getIsLike() == 0) {
            holder.like_image.setImageResource(R.drawable.icon_close_png);
        } else {
            holder.like_image.setImageResource(R.drawable.btn_cancel_png);
        }
        // Listeners are reattached on every bind so a recycled row reports its current position,
        // not the one it was created with.
        final int finalPosition = position;
        holder.like_image.setOnClickListener(v -> mItemOnClickListener.itemOnClickListener(v, finalPosition));

        String titleAudioNew = more.getTitleAudioNew();
        // An empty or null audio key gets the disabled sound icon, but tapping the title still
        // passes that key to playAudio.
        setTitleLeftDrawable(holder.tv, titleAudioNew);
        holder.tv.setOnClickListener(v -> TitleAudioUtils.playAudio(mContext, titleAudioNew));

        // The overlay shows only for type 3 while the feature is still locked; otherwise it is
        // removed from layout.
        holder.vUnLock.setVisibility(!mIsUnlock7Word && type == 3 ? View.VISIBLE : View.GONE);
        holder.vUnLock.setOnClickListener(v -> showUnLockDialog());

        return convertView;
    }

    private void showUnLockDialog() {
        Unlock7WordDialog dialog = new Unlock7WordDialog(mContext);
        dialog.show();
    }

    /**
     * Caches one row's child views; itemView is only filled for the tablet layout.
     */
    class ViewHolder {
        TextView tv, wordTv, unkonwTv, readTv,typeTv;
        ImageView iv, new_image;
        RatingBar startRt;
        ImageView like_image;
        CardView itemView;
        View vUnLock;

        public void clean() {
        }

        public ImageView getLike_image() {
            return like_image;
        }

        public void setLike_image(ImageView like_image) {
            this.like_image = like_image;
        }
    }

    /**
     * Does nothing when there is no TextView or context, or when the drawable can't be loaded.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String audio) {
        if (tvTitle != null && mContext != null) {
            Drawable leftDrawable = ContextCompat.getDrawable(mContext,
                    TextUtils.isEmpty(audio) ? R.drawable.ic_list_title_sound_disable
                            : R.drawable.ic_list_title_sound);

            if (leftDrawable == null) {
                return;
            }
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are set to its minimum size first.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

}
