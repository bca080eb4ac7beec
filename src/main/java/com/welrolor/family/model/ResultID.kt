/*
 * Wraps a single integer ID read from the capitalized JSON key ResultId.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ResultID(
    @SerializedName("ResultId") val resultId: Int
)
