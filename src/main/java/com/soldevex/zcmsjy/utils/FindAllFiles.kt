package com.soldevex.zcmsjy.utils

import android.os.Handler
import com.soldevex.zcmsjy.data.bean.DocumentDisplayBean
import java.io.File

object FindAllFiles {

    /**
     * Collects the files under the folder whose names end with the suffix (or the suffix plus "x", as ".docx"),
     * and posts them to the handler as one ArrayList<DocumentDisplayBean> message with the given what.
     */
    fun folderMethod(file: File, suffix: String, handler: Handler, what: Int) {
        val found = ArrayList<DocumentDisplayBean>()
        collect(file, suffix.toLowerCase(), found)
        // Sends exactly one message, even with an empty list; it is handled on the handler's
        // thread.
        handler.sendMessage(handler.obtainMessage(what, found))
    }

    private fun collect(dir: File, suffix: String, found: ArrayList<DocumentDisplayBean>) {
        val files = dir.listFiles() ?: return
        for (f in files) {
            if (f.isDirectory) {
                collect(f, suffix, found)
            } else {
                val name = f.name.toLowerCase()
                // Not case-sensitive: suffix ".doc" matches a.doc and B.DOCX.
                if (name.endsWith(suffix) || name.endsWith(suffix + "x")) {
                    found.add(DocumentDisplayBean(f.name, f.absolutePath))
                }
            }
        }
    }
}
