/*
 * Copies each view found by id under a root view into the matching DeviceActivity field, and
 * unbind later sets those fields and its own target back to null. The one-argument constructor
 * searches the window's decor view, so it needs setContentView to have run first. The third
 * argument of each lookup names the field in the exception raised when a view is missing or has
 * another type.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class DeviceActivity_ViewBinding implements Unbinder {
    private DeviceActivity target;

    public DeviceActivity_ViewBinding(DeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id listed must exist in the content view with a compatible view class, or binding
     * fails before init runs.
     */
    public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
        this.target = target;

        target.tvTitle=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back,
                "field 'backBtn'", ImageView.class);
        target.versionText = Utils.findRequiredViewAsType(source, R.id.version_right,
                "field 'versionText'", TextView.class);
        target.typeText= Utils.findRequiredViewAsType(source, R.id.type_right,
                "field 'typeText'", TextView.class);
        target.systemText = Utils.findRequiredViewAsType(source, R.id.system_right,
                "field 'systemText'", TextView.class);
        target.networkText = Utils.findRequiredViewAsType(source, R.id.network_right,
                "field 'networkText'", TextView.class);
        target.idText = Utils.findRequiredViewAsType(source, R.id.id_right,
                "field 'idText'", TextView.class);
        target.tvDev=Utils.findRequiredViewAsType(source, R.id.tvDev,
                "field 'tvDev'", TextView.class);
        target.tvSpace=Utils.findRequiredViewAsType(source, R.id.tvSpace,
                "field 'tvSpace'", TextView.class);
        target.tvLow=Utils.findRequiredViewAsType(source, R.id.tvLow,
                "field 'tvLow'", TextView.class);
        target.tvScreenInfo=Utils.findRequiredViewAsType(source, R.id.tvScreenInfo,
                "field 'tvScreenInfo'", TextView.class);

    }

    @Override
    public void unbind() {
        DeviceActivity temp;
        // A second unbind throws because the first call cleared target.
        if ((temp = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Each field bound in the constructor is reset here, so a field added above also needs
            // a line here to drop its view reference.
            temp.tvTitle=null;
            temp.backBtn=null;
            temp.versionText=null;
            temp.typeText=null;
            temp.systemText=null;
            temp.networkText=null;
            temp.idText=null;
            temp.tvDev=null;
            temp.tvSpace=null;
            temp.tvLow=null;
            temp.tvScreenInfo=null;
        }
    }
}
