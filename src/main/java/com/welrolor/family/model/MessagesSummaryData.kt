/*
 * Holds one message summary row as Gson reads it, with each property filled from the JSON key
 * named in its annotation, including mixed-case keys such as TotalCount and FK_RoleID.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these without the constructor, so a missing Int key reads as 0 and a missing String
 * key as null.
 */
data class MessagesSummaryData (
@SerializedName("TotalCount")
val TotalCount:Int,
@SerializedName("FK_MessageLinkID")
val FK_MessageLinkID:Int,
@SerializedName("UnreadMessageCount")
val unreadMessageCount:Int,
@SerializedName("MessageText")
val messageText:String,
@SerializedName("MessageDateTime")
val messageDateTime:String,
@SerializedName("Username")
val username:String,
@SerializedName("UserId")
val userId:Int,
@SerializedName("FK_RoleID")
val FK_RoleID:Int,
@SerializedName("MessageClass")
val messageClass:String,
@SerializedName("UploadPath")
val uploadPath:String,
@SerializedName("ActualFilename")
val ActualFilename:String
)
