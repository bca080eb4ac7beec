/*
 * Request body that sends an upload type ID and a resident ID as JSON integers.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ProfileDetailsRequest(
    @SerializedName("FK_UploadTypeID")
    val FK_UploadTypeID: Int,
    @SerializedName("FK_ResidentId")
    val FK_ResidentId: Int
)
