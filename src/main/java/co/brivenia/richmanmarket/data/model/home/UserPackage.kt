/*
 * Wraps one package name, read from JSON key PackageName, and passes it between components as a
 * Parcelable with a single string field.
 */
package co.brivenia.richmanmarket.data.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPackage(
    @SerializedName("PackageName")
    var packageName: String? = ""
) : Parcelable {
    /**
     * Reads back the one string; a null written out comes back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPackage> = object : Parcelable.Creator<UserPackage> {
            override fun createFromParcel(source: Parcel): UserPackage {
                return UserPackage(source)
            }

            override fun newArray(size: Int): Array<UserPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
