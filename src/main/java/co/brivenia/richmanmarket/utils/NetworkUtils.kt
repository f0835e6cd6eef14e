/*
 * Tells whether an active network is connected. With no active network the ?. chain gives null,
 * and comparing with true turns that into false.
 */
package co.brivenia.richmanmarket.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isNetworkAvailable(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
