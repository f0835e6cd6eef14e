/*
 * Parcelable pair of a string and an int: writeToParcel writes data then number, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back.
 */
package co.brivenia.richmanmarket.ui.template.bundle

import android.os.Parcel
import android.os.Parcelable

data class TemplateFragmentBundle(var data: String, private val number: Int) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, string then int, or the fields come back
     * misaligned.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
        writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateFragmentBundle> = object :
            Parcelable.Creator<TemplateFragmentBundle> {
            override fun createFromParcel(source: Parcel): TemplateFragmentBundle =
                TemplateFragmentBundle(source)

            override fun newArray(size: Int): Array<TemplateFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
