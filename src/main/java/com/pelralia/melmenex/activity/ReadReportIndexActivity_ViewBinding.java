/*
 * Binds ReadReportIndexActivity's twenty view fields and four click handlers from a root view, and
 * undoes both in unbind. Each field is looked up by id, with type checks for all fields but
 * shareLayout. alert_iv, read_btn, share_btn and invent_btn each get a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick, so the activity's onClick has to tell them
 * apart by that view. The four clickable views are held in their own fields so that unbind can
 * detach their listeners after the activity fields are nulled.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollListView;

/**
 * ReadReportIndexActivity
 */

public class ReadReportIndexActivity_ViewBinding implements Unbinder {
    private ReadReportIndexActivity target;

    /**
     * Used only to remove the click listeners in unbind. read_btn, share_btn and invent_btn have
     * no activity field, so these are the binding's only references to them.
     */
    private View alertIvView;
    private View readBtnView;
    private View shareBtnView;
    private View inventBtnView;

    /**
     * Uses the window's decor view as the root, so any id in the activity's layout can be found.
     */
    public ReadReportIndexActivity_ViewBinding(ReadReportIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadReportIndexActivity_ViewBinding(final ReadReportIndexActivity target, View source) {
        this.target = target;

        target.readReportLayout = Utils.findRequiredViewAsType(source, R.id.read_report_layout, "field 'readReportLayout'", LinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
        target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.reportLl = Utils.findRequiredViewAsType(source, R.id.report_ll, "field 'reportLl'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);

        // alert_iv is fetched once as a plain View, and castView then checks that it is an
        // ImageView for alertIv. The field and the click target are the same instance.
        View view = Utils.findRequiredView(source, R.id.alert_iv, "field 'alertIv' and method 'onClick'");
        target.alertIv = Utils.castView(view, R.id.alert_iv, "field 'alertIv'", ImageView.class);
        alertIvView = view;
        // The listener captures the final target parameter, not this.target, so it would keep
        // forwarding clicks after unbind clears this.target; this is why unbind also removes the
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.markIv = Utils.findRequiredViewAsType(source, R.id.mark_iv, "field 'markIv'", ImageView.class);
        target.tipRl = Utils.findRequiredViewAsType(source, R.id.tip_rl, "field 'tipRl'", RelativeLayout.class);
        target.topReLayout = Utils.findRequiredViewAsType(source, R.id.top_re_layout, "field 'topReLayout'", RelativeLayout.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar, "field 'barChart'", BarChart.class);
        target.newImageTopBg = Utils.findRequiredViewAsType(source, R.id.new_image_top_bg, "field 'newImageTopBg'", ImageView.class);
        target.readTempLayout = Utils.findRequiredViewAsType(source, R.id.read_temp_layout, "field 'readTempLayout'", LinearLayout.class);
        // shareLayout is found with findRequiredView and no type check, so the activity field has
        // to accept a plain View.
        target.shareLayout = Utils.findRequiredView(source, R.id.read_share_layout, "field 'shareLayout'");
        target.shareRankTv = Utils.findRequiredViewAsType(source, R.id.share_rank_tv, "field 'shareRankTv'", TextView.class);
        target.shareNicknameTv = Utils.findRequiredViewAsType(source, R.id.share_nickname_tv, "field 'shareNicknameTv'", TextView.class);
        target.shareBar = Utils.findRequiredViewAsType(source, R.id.share_bar, "field 'shareBar'", BarChart.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);

        // read_btn, share_btn and invent_btn are looked up only to attach click listeners; none of
        // them is stored in the activity.
        view = Utils.findRequiredView(source, R.id.read_btn, "method 'onClick'");
        readBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invent_btn, "method 'onClick'");
        inventBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target after the null check makes a second unbind throw
        // IllegalStateException instead of running again.
        ReadReportIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readReportLayout = null;
        target.itemLayout = null;
        target.refreshImage = null;
        target.backBtn = null;
        target.nicknameTv = null;
        target.rankTv = null;
        target.reportLl = null;
        target.lv = null;
        target.alertIv = null;
        target.markIv = null;
        target.tipRl = null;
        target.topReLayout = null;
        target.barChart = null;
        target.newImageTopBg = null;
        target.readTempLayout = null;
        target.shareLayout = null;
        target.shareRankTv = null;
        target.shareNicknameTv = null;
        target.shareBar = null;
        target.ivQrcode = null;

        // The listeners are detached through the stored view references, because the activity's
        // alertIv field is already null at this point and the other three views never had fields.
        alertIvView.setOnClickListener(null);
        alertIvView = null;
        readBtnView.setOnClickListener(null);
        readBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
        inventBtnView.setOnClickListener(null);
        inventBtnView = null;
    }
}
