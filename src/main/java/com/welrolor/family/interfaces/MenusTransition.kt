/*
 * Declares a callback that receives a single string result.
 */
package com.welrolor.family.interfaces

interface MenusTransition {
   fun onResultReceived(data: String)
}
