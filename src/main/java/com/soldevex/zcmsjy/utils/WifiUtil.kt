/*
 * Reads the active network from the connectivity service. A network that exists but is not yet
 * connected counts as none, and any type other than Wi-Fi, such as Ethernet, falls into the
 * mobile-or-other value.
 */
package com.soldevex.zcmsjy.utils

import android.content.Context
import android.net.ConnectivityManager

object WifiUtil {

    /**
     * Network type: 0 none, 1 Wi-Fi, 2 mobile or other.
     */
    @JvmStatic
    fun getAPNType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return 0
        if (!info.isConnected) return 0
        return if (info.type == ConnectivityManager.TYPE_WIFI) 1 else 2
    }
}
