package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Key "data" fills data. Gson skips the constructor, so absent keys stay null.
 */
data class ApproveCarePlanResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: String,
    @SerializedName("message")
    val message: String
)
