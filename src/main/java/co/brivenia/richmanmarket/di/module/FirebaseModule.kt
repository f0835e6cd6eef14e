package co.brivenia.richmanmarket.di.module

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FirebaseModule {

    @Singleton
    @Provides
    fun getFireBaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Singleton
    @Provides
    fun getFireBaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Singleton
    @Provides
    fun getFireBaseStorage(): FirebaseStorage =
            FirebaseStorage.getInstance()

    @Singleton
    @Provides
    fun getFireBaseDatabase(): FirebaseDatabase =
            FirebaseDatabase.getInstance()


}
