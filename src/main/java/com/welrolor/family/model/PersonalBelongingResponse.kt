/*
 * Gson wrapper whose property uploadDetails reads the "belongingsList" key as a single
 * BelongingsResponse.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class PersonalBelongingResponse(

    @SerializedName("status")
    val status: Boolean,
    @SerializedName("belongingsList")
    val uploadDetails: BelongingsResponse

)
