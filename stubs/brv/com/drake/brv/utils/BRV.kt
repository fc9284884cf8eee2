// Working replacement for BRV (not served): global settings.
package com.drake.brv.utils

object BRV {
    /** The BR id an item binding gets its model under (setVariable(modelId, model)). */
    var modelId: Int = -1
}
