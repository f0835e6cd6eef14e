/*
 * Wraps a single package name, read from JSON key "PackageName" through Gson, and makes it
 * Parcelable so it can be passed between Android components.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class UserPackage(

    @SerializedName("PackageName")
    var packageName: String? = ""

) : Parcelable {
    /**
     * The only value read is the one string that writeToParcel writes. A null written there comes
     * back as null instead of the "" default.
     */
    constructor(source: Parcel) : this(source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPackage> = object : Parcelable.Creator<UserPackage> {
            override fun createFromParcel(source: Parcel): UserPackage = UserPackage(source)
            override fun newArray(size: Int): Array<UserPackage?> = arrayOfNulls(size)
        }
    }
}
