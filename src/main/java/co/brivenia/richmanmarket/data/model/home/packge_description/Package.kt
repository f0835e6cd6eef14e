/*
 * Holds a package's id and name, which Gson reads from PackageId and PackageName. They are
 * parcelled as a nullable Int followed by a string. CheckPackageResponseModel relies on CREATOR
 * here to rebuild its package list.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Package(
        @SerializedName("PackageId")
        val packageId: Int? = 0,
        @SerializedName("PackageName")
        val packageName: String? = ""
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: first the id via readValue, so a null id comes back
     * null, then the name.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue stores either a type tag with the Int or a null marker, so readValue in the
        // constructor can restore either case.
        writeValue(packageId)
        writeString(packageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {
            override fun createFromParcel(source: Parcel): Package = Package(source)
            override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
        }
    }
}
