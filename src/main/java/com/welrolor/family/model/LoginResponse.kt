/*
 * Holds the user record Gson reads from a login reply. Each JSON key named in a SerializedName
 * annotation fills the property beside it, including profile, resident, care home and link fields.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Only fBLink, reviewUsLink and viewUsLink are declared nullable. Gson sets fields by reflection
 * without Kotlin's null checks, so a missing key can still leave any other property null.
 */
data class LoginResponse(
    @SerializedName("User_Id")
    val id: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("LoginUserName")
    val loginUserName: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    @SerializedName("FK_ResidentID")
    val fk_residantID: String,
    @SerializedName("Profilepic")
    val profilepic: String,
    @SerializedName("ActualFilename")
    val actualFilename: String,
    @SerializedName("IsPOA")
    val isPOA: Boolean,
    @SerializedName("FK_CareHomeID")
    val fk_carehomeid: String,
    @SerializedName("FBLink")
    val fBLink: String?,
    @SerializedName("ReviewUsLink")
    val reviewUsLink: String?,
    @SerializedName("ViewUsLink")
    val viewUsLink: String?,
    @SerializedName("ISFisrtTime")
    val iSFisrtTime: Boolean
)
