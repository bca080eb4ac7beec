/*
 * Pairs the list of message summary rows with a total count that also arrives as a list.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MessagesSummaryModel(
    @SerializedName("MessagesData")
    val messagesData: List<MessagesSummaryData>,
    @SerializedName("TotalMessageCount")
    val totalMessageCount: List<TotalMessageCount>
)
