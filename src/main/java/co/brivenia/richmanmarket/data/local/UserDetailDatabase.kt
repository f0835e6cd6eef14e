/*
 * Room database with UserDataResponseModel as its single entity; Converters apply to every entity
 * and DAO in it.
 */
package co.brivenia.richmanmarket.data.local

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.data.local.entity.Converters
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel

/**
 * Changing the entity's columns means raising version and supplying a migration. Otherwise Room
 * rejects the old file unless the builder allows a destructive fallback.
 */
@Database(entities = [UserDataResponseModel::class], version = 1)
@TypeConverters(Converters::class)
abstract class UserDetailDatabase : RoomDatabase() {
    abstract fun userDetailDao(): UserDetailDao
}
