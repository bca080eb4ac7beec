package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Only the "Photos" key is renamed here, to galleryPhotos; other properties copy the server key
 * names.
 */
data class GalleryResponse(
    @SerializedName("FK_SenderID") val FK_SenderID: Int,
    @SerializedName("SenderName") val SenderName: String,
    @SerializedName("MessageText") val MessageText: String,
    @SerializedName("CreatedDate") val CreatedDate: String,
    @SerializedName("Photos") val galleryPhotos: List<GalleryPhotos>
)
