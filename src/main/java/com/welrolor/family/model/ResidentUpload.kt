/*
 * Pairs a resident id string with an upload id for Gson serialization.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

class ResidentUpload(
    @SerializedName("FK_ResidentId") val FK_ResidentId: String,
    @SerializedName("MasterUploadID") val MasterUploadID: Int
) {
}
