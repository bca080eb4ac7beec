/*
 * A two-valued visibility state, shown or gone.
 */
package com.welrolor.family.storage

enum class Visibility {
    VISIBLE,
    GONE
}
