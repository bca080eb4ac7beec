/*
 * Records, by id and name, whether the user may open one module.
 */
package com.welrolor.family.model

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so the false default is not applied and a missing IsAccess key
 * leaves isAccess null.
 */
data class ModuleAccessObject(
    @SerializedName("ModuleId")
    val moduleId: Int,
    @SerializedName("ModuleName")
    val moduleName: String,
    @SerializedName("IsAccess")
    var isAccess: Boolean? = false
)
