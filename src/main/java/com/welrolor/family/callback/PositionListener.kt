/*
 * Callback contract for reporting a changed integer position to a listener.
 */
package com.welrolor.family.callback

interface  PositionListener {
    fun onPositionChanged(position: Int)
}
