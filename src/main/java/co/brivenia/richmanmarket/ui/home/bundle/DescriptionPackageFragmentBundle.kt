/*
 * Holds a string and an integer that are written to and restored from an Android Parcel, with data
 * always written before number. CREATOR hands the parcel to the secondary constructor, which reads
 * the fields in that same order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class DescriptionPackageFragmentBundle(var data: String = "", private var number: Int = 0) : Parcelable {
    /**
     * Reading the int before the string would misalign the parcel and yield wrong values.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionPackageFragmentBundle> = object : Parcelable.Creator<DescriptionPackageFragmentBundle> {
            override fun createFromParcel(source: Parcel): DescriptionPackageFragmentBundle {
                return DescriptionPackageFragmentBundle(source)
            }

            override fun newArray(size: Int): Array<DescriptionPackageFragmentBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
