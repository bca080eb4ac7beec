/*
 * Wraps one SharedPreferences instance with a typed property per stored value. Each getter reads
 * its key with a fixed default, and each setter opens its own editor and calls apply(). apply()
 * updates the in-memory map at once and writes to disk in the background, so a following get sees
 * the new value. Consecutive setters are separate edits, not one batch. clearAll wipes every key
 * in the file, after which each getter returns its default again.
 */
package com.welrolor.family.preferences

import android.content.SharedPreferences

/**
 * Typed access to the values the app keeps in [SharedPreferences].
 */
class SessionPrefs(private val prefs: SharedPreferences) {

    /**
     * These strings are the keys on disk, so renaming one, even to fix "RESIDANT_ID", makes values
     * saved under the old key unreachable.
     */
    companion object {
        // Preference keys
        private const val KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN"
        /**
         * Boolean getters default to false, so a missing login, POA or messages flag reads as
         * false.
         */
        private const val KEY_IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN"
        private const val KEY_RESIDANT_ID = "RESIDANT_ID"
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_USER_NAME = "USER_Name"
        private const val KEY_LOGIN_USER_NAME = "LOGIN_USER_NAME"
        private const val KEY_USER_PROFILE_PIC = "USER_ProfilePic"
        private const val KEY_API_SESSION_TIME = "API_Session_Time"
        private const val KEY_CAREPLAN_DETAILS = "CAREPLAN_DETAILS"
        private const val KEY_IS_POA = "IsPOA"
        private const val KEY_AUTH = "AUTH"
        private const val KEY_CARE_HOME_ID = "CARE_HOME_ID"
        private const val KEY_RESIDENT_NAME = "RESIDENT_NAME"
        private const val KEY_RESIDENT_AGE = "RESIDENT_AGE"
        private const val KEY_LAST_MODIFIED = "LAST_MODIFIED"
        private const val KEY_PROFILE_PIC = "PROFILE_PIC"
        private const val KEY_IS_MESSAGES = "IsMessages"
        private const val KEY_FB_LINK = "FBLink"
        private const val KEY_REVIEW_US_LINK = "ReviewUsLink"
        private const val KEY_VIEW_US_LINK = "ViewUsLink"
    }

    // region Firebase / FCM
    var firebaseToken: String
        get() = prefs.getString(KEY_FIREBASE_TOKEN, "").toString()
        set(value) = prefs.edit().putString(KEY_FIREBASE_TOKEN, value).apply()
    // endregion

    // region Auth / session
    var isUserLoggedIn: Boolean
        get() = prefs.getBoolean(KEY_IS_USER_LOGGED_IN, false)
        set(value) = prefs.edit().putBoolean(KEY_IS_USER_LOGGED_IN, value).apply()

    /**
     * The id, name, picture and auth getters default to "-1", so callers can tell "never stored"
     * from "" by comparing against "-1". The .toString() turns the nullable platform String into a
     * non-null Kotlin String.
     */
    var residentId: String
        get() = prefs.getString(KEY_RESIDANT_ID, "-1").toString()
        set(value) = prefs.edit().putString(KEY_RESIDANT_ID, value).apply()

    /**
     * userIdValue reads this same key with the same default, so writing userId changes both.
     */
    var userId: String
        get() = prefs.getString(KEY_USER_ID, "-1").toString()
        set(value) = prefs.edit().putString(KEY_USER_ID, value).apply()

    var userName: String
        get() = prefs.getString(KEY_USER_NAME, "-1").toString()
        set(value) = prefs.edit().putString(KEY_USER_NAME, value).apply()

    var loginUserName: String
        get() = prefs.getString(KEY_LOGIN_USER_NAME, "-1").toString()
        set(value) = prefs.edit().putString(KEY_LOGIN_USER_NAME, value).apply()

    var userProfilePic: String
        get() = prefs.getString(KEY_USER_PROFILE_PIC, "-1").toString()
        set(value) = prefs.edit().putString(KEY_USER_PROFILE_PIC, value).apply()

    /** Reads the same key as [userId]. */
    val userIdValue: String
        get() = prefs.getString(KEY_USER_ID, "-1").toString()

    /**
     * This and the remaining string properties default to "", so an unset value and a stored empty
     * string read the same.
     */
    var apiSessionTime: String
        get() = prefs.getString(KEY_API_SESSION_TIME, "").toString()
        set(value) = prefs.edit().putString(KEY_API_SESSION_TIME, value).apply()

    var carePlanDetails: String
        get() = prefs.getString(KEY_CAREPLAN_DETAILS, "").toString()
        set(value) = prefs.edit().putString(KEY_CAREPLAN_DETAILS, value).apply()

    var isPoa: Boolean
        get() = prefs.getBoolean(KEY_IS_POA, false)
        set(value) = prefs.edit().putBoolean(KEY_IS_POA, value).apply()

    /**
     * An absent token reads as the text "-1", not as empty.
     */
    var authToken: String
        get() = prefs.getString(KEY_AUTH, "-1").toString()
        set(value) = prefs.edit().putString(KEY_AUTH, value).apply()

    var careHomeId: String
        get() = prefs.getString(KEY_CARE_HOME_ID, "-1").toString()
        set(value) = prefs.edit().putString(KEY_CARE_HOME_ID, value).apply()
    // endregion

    // region Resident profile
    var residentName: String
        get() = prefs.getString(KEY_RESIDENT_NAME, "").toString()
        set(value) = prefs.edit().putString(KEY_RESIDENT_NAME, value).apply()

    var residentAge: String
        get() = prefs.getString(KEY_RESIDENT_AGE, "").toString()
        set(value) = prefs.edit().putString(KEY_RESIDENT_AGE, value).apply()

    var lastModified: String
        get() = prefs.getString(KEY_LAST_MODIFIED, "").toString()
        set(value) = prefs.edit().putString(KEY_LAST_MODIFIED, value).apply()

    var profilePic: String
        get() = prefs.getString(KEY_PROFILE_PIC, "").toString()
        set(value) = prefs.edit().putString(KEY_PROFILE_PIC, value).apply()
    // endregion

    // region Misc flags & links
    var isMessages: Boolean
        get() = prefs.getBoolean(KEY_IS_MESSAGES, false)
        set(value) = prefs.edit().putBoolean(KEY_IS_MESSAGES, value).apply()

    var fbLink: String
        get() = prefs.getString(KEY_FB_LINK, "").toString()
        set(value) = prefs.edit().putString(KEY_FB_LINK, value).apply()

    var reviewUsLink: String
        get() = prefs.getString(KEY_REVIEW_US_LINK, "").toString()
        set(value) = prefs.edit().putString(KEY_REVIEW_US_LINK, value).apply()

    var viewUsLink: String
        get() = prefs.getString(KEY_VIEW_US_LINK, "").toString()
        set(value) = prefs.edit().putString(KEY_VIEW_US_LINK, value).apply()
    // endregion

    // region Clearing
    /** Removes every stored value. */
    fun clearAll() {
        // clear() in the editor removes every key, including the login flag and the Firebase
        // token, not only session values. The removal is applied asynchronously like the setters.
        prefs.edit().clear().apply()
    }
    // endregion
}
