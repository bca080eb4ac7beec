/*
 * Wraps the alert list found under the JSON key NotificationAlert.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("NotificationAlert") val notificationAlert: List<NotificationAlert>
)
