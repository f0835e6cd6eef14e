/*
 * Room access to the stored user row: insert with replace, delete, update, and a reactive read.
 */
package co.brivenia.richmanmarket.data.local.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel

import io.reactivex.Maybe

@Dao
abstract class UserDetailDao {
    /**
     * With REPLACE, inserting a user whose primary key already exists removes the old row first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRepos(users: UserDataResponseModel)

    /**
     * Delete and update match rows by primary key; a key with no row changes nothing.
     */
    @Delete
    abstract fun deleteUserDetailFromDb(users: UserDataResponseModel)

    @Update
    abstract fun updateUserDetailFromDb(users: UserDataResponseModel)

    /**
     * Maybe completes empty when the table has no row; with several rows it emits only the first.
     */
    @Query("SELECT * FROM user_detail")
    abstract fun getUserDetailFromDb(): Maybe<UserDataResponseModel>
}
