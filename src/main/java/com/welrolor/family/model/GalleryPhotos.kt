package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so the capitalised property names can change without
 * breaking parsing.
 */
data class GalleryPhotos(
        @SerializedName("FileName") val FileName: String,
        @SerializedName("FilePath") val FilePath: String)
