/*
 * Wraps a package-list response from Gson as a Parcelable: writeToParcel writes the two strings
 * and then the typed list, and the Parcel constructor, used by CREATOR, reads them back in the
 * same order, building each element through Package.CREATOR.
 */
package co.brivenia.richmanmarket.data.model.home.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListPackagesResponseModel(
        @SerializedName("res_code")
        var resCode: String ?= "",

        @SerializedName("res_desc")
        var resDesc: String ?= "",

        @SerializedName("packages")
        var packages: List<Package>? = arrayListOf()

) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.createTypedArrayList(Package.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        // A null packages list is written as a length of -1, which createTypedArrayList turns back
        // into null rather than an empty list.
        writeTypedList(packages)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListPackagesResponseModel> = object : Parcelable.Creator<ListPackagesResponseModel> {
            override fun createFromParcel(source: Parcel): ListPackagesResponseModel =
                    ListPackagesResponseModel(source)

            override fun newArray(size: Int): Array<ListPackagesResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
