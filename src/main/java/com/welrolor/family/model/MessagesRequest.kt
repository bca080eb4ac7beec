/*
 * Gson request for one page of messages between a sender and receiver, with page size, page number
 * and a mobile flag.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MessagesRequest (

    @SerializedName("FK_ReceiverID") val FK_ReceiverID: Int,
    @SerializedName("FK_SenderID") val FK_SenderID: Int,
    @SerializedName("IsMobile") val IsMobile: Boolean,
    @SerializedName("PageSize") val PageSize: Int,
    @SerializedName("PageNumber") val PageNumber: Int
)
