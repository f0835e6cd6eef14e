/*
 * Groups a package name with its PackageDetail lines for both Gson and Parcel transport.
 */
package co.brivenia.richmanmarket.data.model.home.buy_package

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailList(
    @SerializedName("PackageName")
    var packageName: String = "",
    @SerializedName("PackageDetail")
    var packageDetail: List<PackageDetail> = ArrayList()
) : Parcelable {
    /**
     * createTypedArrayList reads a count and then each item through PackageDetail.CREATOR,
     * matching writeTypedList below; the !! throws if the list comes back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.createTypedArrayList(PackageDetail.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(packageName)
        // Writes a length prefix and then each PackageDetail, so an empty list writes only a
        // length of zero.
        writeTypedList(packageDetail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailList> = object : Parcelable.Creator<ProductDetailList> {
            override fun createFromParcel(source: Parcel): ProductDetailList = ProductDetailList(source)
            override fun newArray(size: Int): Array<ProductDetailList?> = arrayOfNulls(size)
        }
    }
}
