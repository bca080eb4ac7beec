/*
 * Gson model pairing the logged-in user ID with a message link ID.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class UnreadMessageModel(
    @SerializedName("LoggedinUserID") var LoggedinUserID: String,
    @SerializedName("MessageLinkID") var MessageLinkID: Int
)
