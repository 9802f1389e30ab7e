package com.soldevex.zcmsjy.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtl {

    /**
     * Saves the bitmap as a JPEG in the app's cache folder and gives its absolute path.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        // Uses the external cache when there is one, else the internal one. Two saves in the same
        // millisecond get the same name.
        val file = File(context.externalCacheDir ?: context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // JPEG at quality 90; the stream is closed even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
