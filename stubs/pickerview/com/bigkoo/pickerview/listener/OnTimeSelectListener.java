// Working replacement for Android-PickerView (not served): told the picked date (and the view clicked).
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
