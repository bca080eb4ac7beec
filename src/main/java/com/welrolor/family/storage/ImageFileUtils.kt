package com.welrolor.family.storage

import android.content.Context
import android.net.Uri
import java.io.File

object ImageFileUtils {
    /**
     * Copies the picked content into a new file in the app's cache and returns that file.
     */
    fun fileFromUri(context: Context, uri: Uri?): File {
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri!!)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
