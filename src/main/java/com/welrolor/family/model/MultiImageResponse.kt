/*
 * Gson model holding one image's file name and path. It is made Parcelable so instances can travel
 * in an Android Intent or Bundle. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.welrolor.family.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiImageResponse(
    @SerializedName("fileName") val fileName : String,
    @SerializedName("filePath") val filePath : String
) : Parcelable {
    /**
     * Reads fileName then filePath, in writeToParcel's order; each !! throws if that string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static Parcelable.Creator field it needs
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MultiImageResponse> {
        override fun createFromParcel(parcel: Parcel): MultiImageResponse {
            return MultiImageResponse(parcel)
        }

        override fun newArray(size: Int): Array<MultiImageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
