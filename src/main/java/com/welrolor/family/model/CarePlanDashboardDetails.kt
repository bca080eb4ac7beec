/*
 * Gson model for one care-plan segment's audit details and its care-plan flag.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * ReviewedBy is read from the JSON key LastModifiedBy, not ReviewedBy, so renaming either side
 * breaks the mapping. Gson fills these properties by reflection, so a missing key can leave a
 * non-null property null.
 */
data class CarePlanDashboardDetails(
    @SerializedName("CreatedDate") val CreatedDate: String,
    @SerializedName("ModifiedDate") val ModifiedDate: String,
    @SerializedName("ModifiedBy") val ModifiedBy: String,
    @SerializedName("SegmentName") val SegmentName: String,
    @SerializedName("LastModifiedBy") val ReviewedBy: String,
    @SerializedName("ReviewedDate") val ReviewedDate: String,
    @SerializedName("CreatedBy") val CreatedBy: String,
    @SerializedName("IsCareplan") val IsCareplan: Boolean

    )
