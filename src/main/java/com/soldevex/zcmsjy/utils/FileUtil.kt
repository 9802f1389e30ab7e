package com.soldevex.zcmsjy.utils

import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FileUtil {

    /**
     * Writes the stream to dirPath + fileName, creating the folder; true when the whole stream was written.
     */
    fun IS2SD(input: InputStream, dirPath: String, fileName: String): Boolean {
        // Any failure, including in the copy, gives false; a partly written file is left in place.
        return try {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            // Closes both streams, including the input the caller passed in.
            input.use { ins -> FileOutputStream(File(dir, fileName)).use { ins.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {

        fun isExist(dirPath: String, fileName: String): Boolean = File(dirPath, fileName).exists()

        /**
         * Files of the folder under external storage, newest first; an empty list when the folder is missing.
         */
        fun listFileSortByModifyTime(path: String): List<File> {
            // The path is taken as relative to the external storage root. A missing or unreadable
            // folder lists as null and gives an empty list.
            val files = File(Environment.getExternalStorageDirectory(), path).listFiles() ?: return ArrayList()
            // Subfolders are left out, not searched.
            return files.filter { it.isFile }.sortedByDescending { it.lastModified() }
        }

        /**
         * Duration of an audio file in milliseconds, 0 when it cannot be read.
         */
        fun getAudioFileVoiceTime(path: String?): Long {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                // A missing or non-numeric duration gives 0.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                // Releases the retriever on every path, including after an exception.
                retriever.release()
            }
        }
    }
}
