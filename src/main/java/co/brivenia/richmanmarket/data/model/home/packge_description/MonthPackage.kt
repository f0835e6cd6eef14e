/*
 * Wraps the PackageDetail list that Gson reads from the PackageDetail key, and parcels it as a
 * single typed list. Each element is rebuilt through PackageDetail.CREATOR.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthPackage(

        @SerializedName("PackageDetail")
        var packageDetail: MutableList<PackageDetail> = mutableListOf()

) : Parcelable {

    /**
     * Reads the list back through PackageDetail.CREATOR, in the same element order that
     * writeTypedList wrote it.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(PackageDetail.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(packageDetail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthPackage> = object : Parcelable.Creator<MonthPackage> {
            override fun createFromParcel(source: Parcel): MonthPackage = MonthPackage(source)
            override fun newArray(size: Int): Array<MonthPackage?> = arrayOfNulls(size)
        }
    }
}
