/*
 * Models one observation record for a resident, as Gson reads it: the recorded value and result,
 * the category and logo, the unit of measure, the notes and reviewer, and when the last
 * observation was taken and the next is due.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization write the whole record, since every field is a
 * String, Int, Boolean or List-free type; isImagesAvailable is a nullable Int rather than a
 * Boolean.
 */
data class ObservationResponse(

    @SerializedName("RecordingID")
    val recordingID: Int,
    @SerializedName("RecordingValue")
    val recordingValue: String?,
    @SerializedName("ObservationCategoryName")
    val observationcategoryname: String,
    @SerializedName("Logo")
    val logo: String,
    @SerializedName("FirstName")
    val firstname: String,
    @SerializedName("ResidentName")
    val residantname: String,
    @SerializedName("Age")
    val age: Int,
    @SerializedName("Notes")
    val notes: String,
    @SerializedName("LastObservationRecorded")
    val lastobservationrecorded: String,
    @SerializedName("NextObservationAt")
    val nextobservationAt: String,
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("CreatedBy")
    val createdby: Int,
    @SerializedName("ReviewedBy")
    val reviewedby: String,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("IsImagesAvailable")
    val isImagesAvailable: Int?,

@SerializedName("UnitofMeasureValue")
val unitOfMeasure: String,
@SerializedName("ResultValue")
val resultValue: String?,
): Serializable
