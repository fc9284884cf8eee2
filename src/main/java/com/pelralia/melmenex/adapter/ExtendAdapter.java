/*
 * Shows article rows with a rounded cover, read status, optional category label, read and like
 * counts, and a title that plays its audio when tapped. getView recycles rows through a holder in
 * the view tag, so each branch sets the states that differ between items. Tapping the like icon
 * flips the article's praise state and counts on the bean and the row at once, and
 * addAndCancelLike sends the matching request, whose callbacks only show a toast.
 * setTitleLeftDrawable picks the title's sound icon from whether audio is present.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.graphics.Color;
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

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.TitleAudioUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.TopArticleBean;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtendAdapter extends BaseAdapter {
    private ArrayList<TopArticleBean> dataList;
    private LayoutInflater inflater;
    private Activity mContext;
    /**
     * When true, the category label is collapsed for tabs other than the one titled 推荐.
     */
    private boolean mIsHide;
    /**
     * Title of the current tab; 推荐 always shows the category label whatever mIsHide holds.
     */
    private String titleType;

    public ExtendAdapter(ArrayList<TopArticleBean> dataList, Activity context, boolean isHide, String titleType) {
        this.dataList = dataList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mIsHide = isHide;
        this.titleType = titleType;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int pos) {
        return dataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public void setSelectedId(int mSelectedId) {
        TopArticleBean articleBean = dataList.get(mSelectedId);
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_extend_article, null);
            holder.titleTv = (TextView) view.findViewById(R.id.title_text);
            holder.iconImage = (ImageView) view.findViewById(R.id.icon_image);
            holder.likeImage = (ImageView) view.findViewById(R.id.like_image);
            holder.iconTv = (TextView) view.findViewById(R.id.icon_text);
            holder.typeTv = (TextView) view.findViewById(R.id.type_text);
            holder.checkTv = (TextView) view.findViewById(R.id.check_text);
            holder.likeTv = (TextView) view.findViewById(R.id.like_text);
            holder.likeImage.setTag(pos);
            // 把holder绑定在Item的View上
            view.setTag(holder);
        }
        final TopArticleBean topArticleBean = dataList.get(pos);
        // 设置数据
        holder.titleTv.setText(topArticleBean.getTitle());
        // Rounds corners with a 30 px radius and requests a 402×226 decode; the placeholder is
        // shown while the cover loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30)).override(402, 226);
        Glide.with(mContext).load(topArticleBean.getCover()).apply(new RequestOptions().placeholder(R.drawable.book_placeholder)).apply(requestOptions).into(holder.iconImage);
        // Read status -1 shows unread, 0 shows read, and any other value shows reading in
        // progress.
        if (topArticleBean.getReadStatus() == -1) {
            holder.iconTv.setText("未读");
        } else if (topArticleBean.getReadStatus() == 0) {
            holder.iconTv.setText("已读");
        } else {
            holder.iconTv.setText("阅读中");
        }
        // 是否隐藏分类
        if (titleType.equals("推荐")) {
            holder.typeTv.setVisibility(View.VISIBLE);
            // Visibility and height are both set in every branch: INVISIBLE alone keeps the space,
            // so collapsing needs height 0, and a recycled row that was collapsed must get
            // WRAP_CONTENT back.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.typeTv.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.typeTv.setLayoutParams(layoutParams);
        } else {
            if (mIsHide) {
                holder.typeTv.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.typeTv.getLayoutParams();
                layoutParams.height = 0;
                holder.typeTv.setLayoutParams(layoutParams);
            } else {
                holder.typeTv.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.typeTv.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.typeTv.setLayoutParams(layoutParams);
            }
        }
        holder.typeTv.setText(topArticleBean.getArticleType());
        holder.checkTv.setText(topArticleBean.getReadNum() + "");
        holder.likeTv.setText(topArticleBean.getPraiseNum() + "");
        // Only 0 and 1 are handled; they pick grey with the plain icon or blue with the pressed
        // icon.
        if (topArticleBean.getMyPraise() == 0) {
            holder.likeTv.setTextColor(Color.parseColor("#9D9D9D"));
            holder.likeImage.setBackgroundResource(R.drawable.like_icon_png);
        } else if (topArticleBean.getMyPraise() == 1) {
            holder.likeTv.setTextColor(Color.parseColor("#37ABEE"));
            holder.likeImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
        }
        // Copied to a final local so the anonymous listener can capture it.
        final ViewHolder finalHolder = holder;
        holder.likeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bean and the row change before the request returns: 0 sends operateType 1
                // and adds one, 1 sends operateType 2 and subtracts one. For example a count of 5
                // with myPraise 0 becomes 6 and turns blue.
                if (topArticleBean.getMyPraise() == 0) {
                    addAndCancelLike("1", topArticleBean.getId());
                    topArticleBean.setMyPraise(1);
                    topArticleBean.setPraiseNum(topArticleBean.getPraiseNum() + 1);
                    finalHolder.likeTv.setTextColor(Color.parseColor("#37ABEE"));
                    finalHolder.likeImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
                } else if (topArticleBean.getMyPraise() == 1) {
                    addAndCancelLike("2", topArticleBean.getId());
                    topArticleBean.setMyPraise(0);
                    topArticleBean.setPraiseNum(topArticleBean.getPraiseNum() - 1);
                    finalHolder.likeTv.setTextColor(Color.parseColor("#9D9D9D"));
                    finalHolder.likeImage.setBackgroundResource(R.drawable.like_icon_png);
                }
                finalHolder.likeTv.setText(topArticleBean.getPraiseNum() + "");
            }
        });

        // The same audio string picks the title icon and is what a title tap passes to
        // TitleAudioUtils.playAudio.
        String titleAudio = topArticleBean.getTitleAudio();
        setTitleLeftDrawable(holder.titleTv, titleAudio);
        holder.titleTv.setOnClickListener((v) -> TitleAudioUtils.playAudio(mContext, titleAudio));

        return view;
    }

    /**
     * Uses the disabled sound icon when titleAudio is null or empty and the normal one otherwise,
     * and does nothing if the view or activity is missing. setCompoundDrawables draws with the
     * drawable's own bounds, so they are set to its minimum size first; without them the icon
     * would have zero size.
     */
    private void setTitleLeftDrawable(TextView tvTitle, String titleAudio) {
        if (tvTitle == null || mContext == null) {
            return;
        }

        Drawable iconLeft = ContextCompat.getDrawable(mContext,
                TextUtils.isEmpty(titleAudio) ?
                        R.drawable.ic_list_title_sound_disable_16 :
                        R.drawable.ic_list_title_sound_16);

        if (iconLeft == null) {
            return;
        }

        iconLeft.setBounds(0, 0, iconLeft.getMinimumWidth(), iconLeft.getMinimumHeight());
        tvTitle.setCompoundDrawables(iconLeft, null, null, null);
    }

    /**
     * operateType 1 praises and 2 withdraws the praise of the article with this id; the success
     * toast matches the type, and other results show the server message or a network error toast.
     */
    private void addAndCancelLike(final String type, int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operateType", type);
        map.put("id", "" + id);
        ApiService service = ApiService.getInstance(mContext);
        // The request runs asynchronously through Retrofit's enqueue; the callbacks show toasts
        // through the application context rather than the activity.
        service.getUid("article/userPraiseArticle", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    if (type.equals("1")) {
                        CustomToast.showToast(QDApplication.getContext(), "已点赞", 2000);
                    } else if (type.equals("2")) {
                        CustomToast.showToast(QDApplication.getContext(), "已取消点赞", 2000);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    class ViewHolder {
        ImageView iconImage;
        ImageView likeImage;
        TextView titleTv;
        TextView iconTv;
        TextView typeTv;
        TextView checkTv;
        TextView likeTv;

        public void clean() {

        }
    }

    public interface OnItemClick {

        /**
         * Callback shape carrying an item position and an operation code.
         */
        void click(int position, int op);
    }
}
