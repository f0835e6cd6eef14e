package co.brivenia.richmanmarket.di.scope

import javax.inject.Qualifier

/**
 * Qualifier separating an activity-bound Context from the application Context binding.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
