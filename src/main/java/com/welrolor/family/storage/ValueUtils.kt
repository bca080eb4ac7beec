package com.welrolor.family.storage

/**
 * Examples: orDashes(null) gives "--", twoDigitMonth(3) gives "03" and twoDigitMonth(11) gives
 * "11".
 */
object ValueUtils {
    /**
     * Returns the value if not null, else returns "--".
     */
    fun orDashes(value: String?): String = value ?: "--"

    /**
     * Returns the int value if not null, else returns 0. Handles exceptions safely.
     */
    fun toIntOrZero(value: Int?): Int = try {
        value ?: 0
    } catch (e: Exception) {
        0
    }

    /**
     * Formats a month (1-12) as a 2-digit string (e.g., 01, 02, ..., 12).
     */
    fun twoDigitMonth(month: Int): String =  if (month < 10) "0$month" else month.toString()

    /**
     * Base URL for family message media files.
     */
    fun getMediaBaseUrl(): String =  "https://files.example/fileimages/FamilyMessageMedia/"
}
