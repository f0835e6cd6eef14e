/*
 * Declares the login flag and push-token access for the app session.
 */
package co.brivenia.richmanmarket.data

interface SessionAppManager {
    fun isLoginApp(): Boolean
    fun setLogOutApp()
    fun setLoginApp()

    fun getTokenNotification (): String?
}
