/*
 * Gson model of the single TotalMessageCount integer the server returns.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class TotalMessageCount (

    @SerializedName("TotalMessageCount") val totalMessageCount: Int
)
