/*
 * Holds one user's profile from the userDetails list: role, upload path, names, mobile number, id
 * and username.
 */
package com.welrolor.family.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts null, so absent keys stay null.
 */
class UserDetail {
    @Expose
    @SerializedName("UserRole")
    var userRole: String? = null
    @Expose
    @SerializedName("UploadPath")
    var uploadPath: String? = null
    @Expose
    @SerializedName("FirstName")
    var firstName: String? = null
    @Expose
    @SerializedName("LastName")
    var lastName: String? = null
    @Expose
    @SerializedName("MobileNumber")
    var mobileNumber: String? = null
    /**
     * Reads the JSON key FamilyPortalUserID.
     */
    @Expose
    @SerializedName("FamilyPortalUserID")
    var userID: Int? = null
    @Expose
    @SerializedName("UserName")
    var userName: String? = null
}
