package co.brivenia.richmanmarket.utils.customviewtab

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsClient
import android.support.customtabs.CustomTabsIntent
import android.support.customtabs.CustomTabsSession

/**
 * Opens a URL in a Custom Tab when a browser on the device supports them, else hands it to the
 * fallback.
 */
class CustomTabActivityHelper {

    private var session: CustomTabsSession? = null
    private var connectionCallback: ConnectionCallback? = null

    fun setConnectionCallback(connectionCallback: ConnectionCallback) {
        this.connectionCallback = connectionCallback
    }

    /**
     * Warms the browser up for uri; false while no Custom Tabs session is connected.
     */
    fun mayLaunchUrl(uri: Uri, extras: Bundle, otherLikelyBundles: List<Bundle>): Boolean =
            session?.mayLaunchUrl(uri, extras, otherLikelyBundles) ?: false

    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }

    interface ConnectionCallback {
        fun onCustomTabsConnected()

        fun onCustomTabsDisconnected()
    }

    companion object {
        @JvmStatic
        fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
            val packageName = CustomTabsClient.getPackageName(activity, null)
            if (packageName == null) {
                fallback?.openUri(activity, uri)
            } else {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
