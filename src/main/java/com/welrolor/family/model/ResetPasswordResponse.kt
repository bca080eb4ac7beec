/*
 * Gson-mapped password-reset reply with a status flag, a message, and a list of result IDs whose
 * entries may be null.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("resultId") val resultId: List<ResultID?>,
    @SerializedName("message") val message: String
)
