/*
 * Looks up the active network's capabilities once per call and answers from them whether it offers
 * internet and which transport it uses. With no active network, it reads as unavailable and as
 * "none".
 */
package com.tools.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * Null when the service is missing or there is no active network to look up.
     */
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * "wifi", "mobile", "ethernet", "other", or "none" without a network, as sent in requests.
     */
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return "none"
        return when {
            // The checks run in this order, so a network with both Wi-Fi and cellular transport
            // reports "wifi".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
