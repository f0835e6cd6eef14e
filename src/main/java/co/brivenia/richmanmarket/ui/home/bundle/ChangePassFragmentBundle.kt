/*
 * Parcelable argument for the password-change screen, holding a string and a private int.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class ChangePassFragmentBundle(
    var data: String = "",
    private val number: Int = 0

) : Parcelable {
    /**
     * Mirrors writeToParcel by reading the string first and then the int. A null string in the
     * parcel fails at !!.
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
        val CREATOR: Parcelable.Creator<ChangePassFragmentBundle> = object : Parcelable.Creator<ChangePassFragmentBundle> {
            override fun createFromParcel(source: Parcel): ChangePassFragmentBundle =
                ChangePassFragmentBundle(source)

            override fun newArray(size: Int): Array<ChangePassFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
