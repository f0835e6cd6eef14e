package co.brivenia.richmanmarket.di.scope

import javax.inject.Qualifier

/**
 * Qualifier separating preference bindings from other bindings of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfo
