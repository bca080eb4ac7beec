/*
 * Gson model for one user's identity, contact, role, active state and upload-file details. It is
 * Parcelable so it can be passed between Android components. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: eight strings with one int at sixth place. Any
 * added or reordered field must change both methods together.
 */
package com.welrolor.family.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsersResponse(
    @SerializedName("UserID") val userID: String,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("Email") val Email: String,
    @SerializedName("MobileNumber") val MobileNumber: String,
    @SerializedName("RoleName") val roleName: String,
    @SerializedName("FK_RoleID") val FK_RoleID: Int,
    @SerializedName("IsActive") val isActive: String,
    @SerializedName("UploadPath") val uploadPath: String,
    @SerializedName("ActualFilename") val ActualFilename: String
): Parcelable {
    /**
     * Only userName may come back null; each other string read uses !! and throws if a null was
     * written in its slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! throws if Android passes a null destination.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(userID)
        dest.writeString(userName)
        dest.writeString(Email)
        dest.writeString(MobileNumber)
        dest.writeString(roleName)
        // Written with writeInt because FK_RoleID is an Int, which matches the readInt in the
        // sixth position of the constructor.
        dest.writeInt(FK_RoleID)
        dest.writeString(isActive)
        // If Gson left this field null, it is written as an empty string, so the matching
        // readString()!! gets text instead of throwing.
        dest.writeString(uploadPath ?: "")
        dest.writeString(ActualFilename ?: "")
    }

    companion object CREATOR : Parcelable.Creator<UsersResponse> {
        override fun createFromParcel(parcel: Parcel): UsersResponse {
            return UsersResponse(parcel)
        }

        override fun newArray(size: Int): Array<UsersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
