/*
 * Picture entry of a favorite item; it is Serializable so Parcel.writeList can store it inside
 * FavoriteItem's parcel.
 */
package co.brivenia.richmanmarket.data.model.home.favorit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemsImage(

    @SerializedName("PictureId")
    var pictureId: Int? = 0,

    @SerializedName("url")
    var url: String? = "",

    @SerializedName("ItemsId")
    var itemsId: Int? = 0

) : Serializable
