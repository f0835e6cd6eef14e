/*
 * Supplies the application-wide Dagger bindings: the Application and its @AppContext Context, the
 * preference file name, the data, session, API and chat interfaces mapped to their
 * implementations, and a Room database with its DAO. The data, session, API, preference, database
 * and DAO bindings are @Singleton, so one instance is shared for the life of the component. The
 * chat, Application, Context and name providers carry no scope.
 */
package co.brivenia.richmanmarket.di.module

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context

import co.brivenia.richmanmarket.chat.ChatHelper
import co.brivenia.richmanmarket.chat.ChatImpl
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.DataManagerImpl
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.SessionAppManagerImpl
import co.brivenia.richmanmarket.data.api.ApiHelper
import co.brivenia.richmanmarket.data.api.ApiHelperImpl
import co.brivenia.richmanmarket.data.local.UserDetailDatabase
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.data.prefs.PrefsHelper
import co.brivenia.richmanmarket.data.prefs.PrefsHelperImpl
import co.brivenia.richmanmarket.di.scope.AppContext
import co.brivenia.richmanmarket.di.scope.PreferenceInfo
import co.brivenia.richmanmarket.utils.Constants

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

    @Provides
    @AppContext
    fun provideContext(): Context {
        return application
    }

    @Provides
    fun provideApplication(): Application {
        return application
    }

    @Provides
    @PreferenceInfo
    fun providePreferenceName(): String {
        return Constants.PREFS_NAME
    }

    @Singleton
    @Provides
    fun providePrefsHelper(prefsHelperImpl: PrefsHelperImpl): PrefsHelper {
        return prefsHelperImpl
    }

    @Singleton
    @Provides
    fun provideDataManager(dataManagerImpl: DataManagerImpl): DataManager {
        return dataManagerImpl
    }

    /**
     * This method is unscoped, so whether injection points share one ChatImpl depends on how
     * ChatImpl itself is provided.
     */
    @Provides
    fun provideChatHelper(chatImpl: ChatImpl): ChatHelper {
        return chatImpl
    }

    @Singleton
    @Provides
    fun provideSessionAppManager(sessionManagerImpl: SessionAppManagerImpl): SessionAppManager {
        return sessionManagerImpl
    }

    @Singleton
    @Provides
    fun provideApiHelper(apiHelperImpl: ApiHelperImpl): ApiHelper {
        return apiHelperImpl
    }

    /**
     * Takes the Application through provideApplication, which is the same object as the field.
     * Room's defaults apply, so blocking DAO queries on the main thread are rejected.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): UserDetailDatabase {
        return Room.databaseBuilder(application, UserDetailDatabase::class.java, Constants.DB_NAME)
            .build()
    }

    @Provides
    @Singleton
    fun provideUserDetailDao(databaseDao: UserDetailDatabase): UserDetailDao {
        return databaseDao.userDetailDao()
    }

}
