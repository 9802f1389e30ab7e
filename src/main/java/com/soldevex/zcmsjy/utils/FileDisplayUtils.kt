package com.soldevex.zcmsjy.utils

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileDisplayUtils {

    /**
     * Opens a saved document (.doc/.docx/.ppt/.pptx) in an app that can view it, through the app's file provider.
     */
    fun displayDocUrl(activity: Activity?, path: String, title: String) {
        if (activity == null) return
        val file = File(path)
        // The authority must match the provider declared as packageName + ".fileprovider". A file
        // outside its configured folders throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.toLowerCase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
