// Working replacement for zhpan BannerViewPager (not served): the holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
