/*
 * Contract for a persisted rm id string and a login flag.
 */
package co.brivenia.richmanmarket.data.prefs

interface PrefsHelper {
    val rmId: String
    var isLogin: Boolean
    fun storedRmId(rmId: String)
}
