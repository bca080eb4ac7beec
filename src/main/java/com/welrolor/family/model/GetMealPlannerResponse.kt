/*
 * Describes one dish entry in a meal planner result as Gson reads it, linking a planner and meal
 * type to a dish with its images and display details.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Only calories and description are declared nullable, but Gson fills fields reflectively, so any
 * key absent from the JSON can still leave a non-null property null.
 */
data class GetMealPlannerResponse(

    @SerializedName("MealPlannerID")
    val mealPlannerID: String,
    @SerializedName("FK_MealTypeID")
    val mealTypeID: String,
    @SerializedName("MealType")
    val mealType: String,

    @SerializedName("MealPlannerDishID")
    val mealPlannerDishID: String,
    @SerializedName("FK_DishID")
    val dishID: String,
    @SerializedName("DishImages")
    val dishImages: List<MealPlannerImages>,

    @SerializedName("DishName")
    val dishName: String,

    @SerializedName("FK_DishType")
    val dishTypeId: String,
    @SerializedName("DishType")
    val dishType: String,
    @SerializedName("Calories")
    val calories: String?,
    @SerializedName("Description")
    val description: String?,

    @SerializedName("ColourCode")
    val colourCode: String
)
