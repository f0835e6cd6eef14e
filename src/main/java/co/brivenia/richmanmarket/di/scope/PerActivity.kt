package co.brivenia.richmanmarket.di.scope

import javax.inject.Scope

/**
 * Scoped bindings are shared only within a component carrying this annotation, not app-wide.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
