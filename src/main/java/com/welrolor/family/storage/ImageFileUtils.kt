package com.welrolor.family.storage

import android.content.Context
import android.net.Uri
import java.io.File

object ImageFileUtils {
    /**
     * Copies the picked content into a new file in the app's cache and returns that file.
     */
    fun fileFromUri(context: Context, uri: Uri?): File = UriFileHelper.getFileFromUri(context, uri)
}
