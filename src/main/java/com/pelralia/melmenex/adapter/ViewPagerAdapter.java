/*
 * Supplies the pages of a pager, one per LevelBean, each showing a level name and, for reached
 * levels, an award certificate. The constructor records currentIndex and creates the inflater only
 * when a context is given. getView then reuses a passed-in page through its ViewHolder tag or
 * inflates item_view_pager. Pages whose position is past currentIndex get a placeholder image with
 * the detail views hidden. The rest load the award and seal images and fill in a congratulation
 * text built as HTML from the user's nickname and the level strings.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LevelBean;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.RecyclingPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends RecyclingPagerAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<LevelBean> levelBeanList;

    public ViewPagerAdapter(Context context, ArrayList<LevelBean> list, int currentIndex) {
        mContext = context;
        levelBeanList = list;
        this.currentIndex = currentIndex;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    private int mChildCount = 0;
    /**
     * Position of the highest level reached; pages at or before it are shown as earned, later
     * pages as locked.
     */
    private int currentIndex;

    @Override
    public int getItemPosition(Object object) {
        //mChildCount 大于 0 时返回 POSITION_NONE，强制重新加载页面
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder vHolder;
        if (view == null) {
            vHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_view_pager, null);
            vHolder.awardLL = (RelativeLayout) view.findViewById(R.id.award_ll);
            vHolder.iv = (ImageView) view.findViewById(R.id.image_bg);
            vHolder.contentText = (TextView) view.findViewById(R.id.content_text);
            vHolder.danWeiText = (TextView) view.findViewById(R.id.dan_wei_text);
            vHolder.timeText = (TextView) view.findViewById(R.id.time_text);
            vHolder.sealImage = (ImageView) view.findViewById(R.id.seal_image);
            vHolder.tv = (TextView) view.findViewById(R.id.name_text);
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }
        LevelBean bean = levelBeanList.get(position);
        vHolder.tv.setText(bean.getLevelName());

        // With currentIndex 2, positions 0 to 2 take the else branch and show their award, while
        // position 3 onward shows the placeholder. Both branches set the visibility of all four
        // detail views, since a recycled page may come from the other branch.
        if (currentIndex < position) {
            Glide.with(QDApplication.getContext()).load(R.drawable.award_placeholder_2).into(vHolder.iv);
            vHolder.contentText.setVisibility(View.GONE);
            vHolder.danWeiText.setVisibility(View.GONE);
            vHolder.timeText.setVisibility(View.GONE);
            vHolder.sealImage.setVisibility(View.GONE);
        } else {
            vHolder.contentText.setVisibility(View.VISIBLE);
            vHolder.danWeiText.setVisibility(View.VISIBLE);
            vHolder.timeText.setVisibility(View.VISIBLE);
            vHolder.sealImage.setVisibility(View.VISIBLE);
            if (mContext != null) {
                Glide.with(QDApplication.getContext()).load(bean.getAwardsImg()).into(vHolder.iv);
            }
            // The nickname and level text are wrapped in font color tags so that Html.fromHtml
            // renders them in a highlight color inside the sentence.
            String fontName = "<font color = '#FF754A'>" + MySelfInfo.getInstance().getNickname() + "</font>";
            String levelName = "<font color = '#FF754A'>" + bean.getMinLevelStr() + bean.getLevelName() + "</font>";
            String contentStr;
            Spanned test;
            // From API level N the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, while
            // older releases only have the one-argument form; the HTML string is the same in both
            // branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The eight &nbsp; entities indent the first line, since ordinary leading spaces
                // would collapse in HTML.
                contentStr = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        fontName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～";
                test = Html.fromHtml(contentStr, Html.FROM_HTML_MODE_LEGACY);
            } else {
                contentStr = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        fontName + "，恭喜你成功升级！获得" + levelName + "称号！再接再厉哦～";
                test = Html.fromHtml(contentStr);
            }
            vHolder.contentText.setText(test);
            // Appends a fixed suffix to the awarding agency name.
            vHolder.danWeiText.setText(bean.getAwardsAgency() + "颁发");
            // substring(0, 10) needs at least ten characters or it throws, and only the leading
            // ten are shown. When the value is null, the text is cleared.
            if (bean.getUserPraiseLevelGetTime() != null) {
                vHolder.timeText.setText(bean.getUserPraiseLevelGetTime().substring(0, 10) + "（北京时间）");
            } else {
                vHolder.timeText.setText("");
            }
            // The seal image is loaded only for earned pages; locked pages hide the seal view
            // instead of clearing it.
            Glide.with(QDApplication.getContext()).load(bean.getAwardsAgencyImg()).into(vHolder.sealImage);
        }
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Returning 1 makes each page fill the full width of the pager.
        return 1f;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return levelBeanList.size();
    }

    class ViewHolder {
        RelativeLayout awardLL;
        ImageView iv;
        TextView tv;
        TextView contentText;
        TextView danWeiText;
        TextView timeText;
        ImageView sealImage;
    }
}
