package com.welrolor.family.storage

import androidx.lifecycle.MutableLiveData

/**
 * Configuration values and reactive states for the application.
 */
object AppConfig {
    /**
     * Base URL for profile images.
     */
    val profileImageBaseUrl: String
        get() = "https://files.example/fileimages/MyProfile/"

    /**
     * Shared connectivity state for the whole process. It holds no value until something sets it.
     */
    val networkState = MutableLiveData<Boolean>()

    var currentUserId: String = ""
}
