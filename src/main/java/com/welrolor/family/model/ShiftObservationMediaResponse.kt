/*
 * Media file record linked to recording, resident and care home IDs, read from JSON by Gson and
 * made Parcelable so Android can pass it between components. All eight fields are strings, written
 * and read back in one fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.welrolor.family.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftObservationMediaResponse(
    @SerializedName("RecordingMediaID")
    val recordingMediaID: String,
    @SerializedName("FK_RecordingID")
    val recordingID: String,
    @SerializedName("FK_ResidentID")
    val residentID: String,
    @SerializedName("FK_CareHomeID")
    val careHomeID: String,
    @SerializedName("FK_MediaType")
    val mediaType: String,
    @SerializedName("FileName")
    val fileName: String,
    @SerializedName("OriginalFileName")
    val originalFileName: String,
    @SerializedName("FilePath")
    val filePath: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, so any reordering swaps values
     * silently; each !! throws if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordingMediaID)
        parcel.writeString(recordingID)
        parcel.writeString(residentID)
        parcel.writeString(careHomeID)
        parcel.writeString(mediaType)
        parcel.writeString(fileName)
        parcel.writeString(originalFileName)
        parcel.writeString(filePath)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ShiftObservationMediaResponse> {
        override fun createFromParcel(parcel: Parcel): ShiftObservationMediaResponse {
            return ShiftObservationMediaResponse(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<ShiftObservationMediaResponse?> {
            return arrayOfNulls(size)
        }
    }

}
