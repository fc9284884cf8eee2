// Working replacement for BRV (not served): the orientation of a list divider (the package name keeps BRV's own spelling).
package com.drake.brv.annotaion

/** HORIZONTAL: lines between rows; VERTICAL: lines between columns; GRID: both. */
enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
