/*
 * Holds one personal-belongings upload record as Gson builds it from JSON, with each property
 * bound to the exact key in its @SerializedName. It covers the upload's file names, the resident
 * and upload type it links to, and its review and deletion details. The review outcome comes both
 * as PersonalBelongingsStatusTypeID and as PersonalBelongingsStatus text. Every date arrives as a
 * String and is kept unparsed.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class PersonalBelongings(

    @SerializedName("PersonalbelogingsID")
    val PersonalbelogingsID: Int,
    @SerializedName("FK_UploadTypeID")
    val FK_UploadTypeID: Int,
    @SerializedName("FK_ResidentId")
    val FK_ResidentId: Int,
    @SerializedName("actualFileName")
    val actualFileName: String,
    @SerializedName("CreatedBy")
    val CreatedBy: Int,
    @SerializedName("CreatedDate")
    val CreatedDate: String,
    @SerializedName("ModifiedBy")
    val ModifiedBy: Int,
    @SerializedName("ModifiedDate")
    val ModifiedDate: String,
    @SerializedName("Status")
    val Status: Boolean,
    @SerializedName("IsActive")
    val IsActive: Boolean,
    @SerializedName("originalFileName")
    val originalFileName: String,
    @SerializedName("PersonalBelongingsStatusTypeID")
    val PersonalBelongingsStatusTypeID: Int,
    @SerializedName("PersonalBelongingApprovedDate")
    val PersonalBelongingApprovedDate: String,
    @SerializedName("PersonalBelongingComments")
    val PersonalBelongingComments: String,
    @SerializedName("UploadedBy")
    val UploadedBy: String,
    @SerializedName("PersonalBelongingsStatus")
    val PersonalBelongingsStatus: String,
    @SerializedName("IsDeleted")
    val IsDeleted: Boolean,
    @SerializedName("DeletedNotes")
    val DeletedNotes: String,
    @SerializedName("DeletedDate")
    val DeletedDate: String,
    @SerializedName("DeletedUserName")
    val DeletedUserName: String,
    @SerializedName("FamilyApprovedUserName")
    val FamilyApprovedUserName: String,
    @SerializedName("CareHomeUserName")
    val CareHomeUserName: String

)
