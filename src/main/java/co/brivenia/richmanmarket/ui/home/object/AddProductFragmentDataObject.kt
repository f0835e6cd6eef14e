/*
 * Carries two nullable lists, picked image Uris and URL strings, through a Parcel. writeToParcel
 * writes the Uri list and then the URL list, and the Parcel constructor that CREATOR calls reads
 * them back in that same order.
 */
package co.brivenia.richmanmarket.ui.home.`object`

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AddProductFragmentDataObject(
        var uriList: MutableList<Uri>? = ArrayList(),
        var urlList: MutableList<String>? = ArrayList()) : Parcelable {
    /**
     * A null list written by writeTypedList or writeStringList is read back as null, which is why
     * both fields are nullable.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(Uri.CREATOR),
            source.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(uriList)
        writeStringList(urlList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProductFragmentDataObject> = object : Parcelable.Creator<AddProductFragmentDataObject> {
            override fun createFromParcel(source: Parcel): AddProductFragmentDataObject = AddProductFragmentDataObject(source)
            override fun newArray(size: Int): Array<AddProductFragmentDataObject?> = arrayOfNulls(size)
        }
    }
}
