/*
 * Supplies pages to a banner carousel from the promotion posters of one InviteMaterialList. It
 * keeps the whole list so each page can also read the channel link, user, age and growth record.
 * onCreateHolder inflates the banner item layout, and the holder caches its views. onBindView
 * loads the poster image and draws a QR code of the channel link. For type 1 posters it also shows
 * the avatar, the name with age and a reading summary, and it hides these views for other types.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.InviteMaterialList;
import com.pelralia.melmenex.utils.ZXingUtils;

public class PosterBannerAdapter extends BannerAdapter<InviteMaterialList.PromotionPoster, PosterBannerAdapter.BannerViewHolder> {

    private InviteMaterialList list;
    private Context context;

    public PosterBannerAdapter(InviteMaterialList list, Context context) {
        // The banner's data is the poster list; list must be non-null, since getPromotionPoster
        // runs before any field is set.
        super(list.getPromotionPoster());
        this.list = list;
        this.context = context;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout view;
        public ImageView ivMain;
        public ImageView ivHead;
        public TextView tvUser;
        public TextView tvRead;
        public ImageView ivCode;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            ivMain = itemView.findViewById(R.id.iv_banner_main);
            ivHead = itemView.findViewById(R.id.iv_banner_head);
            tvUser = itemView.findViewById(R.id.tv_banner_user);
            tvRead = itemView.findViewById(R.id.tv_banner_read);
            ivCode = itemView.findViewById(R.id.iv_banner_code);
        }
    }


    @NonNull
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(BannerViewHolder holder, InviteMaterialList.PromotionPoster data, int position, int size) {
        Glide.with(QDApplication.getContext())
                .load(data.getImg())
                .into(holder.ivMain);
        //二维码
        Bitmap bitmap =
                ZXingUtils.createQRCodeBitmap(list.getChannelLink(), 62, 62,
                        "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        // The QR image is regenerated from the same channel link on every bind, so every page
        // shows the same code.
        holder.ivCode.setImageBitmap(bitmap);

        // Only type 1 posters carry the personal details; the else branch hides them with
        // INVISIBLE, which keeps their layout space.
        if (data.getType() == 1) {
            //主图需要头像，用户名，读书报告
            holder.ivHead.setVisibility(View.VISIBLE);
            holder.tvUser.setVisibility(View.VISIBLE);
            holder.tvRead.setVisibility(View.VISIBLE);
            //头像
            if (list.getUserDomain().getHeadImgUrl() != null && list.getUserDomain().getHeadImgUrl().length() > 0) {
                // getHeadImgUrl is used when non-empty, otherwise getWeHeadImgUrl; with both empty
                // nothing is loaded and the ImageView is left as it was.
                Glide.with(QDApplication.getContext())
                        .load(list.getUserDomain().getHeadImgUrl())
                        .into(holder.ivHead);
            } else if (list.getUserDomain().getWeHeadImgUrl() != null && list.getUserDomain().getWeHeadImgUrl().length() > 0) {
                Glide.with(QDApplication.getContext())
                        .load(list.getUserDomain().getWeHeadImgUrl())
                        .into(holder.ivHead);
            }

            // getReadTime is divided into whole minutes. Above 9999 minutes the unit becomes
            // hours, and above 999 hours days, each step using integer division. For example,
            // 720000 gives 12000 minutes, then 200 hours, shown as 200小时. 4000000 gives 66666
            // minutes, then 1111 hours, then 46 days.
            int readDuration = list.getGrowRecord().getReadTime() / 60;
            String readStr = readDuration + "分钟";
            if (readDuration > 9999) {
                readDuration = readDuration / 60;
                readStr = readDuration + "小时";
                if (readDuration > 999) {
                    readDuration = readDuration / 24;
                    readStr = readDuration + "天";
                }
            }
            holder.tvUser.setText(list.getUserDomain().getNickName() + " " + list.getAge() + "岁");
            // Built as HTML with font tags so the three values render in a highlight color once
            // Html.fromHtml turns it into styled text.
            String read = String.format("我已经在适趣AI中文阅读<font color=\"#FFF60A\">%s</font>啦！<br>" +
                            "认识了<font color=\"#FFF60A\">%s</font>个字，累计阅读<font color=\"#FFF60A\">%s</font>个字",
                    readStr, list.getGrowRecord().getAllKnownWord(),
                    list.getGrowRecord().getReadWordNum());
            holder.tvRead.setText(Html.fromHtml(read));
        } else {
            holder.ivHead.setVisibility(View.INVISIBLE);
            holder.tvUser.setVisibility(View.INVISIBLE);
            holder.tvRead.setVisibility(View.INVISIBLE);
        }
    }
}
