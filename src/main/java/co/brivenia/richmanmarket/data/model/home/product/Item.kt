/*
 * Holds one product entry parsed from JSON, with each field mapped to a server key by its
 * SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * emits the eleven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package co.brivenia.richmanmarket.data.model.home.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("ItemsId")
    var itemsId: Int = 0,

    @SerializedName("ItemsName")
    var itemsName: String = "",

    @SerializedName("ItemsDes")
    var itemsDes: String = "",

    @SerializedName("Price")
    var price: Int = 0,

    @SerializedName("CreateBy")
    var createBy: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("PackageName")
    var packageName: String = "",

    @SerializedName("PriorityPackage")
    var priorityPackage: Int = 0,

    @SerializedName("UserId")
    var userId: String = "",

    @SerializedName("Country")
    var country: String = "",

    @SerializedName("FavoriteStatus")
    var favoriteStatus : Int = 0
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, an int or a string at each position; swapping two
     * neighbouring reads of different kinds would misread every field that follows.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() as String,
        source.readString() as String,
        source.readInt(),
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readInt(),
        source.readString() as String,
        source.readString() as String,
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemsId)
        dest.writeString(itemsName)
        dest.writeString(itemsDes)
        dest.writeInt(price)
        dest.writeString(createBy)
        dest.writeString(url)
        dest.writeString(packageName)
        dest.writeInt(priorityPackage)
        dest.writeString(userId)
        dest.writeString(country)
        dest.writeInt(favoriteStatus)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item = Item(source)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

}
