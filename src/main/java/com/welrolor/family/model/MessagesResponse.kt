/*
 * Gson reply holding a list of messages from objFamilyMessage plus a date string.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MessagesResponse (

    @SerializedName("objFamilyMessage") val messagesResponse: List<MessagesData>,
    @SerializedName("date") val date: String
)
