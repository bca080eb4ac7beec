/*
 * Groups the dashboard's five lists, each read by Gson from its own capitalised JSON key into a
 * renamed property.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * The lists are typed non-null, but Gson can still leave one null when its key is missing.
 */
data class DashboardDetailsModel(
    @SerializedName("Images") val  imagesList: List<ImagesResponse>,
    @SerializedName("MessagesDetails")  val  messagesList: List<MessagesDetails>,
    @SerializedName("Observations") val  observationsList: List<ObservationResponse>,
    @SerializedName("Careplan") val  careplanList: List<CarePlanDashboardDetails>,
    @SerializedName("ResidentDetails") val  residentList: List<DashboardResidentDetails>
)
