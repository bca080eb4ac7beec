/*
 * Maps one narrative segment read by Gson, pairing the segment's identity and review fields with
 * its narrative text.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

 /**
  * Only SimpleNarrativeText and AdditionalComments are nullable, so a null in either is expected;
  * the other fields are typed as always present.
  */
 data class NarrativeBindingItems(
    @SerializedName("SegmentName")  val segmentName : String,
    @SerializedName("SegmentID") val segmentID: String,
    @SerializedName("NarrativeText")  val narrativeText: String,
    @SerializedName("NextReviewedAt") val nextReviewedAt: String,
    @SerializedName("Status") val status: String,
    @SerializedName("ModifiedBy") val modifiedBy: String,
    @SerializedName("SimpleNarrativeText") val simpleNarrativeText: String?,
    @SerializedName("AdditionalComments") val additionalComments: String?
 )
