// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the 1.x name
// of the served 2.x classic header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
