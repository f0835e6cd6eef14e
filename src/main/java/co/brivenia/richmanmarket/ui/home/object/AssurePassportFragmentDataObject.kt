/*
 * Carries one Uri and two date strings through a Parcel. writeToParcel writes uri, birthDay and
 * birthDayShow in that order, and the Parcel constructor must read them in the same order.
 */
package co.brivenia.richmanmarket.ui.home.`object`

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AssurePassportFragmentDataObject(
        var uri: Uri? = null,
        var birthDay: String? = "",
        var birthDayShow: String? = "") : Parcelable {
    /**
     * Uri's class loader lets readParcelable find the Uri creator. A null uri written by
     * writeParcelable comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Uri>(Uri::class.java.classLoader),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(uri, 0)
        writeString(birthDay)
        writeString(birthDayShow)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssurePassportFragmentDataObject> = object : Parcelable.Creator<AssurePassportFragmentDataObject> {
            override fun createFromParcel(source: Parcel): AssurePassportFragmentDataObject = AssurePassportFragmentDataObject(source)
            override fun newArray(size: Int): Array<AssurePassportFragmentDataObject?> = arrayOfNulls(size)
        }
    }
}
