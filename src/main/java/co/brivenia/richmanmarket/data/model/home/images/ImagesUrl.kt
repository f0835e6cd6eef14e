/*
 * One banner entry: a picture URL string read from PictureUrl, empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.images

import com.google.gson.annotations.SerializedName

data class ImagesUrl(
    @SerializedName("PictureUrl")
    var pictureUrl: String? = ""
)
