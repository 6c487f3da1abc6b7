package com.dortetix.base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /** The active network's type in lower case ("wifi", "mobile", ...), or "none" without one. */
    fun getNetworkTypeName(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // A connected network with no type name also gives "none". The call needs the
        // ACCESS_NETWORK_STATE permission.
        return if (info == null || !info.isConnected) "none" else info.typeName?.lowercase() ?: "none"
    }
}
