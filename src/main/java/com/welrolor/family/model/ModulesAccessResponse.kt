/*
 * Gson model for a module-access reply: a status flag, a list of ModuleAccessObject entries and a
 * message.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

data class ModulesAccessResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("moduleAccessObj") val moduleAccessObj: List<ModuleAccessObject>,
    @SerializedName("message") val message: String,
)
