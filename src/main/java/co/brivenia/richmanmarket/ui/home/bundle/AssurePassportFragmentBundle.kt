/*
 * Packs the passport-assurance screen's string and private int into a Parcel and restores them in
 * the same order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class AssurePassportFragmentBundle(
    var data: String = "",
    private val number: Int = 0
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    /**
     * Returns 0 because neither field is a file descriptor that needs special parcel handling.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
        writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssurePassportFragmentBundle> = object : Parcelable.Creator<AssurePassportFragmentBundle> {
            override fun createFromParcel(source: Parcel): AssurePassportFragmentBundle =
                AssurePassportFragmentBundle(source)

            // Gives the framework an array of nulls of the requested size, which it then fills.
            override fun newArray(size: Int): Array<AssurePassportFragmentBundle?> =
                arrayOfNulls(size)
        }
    }
}
