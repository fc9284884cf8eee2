/*
 * Lists words for a ListView, each with its phonetic text below it. New words are drawn in a
 * highlight color, and large screens get larger text. When built with isClick true, tapping a word
 * reports its position through ItemOnClickListener. That listener must be registered with
 * setmItemOnClickListener before any tap.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Word;

import java.util.ArrayList;

public class WordKnowAdapter extends BaseAdapter {

    private static final int TYPE_NOREAD = 0;
    private static final int TYPE_READED = 1;

    private ArrayList<Word> dataList = new ArrayList<>();
    private LayoutInflater inflater;//反映到各个界面的布局元素
    private Context mContext;
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Fixed at construction. When false, no click handler is attached to any row.
     */
    private Boolean isClick=false;

    public WordKnowAdapter(ArrayList<Word> dataList,Boolean isClick, Context context) {
        this.dataList = dataList;
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.isClick=isClick;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means ListView has none to recycle, so the layout is inflated and its views
        // are cached in the tag. A recycled view reuses the cached holder.
        if(view==null){
            holder =new ViewHolder();
            view=inflater.inflate(R.layout.item_word_know, null);
            holder.tv= view.findViewById(R.id.tv);
            holder.py=view.findViewById(R.id.pinyin_tv);
            view.setTag(holder);//给View添加一个格外的数据，根据tag找到它
        }else{
            holder= (ViewHolder) view.getTag();//把数据取回来
        }
            Word word=dataList.get(position);
            holder.tv.setText(word.getWord());
            // On large screens the word is drawn at 50dip. Otherwise the layout's size is kept.
            if(isPad(mContext)){
                holder.tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,50);
            }
            // The color is set in both branches, so a recycled row never keeps the previous word's
            // color.
            if(word.isNew()){
                holder.tv.setTextColor(Color.parseColor("#01B692"));
            }else{
                holder.tv.setTextColor(Color.parseColor("#000000"));
            }
            holder.py.setText(word.getPhonetic());
            // The handler calls mItemOnClickListener with no null check, so it must be set before
            // a click.
            if (isClick){
                holder.tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemOnClickListener.itemOnClickListener(v,position);
                            }
                        });
            }
        Log.d("TAG", "getView33333: "+position+"------"+word.getWord());
        return view;
    }

    /**
     * True when the screen size bucket is large or bigger, found by masking the size bits out of
     * screenLayout.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public interface MyClickListener {
        void clickListener(View view);
    }

    /**
     * 通过set方法把接口传进来
     * @param listener
     */
    public void setmItemOnClickListener(ItemOnClickListener listener) {
        Log.d("TAG", "setmItemOnClickListener...");
        this.mItemOnClickListener = listener;

    }
    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v,int position);
    }
    public final class ViewHolder{
        public TextView tv;
        public TextView py;

        /**
         * Clears the word text only. The phonetic text is left as it is.
         */
        public void clean() {
            tv.setText(null);
        }
    }

}
