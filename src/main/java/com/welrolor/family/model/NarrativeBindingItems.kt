package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

 /**
  * Only SimpleNarrativeText and AdditionalComments are declared nullable; Gson still fills the
  * other fields without checking their non-null types.
  */
 data class NarrativeBindingItems(
    @SerializedName("SegmentName")  val SegmentName : String,
    @SerializedName("SegmentID") val SegmentID: String,
    @SerializedName("NarrativeText")  val NarrativeText: String,
    @SerializedName("NextReviewedAt") val NextReviewedAt: String,
    @SerializedName("Status") val Status: String,
    @SerializedName("ModifiedBy") val ModifiedBy: String,
    @SerializedName("SimpleNarrativeText") val SimpleNarrativeText: String?,
    @SerializedName("AdditionalComments") val AdditionalComments: String?
 )
