/*
 * Gson model of an approval reply holding a status flag and message.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ApprovalResponse (
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String
)
