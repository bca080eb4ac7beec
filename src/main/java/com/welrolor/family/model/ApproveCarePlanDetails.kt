/*
 * Gson body carrying the portal user ID, resident ID and segment name under the server's key
 * names.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ApproveCarePlanDetails(
    @SerializedName("FK_FamilyPortalUserID") val userID: String,
    @SerializedName("FK_ResidentID") val residentID: String,
    @SerializedName("SegmentName") val segmentName: String
)
