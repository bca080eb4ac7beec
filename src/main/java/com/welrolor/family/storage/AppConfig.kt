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

    /**
     * A true value asks MainActivity to log out.
     */
    val logoutEvent = MutableLiveData<Boolean>()

    var authToken: String = ""

    /**
     * The app's server: the system property family.api (a base URL ending in /api/) points the
     * Retrofit calls and the Volley logout at another one; without it the given addresses stand.
     */
    val apiBaseUrl: String
        get() = System.getProperty("family.api") ?: "https://appapi.example/api/"

    val logoutBaseUrl: String
        get() = System.getProperty("family.api") ?: "https://api.example/api/"
}
