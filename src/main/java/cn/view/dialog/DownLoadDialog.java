/*
 * Dialog built in code with a centered title, a NumberProgressBar and a right-aligned size text,
 * stacked vertically with 16dp padding. Callers update progress and size through the getters while
 * the dialog is shown; the title text is fixed.
 */
package cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.view.progressbar.NumberProgressBar;

/**
 * 下载进度弹窗：标题、进度条和 "已下载/总大小" 文字；DownloadUtil 在下载时更新它们。
 */
public class DownLoadDialog extends Dialog {

    private final TextView sizeTv;
    private final NumberProgressBar progressBar;
    private String downloadUrl;

    public DownLoadDialog(Context context) {
        super(context);
        // 16dp converted to pixels for the current density; it serves as the outer padding and as
        // the progress bar's top margin.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleTv = new TextView(context);
        titleTv.setText("正在下载");
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        progressBar = new NumberProgressBar(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(progressBar, lp);

        sizeTv = new TextView(context);
        sizeTv.setGravity(Gravity.END);
        root.addView(sizeTv);

        setContentView(root);
    }

    /**
     * Exposed so the caller writes the size text itself; the dialog never sets it.
     */
    public TextView getSizeTv() {
        return sizeTv;
    }

    public NumberProgressBar getProgressBar() {
        return progressBar;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
