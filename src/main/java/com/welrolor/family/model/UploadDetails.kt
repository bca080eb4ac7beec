/*
 * Describes one uploaded file for a resident: its upload and type ids, stored and original file
 * names, creator and modifier ids with date strings, and an active flag.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * actualFileName and originalFileName are lowercase keys while the rest start uppercase, so each
 * must match the server exactly.
 */
data class UploadDetails(
    @SerializedName("MasterUploadID")
    val masterUploadID: Int,
    @SerializedName("FK_UploadTypeID")
    val FK_UploadTypeID: Int,
    @SerializedName("FK_ResidentId")
    val FK_ResidentId: Int,
    @SerializedName("actualFileName")
    val actualFileName: String,
    @SerializedName("CreatedBy")
    val CreatedBy: Int,
    @SerializedName("CreatedDate")
    val CreatedDate: String,
    @SerializedName("ModifiedBy")
    val ModifiedBy: Int,
    @SerializedName("ModifiedDate")
    val ModifiedDate: String,
    @SerializedName("IsActive")
    val IsActive: Boolean,
    @SerializedName("originalFileName")
    val originalFileName: String
)
