// Working replacement for the QMUI arch module (com.qmuiteam:arch, not served): the swipe-back
// activity manager. This replacement has no swipe-back gesture, so init has nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
