/*
 * Builds the app's Dagger component from an AppModule bound to the App instance, plus network and
 * Firebase modules. App.onCreate calls create and keeps the result as its appComponent.
 */
package co.brivenia.richmanmarket

import co.brivenia.richmanmarket.di.component.AppComponent
import co.brivenia.richmanmarket.di.component.DaggerAppComponent
import co.brivenia.richmanmarket.di.module.AppModule
import co.brivenia.richmanmarket.di.module.FirebaseModule

import com.application.library.kotlin.NetModule

object Injector {
    internal fun create(app: App): AppComponent {
        return DaggerAppComponent
                .builder()
                .appModule(AppModule(app))
                .netModule(NetModule())
                .firebaseModule(FirebaseModule())
                .build()
    }
}
