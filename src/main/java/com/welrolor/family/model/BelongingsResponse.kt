package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class BelongingsResponse(@SerializedName("UploadDetails") val UploadDetails: List<PersonalBelongings>,
                              @SerializedName("IsWaitingForApproval") val IsWaitingForApproval: Int)
