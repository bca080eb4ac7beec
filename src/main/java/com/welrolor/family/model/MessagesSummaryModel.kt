package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * TotalMessageCount is a list, not a single number.
 */
data class MessagesSummaryModel(
    @SerializedName("MessagesData")
    val MessagesData: List<MessagesSummaryData>,
    @SerializedName("TotalMessageCount")
    val TotalMessageCount: List<MessageCountResponse>
)
