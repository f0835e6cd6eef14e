/*
 * One priced line of a package: a type, a unit count, a price per unit and a total, all taken as
 * given from the JSON by Gson. The Parcel constructor reads the string and then the three ints in
 * the order writeToParcel writes them. ProductDetailList uses CREATOR to rebuild lists of these.
 */
package co.brivenia.richmanmarket.data.model.home.buy_package

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageDetail(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("unit")
    var unit: Int = 0,
    @SerializedName("unitPerPrice")
    var unitPerPrice: Int = 0,
    @SerializedName("total")
    var total: Int = 0
) : Parcelable {
    /**
     * The !! throws if type was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeInt(unit)
        writeInt(unitPerPrice)
        writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetail> = object : Parcelable.Creator<PackageDetail> {
            override fun createFromParcel(source: Parcel): PackageDetail = PackageDetail(source)
            override fun newArray(size: Int): Array<PackageDetail?> = arrayOfNulls(size)
        }
    }
}
