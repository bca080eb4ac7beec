/*
 * Gson-mapped record of one media file linked to a dish, giving its path, its stored name and its
 * original name.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class MealPlannerImages(
    @SerializedName("DishMediaID")
    val dishMediaID: String,

    @SerializedName("FK_DishID")
    val dishID: String,

    @SerializedName("MediaPath")
    val mediaPath: String,

    @SerializedName("MediaName")
    val mediaName: String,

    @SerializedName("MediaOriginalName")
    val mediaOriginalName: String
)
