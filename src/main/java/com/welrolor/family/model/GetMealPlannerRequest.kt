/*
 * Holds the parameters of a meal planner query, which Gson writes under the JSON keys named in the
 * annotations.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * The meal type ID is an Int here, though the response carries it as a String.
 */
data class GetMealPlannerRequest(
    @SerializedName("Date")
    val date: String,

    @SerializedName("FK_CareHomeID")
    val careHomeID: String,

    @SerializedName("FK_MealTypeID")
    val mealTypeID: Int,

    @SerializedName("IsDraft")
    val isDraft: Boolean,

    @SerializedName("IsActive")
    val isActive: Boolean
)
