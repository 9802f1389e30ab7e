/*
 * Measures and empties the app's internal cache folder, and also its external cache folder when
 * external storage is mounted. Both walks go recursively through every level. The byte total is
 * turned into text with two decimals and a unit.
 */
package com.soldevex.zcmsjy.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object DataCleanManager {

    /**
     * Size of the internal and external cache folders, as "0K", "12.50KB", "3.20MB" or "1.05GB".
     */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // A folder that cannot be listed counts as 0 bytes.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteContents(dir: File?) {
        // Deletes everything inside the folder but keeps the folder itself; a null or unlistable
        // folder does nothing.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0K"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = kb
        var i = 0
        // For example, 5,242,880 bytes is 5120 KB, which is divided once to give "5.00MB".
        // Anything under 1024 bytes already returned "0K", and the loop never goes past TB.
        while (value >= 1024 && i < units.size - 1) {
            value /= 1024
            i++
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i]
    }
}
