/*
 * Request body that sends a new password and a user ID under the keys NewPassword and UserID.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("NewPassword")
    val newPassword: String,
    @SerializedName("UserID")
    val userID: String
)
