/*
 * Declares a Dagger module that adds no bindings to any component including it.
 */
package co.brivenia.richmanmarket.di.module

import dagger.Module

@Module
class ChatModule
