/*
 * Wraps a list of Subdetail items and a category id so they can be passed between screens in a
 * Parcel. writeToParcel writes the list and then the id. The Parcel constructor, used by CREATOR,
 * reads them back in the same order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.category.Subdetail

data class SubMenuFragmentBundle(
    val model: List<Subdetail>? = null,
    val categoryId: String? = ""
) : Parcelable {

    constructor(source: Parcel) : this(
        source.createTypedArrayList(Subdetail.CREATOR),
        source.readString()
        ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeTypedList pairs with createTypedArrayList, which rebuilds each element through
        // Subdetail.CREATOR.
        writeTypedList(model)
        writeString(categoryId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubMenuFragmentBundle> = object : Parcelable.Creator<SubMenuFragmentBundle> {
            override fun createFromParcel(source: Parcel): SubMenuFragmentBundle = SubMenuFragmentBundle(source)
            override fun newArray(size: Int): Array<SubMenuFragmentBundle?> = arrayOfNulls(size)
        }
    }

}
