/*
 * Reports the free space of the external storage directory as a readable string, choosing GB, MB
 * or KB by size.
 */
package cn.drarolix.util

import android.os.Build
import android.os.Environment
import android.os.StatFs

object StorageUtil {
   
    /**
     * 获取剩余存储空间（自动选择最合适的单位）
     */
    fun getAvailableStorage(): String {
        val bytes = getAvailableSpace()
        return when {
            // For example, 3,221,225,472 bytes passes the first threshold and divides to 3.00,
            // giving "3.00 GB"; anything under 1 MB falls through to KB.
            bytes >= 1024 * 1024 * 1024 -> String.format("%.2f GB", bytes / (1024f * 1024 * 1024))
            bytes >= 1024 * 1024 -> String.format("%.2f MB", bytes / (1024f * 1024))
            else -> String.format("%.2f KB", bytes / 1024f)
        }
    }
    
    /**
     * 获取可用存储空间字节数
     */
    private fun getAvailableSpace(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Below API 18 the Int getters are widened to Long before multiplying, so the product does
        // not overflow Int.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.availableBlocksLong * stat.blockSizeLong
        } else {
            stat.availableBlocks.toLong() * stat.blockSize.toLong()
        }
    }
}
