package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are camelCase forms of the server keys ("Photos" is galleryPhotos); FK_SenderID keeps
 * the key name.
 */
data class GalleryResponse(
    @SerializedName("FK_SenderID") val FK_SenderID: Int,
    @SerializedName("SenderName") val senderName: String,
    @SerializedName("MessageText") val messageText: String,
    @SerializedName("CreatedDate") val createdDate: String,
    @SerializedName("Photos") val galleryPhotos: List<GalleryPhotos>
)
