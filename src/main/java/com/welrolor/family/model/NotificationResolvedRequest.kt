package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for marking an alert as resolved.
 */
data class NotificationResolvedRequest(
    @SerializedName("AlertId") val AlertId: Int,
    @SerializedName("Type") val Type: String
)
