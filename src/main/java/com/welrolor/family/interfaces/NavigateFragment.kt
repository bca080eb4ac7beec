/*
 * Declares a callback that receives a selected position and its name.
 */
package com.welrolor.family.interfaces

interface NavigateFragment {
    fun onItemSelected(position: Int, name: String)
}
