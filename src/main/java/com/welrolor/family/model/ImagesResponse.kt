/*
 * Holds one image record parsed by Gson, giving its file name, path and sender ID.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ImagesResponse(

    @SerializedName("FileName")
    val FileName: String,
    @SerializedName("FilePath")
    val FilePath: String,
    @SerializedName("FK_SenderID")
    val FK_SenderID: Int,

    )
