/*
 * Result of a profile picture upload: a success flag, the stored path, its master upload ID and a
 * message.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ProfilePicUploadResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("path")
    val path: String,
    @SerializedName("masterUploadID")
    val masterUploadID: String,
    @SerializedName("message")
    val message: String
)
