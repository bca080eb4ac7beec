/*
 * Gson model pairing a list of uploaded PersonalBelongings with an integer waiting-for-approval
 * flag.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class BelongingsResponse(@SerializedName("UploadDetails") val uploadDetails: List<PersonalBelongings>,
                              @SerializedName("IsWaitingForApproval") val isWaitingForApproval: Int)
