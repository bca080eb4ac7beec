/*
 * Gson-mapped login reply that pairs the access token with the user details returned alongside it.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("user") val user: LoginResponse
)
