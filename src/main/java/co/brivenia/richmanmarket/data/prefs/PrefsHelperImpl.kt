/*
 * Persists the rm id and the login flag in a private SharedPreferences file named by
 * Constants.REFS. The file is opened once in init, using the context injected under the AppContext
 * qualifier, and the same instance then serves every read and write.
 */
package co.brivenia.richmanmarket.data.prefs

import android.content.Context
import android.content.SharedPreferences

import co.brivenia.richmanmarket.di.scope.AppContext
import co.brivenia.richmanmarket.utils.Constants

import javax.inject.Inject

class PrefsHelperImpl @Inject constructor(@AppContext context: Context) : PrefsHelper {
    private val mContext: Context
    private val mPrefs: SharedPreferences
    private val PREF_KEY_RM_ID = "PREF_KEY_RM_ID"
    private val PREF_KEY_LOGIN = "PREF_KEY_LOGIN"

    init {
        mContext = context
        mPrefs = context.getSharedPreferences(Constants.REFS, Context.MODE_PRIVATE)
    }

    override val rmId: String
        get() {
            var rmId = ""
            // Returns an empty string, never null, when no rm id has been stored yet.
            if (mPrefs.getString(PREF_KEY_RM_ID, null) != null)
                rmId = mPrefs.getString(PREF_KEY_RM_ID, null)!!

            return rmId
        }

    /**
     * Reads false until a value is written. The setter's apply() updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    override var isLogin: Boolean
        get() = mPrefs.getBoolean(PREF_KEY_LOGIN, false)
        set(isLogin) {
            mPrefs.edit().putBoolean(PREF_KEY_LOGIN, isLogin).apply()
        }

    override fun storedRmId(rmId: String) {
        mPrefs.edit().putString(PREF_KEY_RM_ID, rmId).apply()
    }
}
