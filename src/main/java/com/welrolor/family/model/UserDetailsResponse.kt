/*
 * Wraps the user details result: a status flag, a message, and the UserDetail list.
 */
package com.welrolor.family.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsResponse {
    @Expose
    @SerializedName("message")
    var message: String? = null
    @Expose
    @SerializedName("status")
    var status: Boolean? = null
    /**
     * Stays null when the key is absent.
     */
    @Expose
    @SerializedName("userDetails")
    var userDetails: List<UserDetail>? = null
}
