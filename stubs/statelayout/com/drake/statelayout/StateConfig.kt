// Working replacement for StateLayout (drake, not served): the global default state layouts.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    /** Empty page every StateLayout shows unless it has its own. */
    @JvmStatic
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    /** Error page every StateLayout shows unless it has its own. */
    @JvmStatic
    @LayoutRes
    var errorLayout: Int = View.NO_ID
}
