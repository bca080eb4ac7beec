/*
 * Gson reads the observation list from the JSON key "data".
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ObservationModel(
    @SerializedName("data")
    val observationList: List<ObservationResponse>
)
