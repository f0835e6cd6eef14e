/*
 * Carries four nullable strings about a package and makes them Parcelable, so one instance can be
 * put into an Intent or Bundle and rebuilt on the other side. writeToParcel writes the fields in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR is the
 * static hook Android calls to do the rebuild.
 */
package co.brivenia.richmanmarket.ui.home.`object`

import android.os.Parcel
import android.os.Parcelable

data class DescriptionPackageDataObject(
        var package_id: String? = "",
        var package_type: String? = "",
        var package_times: String? = "",
        var package_items: String? = "") : Parcelable {
    /**
     * Reads must match the write order in writeToParcel exactly, because a Parcel has no field
     * names; adding or moving a field means changing both places.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(package_id)
        writeString(package_type)
        writeString(package_times)
        writeString(package_items)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionPackageDataObject> = object : Parcelable.Creator<DescriptionPackageDataObject> {
            override fun createFromParcel(source: Parcel): DescriptionPackageDataObject = DescriptionPackageDataObject(source)
            override fun newArray(size: Int): Array<DescriptionPackageDataObject?> = arrayOfNulls(size)
        }
    }
}
