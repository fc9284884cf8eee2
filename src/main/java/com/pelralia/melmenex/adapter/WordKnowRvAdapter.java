/*
 * Binds words to a RecyclerView, one item_word_know cell per word, showing the word and its
 * phonetic. The word is colored by whether it is new. When isClick is true, tapping a word
 * recolors it and passes the view and position to the optional AdapterCallBackListener.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Word;

import java.util.ArrayList;

public class WordKnowRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;//反映到各个界面的布局元素
    private ArrayList<Word> dataList;
    private boolean isClick;
    private AdapterCallBackListener mAdapterCallBackListener;

    public WordKnowRvAdapter(Context context,ArrayList<Word> dataList, boolean isClick) {
        mContext = context;
        this.dataList = dataList;
        this.isClick=isClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_word_know, null);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No views are cached in the holder, so each bind looks them up again.
        TextView tv= holder.itemView.findViewById(R.id.tv);
        TextView py=holder.itemView.findViewById(R.id.pinyin_tv);
        Word word=dataList.get(position);
        tv.setText(word.getWord());
        if(word.isNew()){
            tv.setTextColor(Color.parseColor("#01B692"));
        }else{
            tv.setTextColor(Color.parseColor("#000000"));
        }
        py.setText(word.getPhonetic());

        if (isClick){
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap color lasts only until the row is bound again, when the new-or-not
                    // color is reapplied.
                    tv.setTextColor(Color.parseColor("#008AF9"));
                    if (mAdapterCallBackListener != null) {
                        mAdapterCallBackListener.itemOnClickListener(v,position);
                    }
                }
            });
        }
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 定义返回数据的监听器
     */
    public interface AdapterCallBackListener {
        void itemOnClickListener(View v,int position);
    }

    public void setAdapterCallBackListener(AdapterCallBackListener adapterCallBackListener) {
        this.mAdapterCallBackListener = adapterCallBackListener;
    }
}
