/*
 * Holds a favorites response decoded by Gson: a result code, a description and a list of
 * FavoriteItem. It is Parcelable, so it can be written to and rebuilt from a Parcel, with the
 * nested items stored inside the same parcel.
 */
package co.brivenia.richmanmarket.data.model.home.favorit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddFavoriteResponseModel(

    @SerializedName("res_code")
    var resCode: String? = "",

    @SerializedName("res_desc")
    var resDesc: String? = "",

    @SerializedName("favorite_item")
    var favoriteItem: List<FavoriteItem>? = listOf()

) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; a null favoriteItem list is
     * read back as an empty list.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        ArrayList<FavoriteItem>().apply { source.readList(this as MutableList<Any?>, FavoriteItem::class.java.classLoader) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        writeList(favoriteItem)
    }

    companion object {
        /**
         * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddFavoriteResponseModel> = object : Parcelable.Creator<AddFavoriteResponseModel> {
            override fun createFromParcel(source: Parcel): AddFavoriteResponseModel = AddFavoriteResponseModel(source)
            override fun newArray(size: Int): Array<AddFavoriteResponseModel?> = arrayOfNulls(size)
        }
    }
}
