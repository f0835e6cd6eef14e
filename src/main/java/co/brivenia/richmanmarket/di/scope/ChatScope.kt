package co.brivenia.richmanmarket.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Scoped bindings are shared only within a component carrying this same annotation.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatScope
