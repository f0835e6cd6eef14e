/*
 * Declares the application-wide Dagger graph, built from AppModule, NetModule and FirebaseModule
 * under @Singleton scope, so each scoped object is created once per component instance.
 * ActivityComponent depends on this graph and can reach only the parts exposed by its provision
 * methods. The inject methods fill the @Inject fields of the application class and the background
 * services.
 */
package co.brivenia.richmanmarket.di.component

import android.app.Application
import android.content.Context

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.chat.ChatHelper
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.data.prefs.PrefsHelper
import co.brivenia.richmanmarket.di.module.AppModule
import co.brivenia.richmanmarket.di.module.FirebaseModule
import co.brivenia.richmanmarket.di.scope.AppContext
import co.brivenia.richmanmarket.notification.MyFireBaseMessagingService
import co.brivenia.richmanmarket.notification.MyJobService
import co.brivenia.richmanmarket.notification.RequestNotificationDashBoardService
import co.brivenia.richmanmarket.service.ChatIntentService

import com.application.library.kotlin.NetModule
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, NetModule::class, FirebaseModule::class))
interface AppComponent {

    @AppContext
    fun context(): Context
    fun application(): Application
    fun prefsHelper() : PrefsHelper
    fun userDetailDao() : UserDetailDao
    fun firebaseAuth() : FirebaseAuth
    fun firebaseDatabase() : FirebaseDatabase
    fun chatHelper() : ChatHelper
    fun dataManager() : DataManager
    fun sessionAppManager() : SessionAppManager
    fun inject(app: App)
    fun inject(requestNotificationDashBoardService: RequestNotificationDashBoardService)
    fun inject(myFireBaseMessagingService: MyFireBaseMessagingService)
    fun inject(myJobService: MyJobService)
    fun inject(chatIntentService: ChatIntentService)
}
