/*
 * Holds a resident's dashboard summary decoded by Gson, each field bound to its annotated JSON
 * key; dates stay raw strings.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key leaves its field null or zero despite the
 * non-null types.
 */
data class DashboardResidentDetails(
    @SerializedName("ResidentName") val ResidentName: String,
    @SerializedName("PreferredName") val PreferredName: String,
    @SerializedName("CreatedDate") val CreatedDate: String,
    @SerializedName("CreatedBy") val CreatedBy: String,
    @SerializedName("LastModified") val LastModified: String,
    @SerializedName("ProfilePic") val ProfilePic: String,
    @SerializedName("Age") val Age: Int,
    @SerializedName("CareHomeName") val CareHomeName: String,
    @SerializedName("RoomNumber") val RoomNumber: String,
    @SerializedName("TelephoneNumber") val TelephoneNumber: String,
    @SerializedName("CareHomeTelephoneNumber") val CareHomeTelephoneNumber: String,
    @SerializedName("IsView") val IsView: Int,
)
