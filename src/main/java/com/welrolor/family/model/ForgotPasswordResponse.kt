/*
 * Gson fills in the status flag and message of a forgot-password reply.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)
