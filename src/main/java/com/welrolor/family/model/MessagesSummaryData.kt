package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this without calling the constructor, so absent keys leave Ints at 0 and Strings null
 * despite non-null types.
 */
data class MessagesSummaryData (
@SerializedName("TotalCount")
val TotalCount:Int,
@SerializedName("FK_MessageLinkID")
val FK_MessageLinkID:Int,
@SerializedName("UnreadMessageCount")
val UnreadMessageCount:Int,
@SerializedName("MessageText")
val MessageText:String,
@SerializedName("MessageDateTime")
val MessageDateTime:String,
@SerializedName("Username")
val Username:String,
@SerializedName("UserId")
val UserId:Int,
@SerializedName("FK_RoleID")
val FK_RoleID:Int,
@SerializedName("MessageClass")
val MessageClass:String,
@SerializedName("UploadPath")
val UploadPath:String,
@SerializedName("ActualFilename")
val ActualFilename:String
)
