/*
 * Carries a text value and a private number between Android components by writing them to a Parcel
 * and rebuilding them from it.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class AccountFragmentBundle(
    var data: String = "",
    private val number: Int = 0
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes, string then int, and swapping either side
     * would misread the parcel. The !! throws if the parcel holds a null string.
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
        val CREATOR: Parcelable.Creator<AccountFragmentBundle> = object : Parcelable.Creator<AccountFragmentBundle> {
            override fun createFromParcel(source: Parcel): AccountFragmentBundle =
                AccountFragmentBundle(source)

            override fun newArray(size: Int): Array<AccountFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
