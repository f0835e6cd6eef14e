/*
 * Banner reply: res_code, res_desc and an images_url list of ImagesUrl entries, each empty by
 * default.
 */
package co.brivenia.richmanmarket.data.model.home.images

import com.google.gson.annotations.SerializedName

data class ShowImagesResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("images_url")
    var imagesUrl: List<ImagesUrl>? = arrayListOf()
)
