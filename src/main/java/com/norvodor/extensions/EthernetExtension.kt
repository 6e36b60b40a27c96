/*
 * Reports whether the device has an active network, using network capabilities on API 23 and later
 * and NetworkInfo below that.
 */
package com.norvodor.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

fun Context.isConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Without an active network or its capabilities this returns false; only Wi-Fi, cellular
        // or Ethernet transports count as connected.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null NetworkInfo counts as disconnected.
        return activeNetwork?.isConnected == true
    }
}
