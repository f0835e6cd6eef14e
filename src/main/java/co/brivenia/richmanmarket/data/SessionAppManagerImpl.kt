/*
 * Keeps the app's logged-in flag in PrefsHelper and gets the push token from Firebase Instance ID.
 * It holds no state of its own, so each call reads or writes straight through.
 */
package co.brivenia.richmanmarket.data

import android.content.Context

import co.brivenia.richmanmarket.data.prefs.PrefsHelper
import co.brivenia.richmanmarket.di.scope.AppContext

import com.google.firebase.iid.FirebaseInstanceId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionAppManagerImpl @Inject constructor(
    @AppContext context: Context,
    prefsHelper: PrefsHelper
) : SessionAppManager {

    private val mContext: Context = context
    private val mPrefsHelper: PrefsHelper = prefsHelper

    override fun getTokenNotification(): String? {
        // Returns null until Firebase has generated a token.
        return FirebaseInstanceId.getInstance().token

    }

    override fun setLogOutApp() {
        mPrefsHelper.isLogin = false
    }

    override fun setLoginApp() {
        mPrefsHelper.isLogin = true
    }

    override fun isLoginApp(): Boolean {
        return mPrefsHelper.isLogin
    }
}
