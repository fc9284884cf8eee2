/*
 * Lays out a lesson's new words as grid cells, one per word, and highlights the words the learner
 * does not know yet. The constructor parses three JSON array strings from a LearnBookBean into
 * parallel lists: the words, their ids at matching indices, and the ids of unknown words. getView
 * shows word i and uses the red cell background when id i is in the unknown-id list, the plain
 * background otherwise.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.view.SquareLayout;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LearnBookBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NewLessonAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;


    private int col = 6;
    private LearnBookBean learnBookBean;
    private ArrayList<String>
            newWordList = new ArrayList<>();
    private ArrayList<String>
            newWordIdsList = new ArrayList<>();
    private ArrayList<String>
            unKnowWordIdsList = new ArrayList<>();
    private int line;

    /**
     * Throws JSONException if any of the three strings is not a JSON array, so no adapter is
     * created from partly parsed data.
     */
    public NewLessonAdapter(LearnBookBean learnBookBean, Context mContext) throws JSONException {
        this.learnBookBean = learnBookBean;
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        newWordList = change(learnBookBean.getNewWord());
        newWordIdsList = change(learnBookBean.getNewWordIds());
        unKnowWordIdsList = change(learnBookBean.getUnKnowWordIds());
    }

    public void setLineAndCol(int line, int col) {
        this.line = line;
        this.col = col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public int getCount() {
        return newWordList.size();
    }

    @Override
    public Object getItem(int position) {
        return newWordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_new_word_study9, null);
            holder.tv = convertView.findViewById(R.id.tv);
            holder.root = convertView.findViewById(R.id.root_sq);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // newWordIdsList must be at least as long as newWordList, because the same index is read
        // from both.
        holder.tv.setText(newWordList.get(position));
        // Colour and background are set on every bind because cells are reused for different
        // words.
        holder.tv.setTextColor(Color.parseColor("#4D4D4D"));
        // Example: words ["a","b"], ids ["1","2"] and unknown ids ["2"] give cell 0 tian_bg and
        // cell 1 tian_red_bg.
        if (unKnowWordIdsList.contains(newWordIdsList.get(position))) {
            holder.tv.setBackgroundResource(R.drawable.tian_red_bg);
        } else {
            holder.tv.setBackgroundResource(R.drawable.tian_bg);
        }
        return convertView;
    }

    public final class ViewHolder {
        public SquareLayout root;
        public TextView tv;

        public void clean() {
            tv.setText(null);
        }
    }

    public ArrayList<String> change(String data) throws JSONException {
        // getString turns non-string elements into text, so a numeric id such as [12] becomes "12"
        // and matches the same id given as a string; an empty array "[]" gives an empty list, and
        // for the word list that means zero cells.
        JSONArray jsonArray = new JSONArray(data);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }
}
