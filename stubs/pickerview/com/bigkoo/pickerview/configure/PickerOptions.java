// Working replacement for Android-PickerView (not served): the settings the builders collect for
// a picker view (texts, colours, sizes in sp, wheel look, where it is shown).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes = 0;
    public ViewGroup decorView;
    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFf5f5f5;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
    public boolean cyclic = false;
    public boolean isCenterLabel = false;
    public boolean isAlphaGradient = false;
    /**
     * These picker views never read this flag: the picker always lies over the decor view. The
     * library instead shows the picker in a Dialog when this is true.
     */
    public boolean isDialog = false;
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor = 0xFFd5d5d5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[6];

    /**
     * The library's PickerOptions is built from a build type that also picks its built-in layout
     * resource. Here the context is the only argument, and layoutRes stays 0 for the built-in bar
     * and wheels.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
