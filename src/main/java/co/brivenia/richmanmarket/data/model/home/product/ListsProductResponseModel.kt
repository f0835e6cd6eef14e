/*
 * Holds a product-list reply: a result code and description plus a list of Item entries and a list
 * of integers, all mapped from JSON keys. As a Parcelable, it writes the two strings and then the
 * two lists, and the Parcel constructor reads them back in that order.
 */
package co.brivenia.richmanmarket.data.model.home.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListsProductResponseModel(
    @SerializedName("res_code")
    var resCode : String = "",

    @SerializedName("res_desc")
    var resDesc : String = "",

    @SerializedName("list_item")
    var listItem : List<Item> = ArrayList(),

    @SerializedName("array_item")
    var arrayItem : List<Int> = ArrayList()

) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        ArrayList<Item>().apply { source.readList(this as MutableList<Any?>, Item::class.java.classLoader) },
        ArrayList<Int>().apply { source.readList(this as MutableList<Any?>, Int::class.java.classLoader) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeList(listItem)
        dest.writeList(arrayItem)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListsProductResponseModel> =
            object : Parcelable.Creator<ListsProductResponseModel> {
                override fun createFromParcel(source: Parcel): ListsProductResponseModel =
                    ListsProductResponseModel(source)

                override fun newArray(size: Int): Array<ListsProductResponseModel?> = arrayOfNulls(size)
            }
    }

}
