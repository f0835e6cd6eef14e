package co.brivenia.richmanmarket.di.scope

import javax.inject.Qualifier

/**
 * Qualifier marking the application-wide Context, apart from the activity-bound one.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
