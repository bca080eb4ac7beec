/*
 * Gson-mapped status reply with a success flag, a message ID held as a string, and the message
 * text.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

class MessageResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("messageID") val messageID: String,
    @SerializedName("message") val message: String
)
