/*
 * Binds a list of BannerBean entries into tiles showing an image resource and a name. A tap on a
 * tile opens an activity chosen by comparing the tile's name with fixed titles, and most branches
 * first log an analytics event through MobclickAgent. The tile width is computed from the display
 * width each time a view holder is created. The allKnownWord string passed to the constructor is
 * parsed only in the last branch, where it sets a preference flag before that activity opens.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.BookActivity;
import com.pelralia.melmenex.activity.ChineseActivity;
import com.pelralia.melmenex.activity.ExpandActivity;
import com.pelralia.melmenex.activity.PayBookActivity;
import com.pelralia.melmenex.activity.PoemActivity;
import com.pelralia.melmenex.activity.StoryActivity;
import com.pelralia.melmenex.bean.BannerBean;

import java.util.ArrayList;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    /**
     * Used to start activities, log events and open preferences; startActivity is called on it
     * with no new-task flag, so it is expected to be an Activity context.
     */
    private Context mContent;
    private ArrayList<BannerBean> mDataList;
    /**
     * Must hold a decimal integer, because it is parsed with Integer.valueOf when the last banner
     * is tapped.
     */
    private String mAllKnownWord;

    public BannerAdapter(ArrayList<BannerBean> dataList, Context context, String allKnownWord) {
        mContent = context;
        mDataList = dataList;
        mAllKnownWord = allKnownWord;
    }


    @Override
    public BannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_banner, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder, not per bind; it reads the holder's current
        // position when clicked, so a recycled holder opens the item it now shows.
        viewHolder.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // The position indexes mDataList directly, so changes to the list must be reported
                // to the adapter to keep the two in step.
                BannerBean bannerBean = mDataList.get(position);
                // Names are compared exactly with equals; a name that matches no title does
                // nothing on tap.
                if (bannerBean.getBannerName().equals("绘本库")) {
                    MobclickAgent.onEvent(mContent, "Click_HomeLibrary");
                    mContent.startActivity(new Intent(mContent, BookActivity.class));
                } else if (bannerBean.getBannerName().equals("读经")) {
                    // Two branches open PayBookActivity and differ only in the "title" extra; this
                    // one logs no event.
                    mContent.startActivity(new Intent(mContent, PayBookActivity.class).putExtra("title", "国学经典"));
                } else if (bannerBean.getBannerName().equals("名著连载")) {
                    MobclickAgent.onEvent(mContent, "Click_HomeFamousworks");
                    mContent.startActivity(new Intent(mContent, PayBookActivity.class).putExtra("title", "名著连载"));
                } else if (bannerBean.getBannerName().equals("趣味诗词")) {
                    MobclickAgent.onEvent(mContent, "Click_HomePoem");
                    mContent.startActivity(new Intent(mContent, PoemActivity.class));
                } else if (bannerBean.getBannerName().equals("说文解字")) {
                    MobclickAgent.onEvent(mContent, "Click_HomeCharactersvideo");
                    mContent.startActivity(new Intent(mContent, ChineseActivity.class));
                } else if (bannerBean.getBannerName().equals("欢乐剧场")) {
                    MobclickAgent.onEvent(mContent, "Click_HomeIpvideo");
                    mContent.startActivity(new Intent(mContent, StoryActivity.class));
                } else if (bannerBean.getBannerName().equals("拓展阅读")) {
                    MobclickAgent.onEvent(mContent, "Click_ReadingLibrary");
                    // For example, "650" gives 650 < 800 and stores isShow true, while "800"
                    // stores false; a non-numeric string throws NumberFormatException inside the
                    // click handler.
                    if (Integer.valueOf(mAllKnownWord) < 800) {
                        SharedPreferences sharedPreferences = mContent.getSharedPreferences("拓展弹窗",
                                mContent.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isShow", true);
                        // commit writes synchronously, so the flag is saved before the activity
                        // below is started.
                        editor.commit();
                    } else {
                        SharedPreferences sharedPreferences = mContent.getSharedPreferences("拓展弹窗",
                                mContent.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isShow", false);
                        editor.commit();
                    }
                    mContent.startActivity(new Intent(mContent, ExpandActivity.class));
                }

            }
        });
        // getWidth returns the default display's width in pixels.
        WindowManager wm = (WindowManager) (mContent.getSystemService(Context.WINDOW_SERVICE));
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.bannerLayout.getLayoutParams();
        ((RecyclerView.LayoutParams) layoutParams).width = (int) ((width - 32) / 11d * 1.9);
        viewHolder.bannerLayout.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BannerAdapter.ViewHolder holder, int position) {
        BannerBean bannerBean = mDataList.get(position);
        // getImageName returns a drawable resource id, not a file name.
        holder.bannerImage.setImageResource(bannerBean.getImageName());
        holder.bannerName.setText(bannerBean.getBannerName());

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Caches the image, label and clickable container found once in the inflated item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        TextView bannerName;
        LinearLayout bannerLayout;

        public ViewHolder(View view) {
            super(view);
            bannerImage = (ImageView) view.findViewById(R.id.top_new_image);
            bannerName = (TextView) view.findViewById(R.id.top_text);
            bannerLayout = (LinearLayout) view.findViewById(R.id.banner_layout);
        }
    }

}
