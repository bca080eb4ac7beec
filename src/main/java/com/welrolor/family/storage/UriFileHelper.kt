package com.welrolor.family.storage

import android.content.Context
import android.net.Uri
import java.io.File

object UriFileHelper {
    /**
     * Copies the content the picked Uri points at into a new file in the app's cache folder.
     */
    fun getFileFromUri(context: Context, uri: Uri?): File {
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri!!)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
