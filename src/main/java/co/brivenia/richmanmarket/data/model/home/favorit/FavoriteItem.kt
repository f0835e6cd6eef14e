/*
 * Describes one favorite listing as Gson maps it from the response. It is Parcelable, so a list of
 * these can be nested in AddFavoriteResponseModel's parcel. Each field is written and read back in
 * one fixed order, and the ItemsImage entries are carried inside the same parcel.
 */
package co.brivenia.richmanmarket.data.model.home.favorit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FavoriteItem(

    @SerializedName("ItemsId")
    var itemsId: Int? = 0,

    @SerializedName("ItemsName")
    var itemsName: String? = "",

    @SerializedName("ItemsDesc")
    var itemsDesc: String? = "",

    @SerializedName("Email")
    var email: String? = "",

    @SerializedName("PhoneNo")
    var phoneNo: String? = "",

    @SerializedName("Country")
    var country: String? = "",

    @SerializedName("ItemsStatus")
    var itemsStatus: String? = "",

    @SerializedName("Price")
    var price: Int? = 0,

    @SerializedName("ItemsImage")
    var itemsImage: List<ItemsImage>? = listOf()

) : Parcelable {
    /**
     * The read order must mirror writeToParcel; shifting any read misaligns every field after it.
     * Nullable Ints come back through readValue as an Integer or null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        ArrayList<ItemsImage>().apply { source.readList(this as MutableList<Any?>, ItemsImage::class.java.classLoader) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Using writeValue rather than writeInt keeps a null id distinct from zero; price is
        // written the same way.
        writeValue(itemsId)
        writeString(itemsName)
        writeString(itemsDesc)
        writeString(email)
        writeString(phoneNo)
        writeString(country)
        writeString(itemsStatus)
        writeValue(price)
        // ItemsImage is Serializable, so writeValue serializes each entry; a null list reads back
        // empty.
        writeList(itemsImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteItem> = object : Parcelable.Creator<FavoriteItem> {
            override fun createFromParcel(source: Parcel): FavoriteItem = FavoriteItem(source)
            override fun newArray(size: Int): Array<FavoriteItem?> = arrayOfNulls(size)
        }
    }
}
