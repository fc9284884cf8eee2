/*
 * Binds a list of poem entries to list rows, reusing rows through a ViewHolder kept in the view
 * tag. Each bind sets the title and a dynasty/author line, loads a rounded cover with Glide, and
 * shows the overlay and hot badge from the entry's lock and hot flags. It also gives the title a
 * left sound icon whose look depends on whether the entry has title audio. Tapping the title plays
 * that audio through TitleAudioUtils. Tapping the play button goes to a MyClickListener, which
 * reads the row position back from the button's tag, so getView must store the position there on
 * every bind.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarolix.util.TitleAudioUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.PoemBean;
import com.pelralia.melmenex.view.TopCompoundDrawable;

import java.util.List;

public class PoemAdapter extends BaseAdapter {

    private List<PoemBean> dataList;//数据集合
    private Activity mContext;
    /**
     * Null when the two-argument constructor is used; setOnClickListener(null) in getView then
     * leaves the play button without a handler.
     */
    private MyClickListener mListener;

    private LayoutInflater inflater;

    //构造方法
    public PoemAdapter(List<PoemBean> dataList, Activity context, MyClickListener listener) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mListener = listener;
    }
    /**
     * Same as the other constructor but with no play-button listener.
     */
    public PoemAdapter(List<PoemBean> dataList, Activity context) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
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
    public View getView(final int position, View view, ViewGroup viewgroup) {
        ViewHolder lViewHolder;
        if (view == null) {
            lViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_poem, null);
            lViewHolder.iv = view.findViewById(R.id.video_img);//封面图
            lViewHolder.videoPlay = view.findViewById(R.id.video_play);
            lViewHolder.titleTv = view.findViewById(R.id.video_title);//标题
            lViewHolder.contextTv = view.findViewById(R.id.video_content);
            lViewHolder.background = view.findViewById(R.id.back_ground);//蒙层
            lViewHolder.hotImage = view.findViewById(R.id.hot_image);//热门图片
            view.setTag(lViewHolder);
        } else {
            lViewHolder = (ViewHolder) view.getTag();
        }

        PoemBean lInfo = dataList.get(position);

        lViewHolder.titleTv.setText("" + lInfo.getTitle());

        // Dynasty and author share one line, separated by four spaces.
        lViewHolder.contextTv.setText(lInfo.getDynasty()+"    " + lInfo.getAuthor());
        Log.d("TAG", "getView233: " + dataList.size() + ":" + position);
        //圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        //封面图加载
        Glide.with(QDApplication.getContext())
                .load(lInfo.getCover())
                .apply(options)
                .into(lViewHolder.iv);//封面图
        // Rows are recycled, so both the listener and the position tag are reset on every bind.
        // The tag must be an Integer, because MyClickListener casts it back.
        lViewHolder.videoPlay.setOnClickListener(mListener);
        //给按钮设置tag
        lViewHolder.videoPlay.setTag(position);
        //蒙层
        if (lInfo.getLock()) {
            // Each flag sets visibility in both branches, since a recycled row would otherwise
            // keep the last item's overlay or hot badge; GONE also removes the view from layout.
            lViewHolder.background.setVisibility(View.VISIBLE);
        } else {
            lViewHolder.background.setVisibility(View.GONE);
        }
        //是否需要热门标记
        if (lInfo.getHot()) {
            lViewHolder.hotImage.setVisibility(View.VISIBLE);
        } else {
            lViewHolder.hotImage.setVisibility(View.GONE);
        }
        // Captured in a local so the click lambda plays the audio of the item bound now; the next
        // bind replaces the listener.
        String titleAudioNew = lInfo.getTitleAudioNew();
        setTitleLeftDrawable(lViewHolder.titleTv, titleAudioNew);
        lViewHolder.titleTv.setOnClickListener(v -> TitleAudioUtils.playAudio(mContext, titleAudioNew));
        return view;
    }

    /**
     * Picks the disabled or normal sound icon by whether the audio string is empty (null counts as
     * empty), wraps it in TopCompoundDrawable and sets it as the left compound drawable. Bounds
     * are set on both drawables to the icon's minimum size, because setCompoundDrawables uses
     * bounds as given. Returns early on a null view, a null context or a missing drawable.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudioNew) {
        if (tvTitle == null || mContext == null) return;
        Drawable drawable = ContextCompat.getDrawable(mContext, TextUtils.isEmpty(titleAudioNew) ?
                R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (drawable == null) return;

        TopCompoundDrawable topCompoundDrawable = new TopCompoundDrawable(drawable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topCompoundDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(topCompoundDrawable, null, null, null);
    }

    public static final class ViewHolder {
        private ImageView iv;//封面图
        private ImageView videoPlay;//播放图
        private TextView titleTv;//标题
        private TextView contextTv;
        private RelativeLayout background;//蒙层
        private ImageView hotImage;//热门图片
    }

    public interface OnItemClick {
        void click(int type, int number);
    }
    /**
     * Base for click handlers that need the row: onClick casts the clicked view's tag to Integer
     * and passes it on. It must only be attached to views whose tag holds an Integer position, as
     * getView does for the play button; any other tag throws on the cast or on unboxing.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
