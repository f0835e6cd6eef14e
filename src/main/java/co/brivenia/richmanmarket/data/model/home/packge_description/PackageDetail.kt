/*
 * Pairs a Times count with a list of Item entries from JSON and parcels both. The list is written
 * with writeTypedList and rebuilt with Item.CREATOR, so Item must be Parcelable.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class PackageDetail(
    @SerializedName("Times")
    var times: Int? = 0,
    @SerializedName("Items")
    var items: List<Item>? = listOf()
) : Parcelable{
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(Item.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(times)
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList reads that
        // back as null, so items can come back null.
        writeTypedList(items)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetail> = object : Parcelable.Creator<PackageDetail> {
            override fun createFromParcel(source: Parcel): PackageDetail = PackageDetail(source)
            override fun newArray(size: Int): Array<PackageDetail?> = arrayOfNulls(size)
        }
    }
}
