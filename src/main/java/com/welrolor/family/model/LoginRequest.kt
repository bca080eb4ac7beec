/*
 * Login request body that Gson writes to JSON under the keys named in each SerializedName
 * annotation.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("IsFamilyUser")
    val IsFamilyUser: Boolean
)
