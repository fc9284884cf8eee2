/*
 * Shows a list of HistoryVoiceBean items in a ListView backed by StoryVoiceAdapter, handing the
 * list, last played id, click listener and type string straight to the adapter. Unlike the other
 * dialogs, the content view is built in the constructor, so the list is in place before show is
 * called. Each time window focus changes, the window is stretched to full screen width, has its
 * height capped at 58.5% of the screen, gets its background and animation, and is anchored to the
 * bottom.
 */
package com.pelralia.melmenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.StoryVoiceAdapter;
import com.pelralia.melmenex.bean.HistoryVoiceBean;

import java.util.ArrayList;

/**
 * 历史消息切换的 dialog
 */
public class AlertListDialog extends Dialog {

    private Activity context;
    private ListView listview;

    /**
     * Public so callers can reach the adapter after construction, for example to refresh the list.
     */
    public StoryVoiceAdapter adapter;

    private ArrayList<HistoryVoiceBean> list;
    private ArrayList<HistoryVoiceBean> newList = new ArrayList<>();

    private ArrayList<HistoryVoiceBean> dataList = new ArrayList<HistoryVoiceBean>();
    private StoryVoiceAdapter.MyOtherClickListener nListener;
    private int lastPlayId;//上一次标记的播放id

    private String mType;

    public AlertListDialog(Activity context, ArrayList<HistoryVoiceBean> list,
                           int lastPlayId, StoryVoiceAdapter.MyOtherClickListener listener, String type) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.nListener = listener;
        this.list = list;
        this.lastPlayId = lastPlayId;
        this.mType = type;
        // Must run after the fields above are set, since the adapter is created from them here.
        initViews();
    }

    // 初始化对话框视图
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_main, null);
        listview = (ListView) view.findViewById(R.id.main_listview);
        // The cast assumes the ListView sits directly in a LinearLayout in dialog_main; another
        // parent type would throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listview.getLayoutParams();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels;
        // Half the screen height, e.g. 1920 px gives a 960 px list.
        lp.height = (int) (displayMetrics.heightPixels * 0.5);
        listview.setLayoutParams(lp);

        adapter = new StoryVoiceAdapter(list, lastPlayId, context, nListener, mType);
        listview.setAdapter(adapter);
        setContentView(view);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on both gaining and losing focus, so the window attributes are reapplied each
        // time.
        setHeight();
    }

    // 根据屏幕的大小设置窗口的宽高、背景、动画和位置
    private void setHeight() {
        Window dialogWindow = getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = displayMetrics.widthPixels; // 设置宽度
        // With a 2000 px screen the limit is 1170 px: a decor view 1300 px tall is cut to 1170,
        // while one 900 px tall keeps its current height.
        if (dialogWindow.getDecorView().getHeight() >= (int) (displayMetrics.heightPixels * 0.585)) {
            lp.height = (int) (displayMetrics.heightPixels * 0.585);
        }
        dialogWindow.setBackgroundDrawableResource(R.drawable.list_voice_bg);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public interface onItemViewClickListener {
        void onItemViewClick(String v);
    }

    public ListView getListview() {
        return listview;
    }

    /**
     * Replaces only the field; the adapter stays on the original ListView shown in the dialog.
     */
    public void setListview(ListView listview) {
        this.listview = listview;
    }
}
