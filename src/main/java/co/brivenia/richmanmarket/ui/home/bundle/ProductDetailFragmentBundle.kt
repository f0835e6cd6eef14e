/*
 * Carries a product detail screen's arguments through a Parcel: an ItemDetail, a route tag, a
 * nested SubMenuFragmentBundle and two flags. writeToParcel stores these fields in a fixed order.
 * The Parcel constructor, reached through CREATOR when the framework rebuilds the bundle, reads
 * them back in that same order.
 */
package co.brivenia.richmanmarket.ui.home.bundle

import android.os.Parcel
import android.os.Parcelable
import co.brivenia.richmanmarket.data.model.home.detail.ItemDetail

data class ProductDetailFragmentBundle(
    var model: ItemDetail? = null,
    var tagRoute: String? = "",
    var subFragmentBundle: SubMenuFragmentBundle? = null,
    var isAnnouncement: Boolean = false,
    var isAddProduct: Boolean = false
) : Parcelable {

    /**
     * Reads must follow the same order as writeToParcel. Swapping two reads would assign values to
     * the wrong fields or misread the stream.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ItemDetail>(
            ItemDetail::class.java.classLoader
        ),
        source.readString(),
        source.readParcelable<SubMenuFragmentBundle>(SubMenuFragmentBundle::class.java.classLoader),
        1 == source.readInt(),
        1 == source.readInt()
        ) {
    }

    /**
     * Zero states that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(model, 0)
        writeString(tagRoute)
        writeParcelable(subFragmentBundle, 0)
        // Booleans are stored as 1 or 0. The constructor treats only 1 as true, so a written 0
        // restores false.
        writeInt((if (isAnnouncement) 1 else 0))
        writeInt((if (isAddProduct) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailFragmentBundle> = object : Parcelable.Creator<ProductDetailFragmentBundle> {
            override fun createFromParcel(source: Parcel): ProductDetailFragmentBundle = ProductDetailFragmentBundle(source)
            override fun newArray(size: Int): Array<ProductDetailFragmentBundle?> = arrayOfNulls(size)
        }
    }

}
