/*
 * Follows the same two-field Parcelable pattern for the announcement screen: a string and a
 * private int, written and read in one fixed order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementFragmentBundle(
    var data: String = "",
    private val number: Int = 0
) : Parcelable {
    /**
     * writeToParcel always writes a non-null String for data, so the !! can only fail on a parcel
     * that was not produced by this class.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
        writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementFragmentBundle> = object : Parcelable.Creator<AnnouncementFragmentBundle> {
            override fun createFromParcel(source: Parcel): AnnouncementFragmentBundle =
                AnnouncementFragmentBundle(source)

            override fun newArray(size: Int): Array<AnnouncementFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
