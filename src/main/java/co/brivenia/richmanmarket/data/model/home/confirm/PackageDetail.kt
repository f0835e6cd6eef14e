/*
 * Holds the details of a confirmed package: four strings, a nullable integer total and a list of
 * Packageslist entries, all mapped from JSON by Gson. It is parcelled inside
 * ConfirmPackagesResponseModel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR calls that constructor to rebuild the object.
 */
package co.brivenia.richmanmarket.data.model.home.confirm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageDetail(
    @SerializedName("packagename")
    var packagename: String? = "",
    @SerializedName("timeandtype")
    var timeandtype: String? = "",
    @SerializedName("rateprice")
    var rateprice: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("packagesgrantotal")
    var packagesgrantotal: Int? = 0,
    @SerializedName("packageslist")
    var packageslist: List<Packageslist> = ArrayList()
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(Packageslist.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packagename)
        dest.writeString(timeandtype)
        dest.writeString(rateprice)
        dest.writeString(currency)
        // writeValue tags the value with its type, which lets the nullable Int hold null; writeInt
        // could not.
        dest.writeValue(packagesgrantotal)
        // Writes the list size, then each element through that element's own writeToParcel.
        dest.writeTypedList(packageslist)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * CREATOR is also what createTypedArrayList and readParcelable call to rebuild this class
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetail> = object : Parcelable.Creator<PackageDetail> {
            override fun createFromParcel(source: Parcel): PackageDetail {
                return PackageDetail(source)
            }

            override fun newArray(size: Int): Array<PackageDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
