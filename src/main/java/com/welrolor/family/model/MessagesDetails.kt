/*
 * Gson-mapped message record: numeric receiver and sender IDs, the message text, a username, a
 * role name and the creation date kept as raw text.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MessagesDetails(
    @SerializedName("FK_ReceiverID")
    val FK_ReceiverID: Int,
    @SerializedName("FK_SenderID")
    val FK_SenderID: Int,
    @SerializedName("MessageText")
    val MessageText: String,
    @SerializedName("Username")
    val Username: String,
    @SerializedName("RoleName")
    val RoleName: String,
    @SerializedName("CreatedDate")
    val CreatedDate: String,
)
