/*
 * Sets up the Android application at startup: it builds the Dagger component, injects its own
 * fields, and sets up locale handling, crash reporting and logging. The localization delegate
 * wraps the base context, the application context and configuration changes. In onCreate, the
 * component must be created and injected before the session, auth and DAO fields are read. A
 * logged-out app session signs out any Firebase user. A logged-in session loads the stored user
 * detail into DataManager.
 */
package co.brivenia.richmanmarket

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.support.multidex.MultiDex
import android.util.Log

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.di.component.AppComponent

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.crashlytics.android.Crashlytics
import com.google.firebase.auth.FirebaseAuth

import io.fabric.sdk.android.Fabric
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class App: Application() {
    @Inject lateinit var mAuth: FirebaseAuth
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var sessionApp: SessionAppManager
    @Inject lateinit var userDetailDao: UserDetailDao

    private val localizationDelegate = LocalizationApplicationDelegate(this)

    private var mAppComponent: AppComponent? = null
    /**
     * Throws NullPointerException if read before onCreate assigns mAppComponent.
     */
    val appComponent: AppComponent
        get() = mAppComponent!!

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(base))
        // Installing MultiDex here makes classes in secondary dex files loadable before onCreate
        // runs.
        MultiDex.install(this)
    }

    override fun getApplicationContext(): Context = localizationDelegate.getApplicationContext(super.getApplicationContext())

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        localizationDelegate.onConfigurationChanged(this)
    }

    override fun onCreate() {
        super.onCreate()

        mAppComponent = Injector.create(this)
        // Injection must happen before the lateinit fields below are read, or they throw
        // UninitializedPropertyAccessException.
        mAppComponent!!.inject(this)

        // When the app session is not logged in, any Firebase user still signed in is signed out.
        when(!sessionApp.isLoginApp()) {
            true -> {
                if(mAuth.currentUser != null) {
                    mAuth.signOut()
                }
            }
            false -> {}
        }

        Fabric.with(this, Crashlytics())

        Timber.plant(CrashReportingTree())

        if(sessionApp.isLoginApp()) {
            // The database read runs on an IO thread, and the result is stored on the main thread;
            // errors and empty results are silently ignored.
            userDetailDao
                    .getUserDetailFromDb()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onComplete = {},
                            onError = {},
                            onSuccess = {data->
                                dataManager.storeUser(data)
                            }
                    )
        }
    }

    /** A tree which logs important information for crash reporting. */
    private class CrashReportingTree : Timber.Tree() {
        /**
         * Verbose and debug messages are dropped; other priorities go to Crashlytics as both a log
         * line and a logged exception.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }

            // Without a throwable, an Exception carrying the message is created, so every
            // forwarded log still records an exception.
            val crashException = t ?: Exception(message)
            Crashlytics.log(priority, tag, message)
            Crashlytics.logException(crashException)
        }
    }
}
