/*
 * Answers whether the device has any network that advertises internet capability, by asking the
 * system ConnectivityManager about each known network in turn.
 */
package com.welrolor.family.storage

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectivityUtils {
    /**
     * Checks if any network of the device reports the internet capability.
     */
    fun hasInternetConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networks = connectivityManager.allNetworks
        var hasInternet = false
        if (networks.isNotEmpty()) {
            for (network in networks) {
                // A network that returns no capabilities is skipped rather than counted; with no
                // networks at all the loop never runs and the result stays false.
                val networkCapability = connectivityManager.getNetworkCapabilities(network) ?: continue
                if (networkCapability.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    hasInternet = true
                }
            }
        }
        return hasInternet
    }
}
