/*
 * Holds profile edits for Gson to serialize; unlike the password request, UserID here is an Int,
 * so it goes out as a JSON number.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MyProfileUpdateRequest(
    @SerializedName("UserID") val UserID: Int,
    @SerializedName("FirstName") val FirstName: String,
    @SerializedName("LastName") val LastName: String,
    @SerializedName("MobileNumber") val MobileNumber: String,
    @SerializedName("ModifiedBy") val ModifiedBy: String
)
