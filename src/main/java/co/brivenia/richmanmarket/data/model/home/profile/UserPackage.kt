/*
 * Wraps a single package name that Gson reads from the JSON key "PackageName", and makes it
 * Parcelable so Android can pass it between components, with CREATOR rebuilding it through the
 * Parcel constructor.
 */
package co.brivenia.richmanmarket.data.model.home.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPackage(
    @SerializedName("PackageName")
    var packageName: String? = ""
) : Parcelable {
    /**
     * Reads the one string that writeToParcel writes; a value written as null stays null instead
     * of taking the "" default.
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
