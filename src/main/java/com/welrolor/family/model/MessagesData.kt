/*
 * Gson-mapped message record with sender, type, date and time, an attachment's path and name, an
 * active flag and photos.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Date and time arrive as separate strings, and imageCount is its own field, so nothing here keeps
 * it equal to photos.size.
 */
data class MessagesData(
    @SerializedName("messageID") val MessageID: Int,

    @SerializedName("messageText") val messageText: String,

    @SerializedName("fK_LU_MessageType")
    val FK_LU_MessageType: Int,

    @SerializedName("messageDate") val MessageDate: String,

    @SerializedName("messageTime") val messageTime: String,

    @SerializedName("messageClass") val messageClass: String,

    @SerializedName("filePath") val filePath:String,

    @SerializedName("fileName") val fileName: String,

    @SerializedName("fK_SenderID") val FK_SenderID:String,

    @SerializedName("isActive") val IsActive: Boolean,

    @SerializedName("imageCount") val imageCount: Int,

    @SerializedName("photos") val photos: List<MultiImageResponse>
)
