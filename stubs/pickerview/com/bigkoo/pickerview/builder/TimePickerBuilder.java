// Working replacement for Android-PickerView (not served): collects the settings of a date/time
// picker; build() makes the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    public TimePickerBuilder setType(boolean[] type) { mPickerOptions.type = type; return this; }
    public TimePickerBuilder setTitleText(String text) { mPickerOptions.textContentTitle = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { mPickerOptions.textContentConfirm = text; return this; }
    public TimePickerBuilder setCancelText(String text) { mPickerOptions.textContentCancel = text; return this; }
    public TimePickerBuilder setTitleColor(int color) { mPickerOptions.textColorTitle = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }
    public TimePickerBuilder setTitleSize(int sizeSp) { mPickerOptions.textSizeTitle = sizeSp; return this; }
    public TimePickerBuilder setContentTextSize(int sizeSp) { mPickerOptions.textSizeContent = sizeSp; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { mPickerOptions.cancelable = cancelable; return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { mPickerOptions.cyclic = cyclic; return this; }
    public TimePickerBuilder setDate(Calendar date) { mPickerOptions.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) { mPickerOptions.isCenterLabel = isCenterLabel; return this; }
    /** The layout is not inflated here (see BasePickerView); the listener gets the content view. */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }
    public TimePickerBuilder setOutSideColor(int color) { mPickerOptions.outSideColor = color; return this; }
    public TimePickerBuilder setBgColor(int color) { mPickerOptions.bgColorWheel = color; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { mPickerOptions.lineSpacingMultiplier = multiplier; return this; }
    public TimePickerBuilder setDividerType(WheelView.DividerType type) { mPickerOptions.dividerType = type; return this; }
    public TimePickerBuilder setDividerColor(int color) { mPickerOptions.dividerColor = color; return this; }
    public TimePickerBuilder setTextColorCenter(int color) { mPickerOptions.textColorCenter = color; return this; }
    public TimePickerBuilder setTextColorOut(int color) { mPickerOptions.textColorOut = color; return this; }
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) { mPickerOptions.isAlphaGradient = alphaGradient; return this; }
    public TimePickerBuilder setDecorView(ViewGroup decorView) { mPickerOptions.decorView = decorView; return this; }
    /** Only the overlay form is offered; false (the default) is what the callers ask for. */
    public TimePickerBuilder isDialog(boolean isDialog) { mPickerOptions.isDialog = isDialog; return this; }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
