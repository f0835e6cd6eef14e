/*
 * Room calls these two methods in pairs: the first when writing a row, the second when reading it.
 */
package co.brivenia.richmanmarket.data.local.entity

import android.arch.persistence.room.TypeConverter

import co.brivenia.richmanmarket.data.model.home.UserRole

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the user's roles as one JSON text column.
 */
class Converters {
    /**
     * A null list gives a null column value rather than the text null.
     */
    @TypeConverter
    fun userDetailToString(value: List<UserRole>?): String? = value?.let { Gson().toJson(it) }

    /**
     * The TypeToken subclass keeps the element type that erasure drops, so Gson builds UserRole
     * objects rather than maps.
     */
    @TypeConverter
    fun stringToUserDetail(value: String?): List<UserRole>? =
        value?.let { Gson().fromJson<List<UserRole>>(it, object : TypeToken<List<UserRole>>() {}.type) }
}
