package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so the property names can change without
 * breaking parsing.
 */
data class GalleryPhotos(
        @SerializedName("FileName") val fileName: String,
        @SerializedName("FilePath") val filePath: String)
