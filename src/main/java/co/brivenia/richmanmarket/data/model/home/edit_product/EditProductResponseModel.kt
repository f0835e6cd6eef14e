/*
 * Carries the reply to a product edit, mapped from the JSON keys res_code, res_desc and
 * item_detail, and makes it Parcelable so it can pass between Android components. writeToParcel
 * and the Parcel constructor share one fixed order: two strings, then an ItemDetail typed list. A
 * field added to one must be added at the same position in the other.
 */
package co.brivenia.richmanmarket.data.model.home.edit_product

import android.os.Parcel
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.detail.ItemDetail

import com.google.gson.annotations.SerializedName

data class EditProductResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("item_detail")
    var itemDetail: List<ItemDetail> = arrayListOf()
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(ItemDetail.CREATOR)) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        dest.writeTypedList(itemDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static Java field so the Android framework can find this creator when it
         * rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditProductResponseModel> =
            object : Parcelable.Creator<EditProductResponseModel> {
                override fun createFromParcel(source: Parcel): EditProductResponseModel {
                    return EditProductResponseModel(source)
                }

                override fun newArray(size: Int): Array<EditProductResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
