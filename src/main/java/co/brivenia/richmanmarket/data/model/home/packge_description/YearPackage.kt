/*
 * Holds a list of PackageDetail entries under the PackageDetail JSON key and parcels them as a
 * typed list. Each element is written and rebuilt by PackageDetail's own parcel code.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class YearPackage(
    @SerializedName("PackageDetail")
    var packageDetail: List<PackageDetail> = arrayListOf()
) : Parcelable{
    constructor(source: Parcel) : this(
        source.createTypedArrayList(PackageDetail.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(packageDetail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YearPackage> = object : Parcelable.Creator<YearPackage> {
            override fun createFromParcel(source: Parcel): YearPackage = YearPackage(source)
            override fun newArray(size: Int): Array<YearPackage?> = arrayOfNulls(size)
        }
    }
}
