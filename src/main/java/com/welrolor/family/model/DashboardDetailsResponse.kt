/*
 * Wraps the dashboard payload with a status flag and a message, as Gson reads the response
 * envelope.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class DashboardDetailsResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: DashboardDetailsModel,
    @SerializedName("message") val message: String
)
