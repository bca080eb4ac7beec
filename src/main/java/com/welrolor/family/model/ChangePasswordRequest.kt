/*
 * Carries a password change for Gson to serialize; each JSON key matches its property name
 * exactly, and all five values are required strings.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("ConfirmPassword") val ConfirmPassword: String,
    @SerializedName("CurrentPassword") val CurrentPassword: String,
    @SerializedName("ModifiedBy") val ModifiedBy : String,
    @SerializedName("NewPassword") val NewPassword: String,
    @SerializedName("UserID"  ) val UserID   : String,

)
