/*
 * Wraps a string and an integer for transfer through an Android Parcel. writeToParcel writes data
 * and then number, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class ContactUsFragmentBundle(var data: String = "", private var number: Int = 0) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string; data is non-null, so writeToParcel never
     * writes one.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUsFragmentBundle> = object : Parcelable.Creator<ContactUsFragmentBundle> {
            override fun createFromParcel(source: Parcel): ContactUsFragmentBundle {
                return ContactUsFragmentBundle(source)
            }

            override fun newArray(size: Int): Array<ContactUsFragmentBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
