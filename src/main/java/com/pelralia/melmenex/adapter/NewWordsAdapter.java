/*
 * Binds NewWord items to square grid cells that show only the word text, inflating each cell once
 * and reusing it through the ViewHolder kept in its tag. The line and column counts set through
 * setLineAndCol and setCol are only stored; getView does not read them.
 */
package com.pelralia.melmenex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.view.SquareLayout;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.NewWord;

import java.util.ArrayList;
import java.util.Map;

public class NewWordsAdapter extends BaseAdapter{
	private ArrayList<NewWord> dataList = new ArrayList<NewWord>();

	private LayoutInflater inflater;
	private Context mContext;
	private int line;
	/**
	 * Defaults to 6 columns until setCol or setLineAndCol changes it.
	 */
	private int col = 6;

	public NewWordsAdapter(ArrayList<NewWord> mList, Context context) {
		this.dataList = mList;
		inflater = LayoutInflater.from(context);
		this.mContext = context;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		if (null == view) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_new_word_study9, null);
			holder.tv = (TextView) view.findViewById(R.id.tv);
			holder.root = (SquareLayout) view.findViewById(R.id.root_sq);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		NewWord newWord = dataList.get(position);

		holder.tv.setText(newWord.getWord());

		return view;
	}
	/**
	 * Returns the first non-null value in the map's iteration order, or null when the map is empty
	 * or every value is null.
	 */
	private static Object getFirstOrNull(Map<String, Object> mp) {
	    Object o = null;
	    for (Map.Entry<String, Object> en : mp.entrySet()) {
	      o = en.getValue();
	      if (o != null) {
	        break;
	      }
	    }
	    return o;
	  }
	public final class ViewHolder {
		public TextView tv;
		public SquareLayout root;

		/**
		 * Setting the text to null leaves the cell blank until the next bind.
		 */
		public void clean() {
			tv.setText(null);
		}

	}
}
