/*
 * Describes one package entry as Gson maps it from capitalised JSON keys, and parcels it field by
 * field in declaration order. The Parcel constructor behind CREATOR mirrors writeToParcel exactly,
 * so adding or reordering a field means editing both in step.
 */
package co.brivenia.richmanmarket.data.model.home.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Package(
        @SerializedName("PackageName")
        var packageName: String ?= "",

        @SerializedName("PackageDescription")
        var packageDescription: String ?= "",

        @SerializedName("Status")
        var status: Int ?= 0,

        @SerializedName("Statusdesc")
        var statusdesc: String ?= "",

        @SerializedName("Expire")
        var expire: String ?= "",

        @SerializedName("ExpireDesc")
        var expireDesc: String ?= ""

) : Parcelable {
    /**
     * status is read with readValue and cast to Int? because it was written with writeValue, which
     * keeps a null status as null instead of forcing a primitive 0.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(packageName)
        writeString(packageDescription)
        writeValue(status)
        writeString(statusdesc)
        writeString(expire)
        writeString(expireDesc)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {
            override fun createFromParcel(source: Parcel): Package =
                    Package(source)

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }
    }
}
