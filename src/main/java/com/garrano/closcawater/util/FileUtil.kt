package com.garrano.closcawater.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

class FileUtil {

    companion object {

        /**
         * A file:// uri gives its own path. A content:// uri gives the MediaStore _data path when
         * the provider has that column and the file can be read; otherwise its content is copied
         * into the cache folder and the copy's path is returned. Null when nothing can be read.
         */
        fun getPath(context: Context, uri: Uri): String? {
            return when (uri.scheme?.lowercase()) {
                "file" -> uri.path
                "content" -> getDataColumn(context, uri) ?: copyToCache(context, uri)
                else -> null
            }
        }

        private fun getDataColumn(context: Context, uri: Uri): String? {
            return try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }?.takeIf { File(it).canRead() }
            } catch (e: Exception) {
                // Providers without a _data column may throw instead of leaving it out.
                null
            }
        }

        private fun copyToCache(context: Context, uri: Uri): String? {
            // Some providers throw for an unknown type; the copy then gets the jpg extension.
            val type = runCatching { context.contentResolver.getType(uri) }.getOrNull()
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
            return try {
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
                file.absolutePath
            } catch (e: Exception) {
                file.delete()
                null
            }
        }
    }
}
