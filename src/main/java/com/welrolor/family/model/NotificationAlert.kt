/*
 * Describes one alert as Gson decodes it, with its type, trigger, text, action deadline and status
 * flags; dates and user ids arrive as unparsed strings, and lists of these come wrapped in
 * NotificationsResponse.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * IsResolved is the only var, so an alert can be marked resolved in place without copying.
 */
data class NotificationAlert(
    @SerializedName("AlertID") val AlertID: Int,
    @SerializedName("AlertType") val AlertType: Int,
    @SerializedName("FK_MasterAlertID") val FK_MasterAlertID: Int,
    @SerializedName("AlertModule") val AlertModule: String,
    @SerializedName("AlertTrigger") val AlertTrigger: String,
    @SerializedName("AlertTitle") val AlertTitle: String,
    @SerializedName("AlertText") val AlertText: String,
    @SerializedName("ActionTimeLimit") val ActionTimeLimit: String,
    @SerializedName("ActionTakenDatTime") val ActionTakenDatTime: String,
    @SerializedName("ActionTakenBy_UserID") val ActionTakenBy_UserID: String,
    @SerializedName("IsEscalated") val IsEscalated: Boolean,
    @SerializedName("IsActionTaken") val IsActionTaken: Boolean,
    @SerializedName("IsActive") val IsActive: Boolean,
    @SerializedName("IsCleared") val IsCleared: Boolean,
    @SerializedName("IsResolved") var IsResolved: Boolean,
    @SerializedName("CreatedDate") val CreatedDate: String
)
