/*
 * Body of an outgoing message that Gson writes under the JSON keys in each @SerializedName, so
 * Kotlin names such as isMobile and isMaintenanceJob need not match the keys.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * The var fields can be changed after construction; the sender ID goes out as a JSON string while
 * the receiver ID goes out as a number.
 */
data class SendMessageModel(
    @SerializedName("CreatedBy")
    var CreatedBy: String,
    @SerializedName("FK_LU_MessageType")
    val FK_LU_MessageType: Int,
    @SerializedName("FK_ReceiverID")
    val FK_ReceiverID: Int,
    @SerializedName("FK_SenderID")
    var FK_SenderID: String,
    @SerializedName("IsActive")
    val IsActive: Boolean,
    @SerializedName("IsClear")
    val IsClear: Boolean,
    @SerializedName("IsGroupMessage")
    val IsGroupMessage: Boolean,
    @SerializedName("MessageText")
    val MessageText: String,
    @SerializedName("ModifiedBy")
    var ModifiedBy: String,
    @SerializedName("IsMaintenanceJob")
    var isMaintenanceJob: Boolean,
    @SerializedName("IsMobile")
    var isMobile: Boolean,
    @SerializedName("careHomeID")
    var careHomeID: String
)
