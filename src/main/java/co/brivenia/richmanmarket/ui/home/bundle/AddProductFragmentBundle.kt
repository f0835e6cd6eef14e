/*
 * Parcelable flag that tells the add-product screen whether it is editing, stored in the parcel as
 * a single int.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable

data class AddProductFragmentBundle(
    var isEditProduct: Boolean = false
) : Parcelable {
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isEditProduct) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProductFragmentBundle> = object : Parcelable.Creator<AddProductFragmentBundle> {
            override fun createFromParcel(source: Parcel): AddProductFragmentBundle =
                AddProductFragmentBundle(source)

            override fun newArray(size: Int): Array<AddProductFragmentBundle?> = arrayOfNulls(size)
        }
    }
}
