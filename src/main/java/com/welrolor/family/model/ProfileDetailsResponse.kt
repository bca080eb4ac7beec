/*
 * Gson reads the reply's UploadDetails JSON array into a list of UploadDetails.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ProfileDetailsResponse(
    @SerializedName("UploadDetails")
    val uploadDetails: List<UploadDetails>
)
