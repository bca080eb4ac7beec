/*
 * Gson model of a user-list reply: a status flag, the users and a message.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class AllUsersResponse (

    @SerializedName("status") val status: Boolean,
    @SerializedName("users") var usersList: List<UsersResponse>,
    @SerializedName("message") val message: String
)
